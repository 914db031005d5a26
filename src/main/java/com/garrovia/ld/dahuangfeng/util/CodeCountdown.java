/*
 * Runs a resend countdown on a TextView: start launches a Timer ticking once a second, each tick
 * posts a Message to a Handler, and the Handler decrements remainingSeconds and updates the text.
 * When the count reaches 1 the label resets and stop cancels task and timer.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码发送倒计时
 */
public class CodeCountdown {
    private int totalSeconds;
    private int remainingSeconds;
    private TextView textView;

    public CodeCountdown(TextView textView, int totalSeconds) {
        this.textView = textView;
        setTotalSeconds(totalSeconds);
        timer = new Timer();
        resetText();
    }

    /**
     * Leaves totalSeconds at its default of 0 until setTotalSeconds is called.
     */
    public CodeCountdown(TextView textView) {
        this.textView = textView;
        remainingSeconds = 0;
        timer = new Timer();
        resetText();
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
        remainingSeconds = this.totalSeconds;
    }

    public void resetText() {
        textView.setText("获取验证码");
    }

    /**
     * 计时器，处理指定任务或按指定的时间间隔处理任务的设施。可调度 TimerTask 以供执行
     */
    private Timer timer;

    /**
     * Any earlier timer is cancelled first, so repeated starts never run two countdowns.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        //执行之前，还原time
        remainingSeconds = totalSeconds;
        timer = new Timer();
        // First tick after 1 ms, then every 1000 ms; with 60 the text goes 59s, 58s down to 1s,
        // and the next tick resets it.
        timer.scheduleAtFixedRate(createTask(), 1, 1000);
    }

    @NonNull
    public CountdownTask createTask() {
        return countdownTask = new CountdownTask();
    }

    /** 计时器任务 */
    private CountdownTask countdownTask;
    public void stop() {
        if (countdownTask != null) {
            countdownTask.cancel();
              countdownTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }


    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so build this on the
     * UI thread for TextView updates.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (remainingSeconds == 1) {
                resetText();
                stop();
            } else {
                remainingSeconds--;
                textView.setText(remainingSeconds + "s后重发");
            }
        }
    };

    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            handler.sendMessage(new Message());
        }
    }

}
