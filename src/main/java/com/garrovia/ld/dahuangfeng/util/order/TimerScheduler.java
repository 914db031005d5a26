/*
 * Posts periodic messages to a Handler supplied by the caller: one every second with arg1 0,
 * starting at once, and one every minute with arg1 3, starting after the first minute. Each start
 * method cancels its previous timer and task before scheduling new ones, so calling it again
 * restarts the period instead of adding a second timer. stopAll cancels both timers.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerScheduler {

    private Timer secondTimer;
    private TimerTask secondTask;
    private Timer minuteTimer;
    private TimerTask minuteTask;
    /**
     * The TimerTasks run on each Timer's background thread, and sendMessage hands every tick to
     * this handler's looper.
     */
    private Handler handler;

    public TimerScheduler(Handler handler) {
        this.handler = handler;
    }

    //开启每分钟定时器
    public void startMinuteTimer(){
        if(minuteTimer != null){
            minuteTimer.cancel();
            minuteTimer = null;
        }
        if(minuteTask != null){
            minuteTask.cancel();
            minuteTask = null;
        }
        minuteTimer = new Timer();
        minuteTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // Only arg1 is set; the receiving handler tells the minute tick (3) from the
                // second tick (0) by this value.
                message.arg1 = 3;
                handler.sendMessage(message);
            }
        };

        // The first run comes after 60000 ms and then every 60000 ms. Timer.schedule is
        // fixed-delay, so a late run pushes the following runs back.
        minuteTimer.schedule(minuteTask,60000,60000);
    }

    //开启每秒定时器
    public void startSecondTimer(){
        if(secondTimer != null){
            secondTimer.cancel();
            secondTimer = null;
        }
        if(secondTask != null){
            secondTask.cancel();
            secondTask = null;
        }
        secondTimer = new Timer();
        secondTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        };
        // A delay of 0 makes the first one-second tick fire immediately.
        secondTimer.schedule(secondTask,0,1000);
    }

    //注销
    public void stopAll(){
        if(minuteTimer != null){
            minuteTimer.cancel();
            minuteTimer = null;
        }
        if(minuteTask != null){
            minuteTask.cancel();
            minuteTask = null;
        }
        if(secondTimer != null){
            secondTimer.cancel();
            secondTimer = null;
        }
        if(secondTask != null){
            secondTask.cancel();
            secondTask = null;
        }
    }
}
