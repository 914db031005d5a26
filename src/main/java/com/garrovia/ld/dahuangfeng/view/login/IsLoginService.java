/*
 * Keeps the logged-in user bound to the JPush and Hyphenate chat back ends and downloads app
 * updates, driven by EventBus events with integer codes. Code 10, which onStartCommand also posts,
 * builds fresh timers. Every 10 seconds they retry the JPush alias and the chat login until each
 * succeeds. Code 11, which onDestroy also uses, cancels both timers. Code 14 downloads a new APK,
 * shows progress in notification 1 and hands the file to the installer. Timer threads, SDK
 * callbacks and the main thread all share the timers, imBusy and the download fields.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.AppUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.VersionModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IsLoginService extends Service {
    private Timer aliasTimer,imTimer;
    private TimerTask aliasTask,imLoginTask;
    /**
     * imBusy is true while a chat logout or login is in flight, so later ticks skip instead of
     * stacking asynchronous calls. downloading becomes true once a download reports progress and
     * keeps further code 14 events from starting another until it ends.
     */
    private boolean imBusy,downloading;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Registering here lets code 10, 11 and 14 events posted anywhere reach onEventBusCome for the
     * whole service lifetime. imBusy starts false so the first chat tick can run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        imBusy = false;
        EventBusUtil.register(this);
    }

    //初始化定时任务
    private void initTasks(){
        aliasTimer = new Timer();
        imTimer = new Timer();
        aliasTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick re-checks the saved flag. Until the callback has stored it after
                // response code 0, the alias (the user id as text) is set again. Once it is
                // stored, the tick cancels its own timer.
                if (!Navigator.isJPushBound()){
                    try {
                        JPushInterface.setAlias(MyApplication.getContext(), Navigator.getUser().getId()+"",new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                if (responseCode==0){
                                    Logger.d( "登录极光成功");
                                    Navigator.saveJPushBinding();
                                }else{
                                    Logger.d( "登录极光失败:"+responseCode);
                                }
                            }
                        });
                    }catch (Exception e){
                        Logger.d( "数据异常!极光停止登录");
                    }
                }else{
                    Logger.d(Navigator.getUser().getId()+" 极光登录成功 停止循环");
                    aliasTimer.cancel();
                }
            }
        };

        imLoginTask = new TimerTask() {
            @Override
            public void run() {
                // The flag is set before the switch and cleared by whichever path finishes: at
                // once for state 1, or inside the logout or login callbacks for states 2 and 3. A
                // tick that lands mid-login therefore does nothing.
                if (!imBusy){
                    imBusy = true;
                    switch (Navigator.getChatLoginState()) {
                        case 1://已登录,停止任务
                            EMClient.getInstance().chatManager().loadAllConversations();
                            EMClient.getInstance().groupManager().loadAllGroups();
                            Logger.d("Bumblebee"+Navigator.getUser().getId()+" 环信已经登录成功 停止循环 "+EMClient.getInstance().getCurrentUser());
                            imTimer.cancel();
                            imBusy = false;
                            break;
                        case 2://先注销,再重新登录
                            // loginIm starts only after logout succeeds. A logout error frees the
                            // flag so the next tick re-reads the state.
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    Logger.d(" 环信登出成功  " + EMClient.getInstance().getCurrentUser());
                                    loginIm();
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onError(int code, String error) {
                                    Logger.d( " 环信登出错误:  " + code + "  message:" + error);
                                    imBusy = false;
                                }
                            });

                            break;
                        case 3://尝试登录
                            loginIm();
                            break;
                        default:
                            break;
                    }
                }

            }
        };



    }
    /**
     * Logs in with a fixed prefix plus the user id. On success it loads groups and conversations,
     * records the binding through Navigator and frees imBusy. On failure it only frees imBusy, so
     * the next tick retries.
     */
    private void loginIm(){
        try {
            EMClient.getInstance().login("Bumblebee"+Navigator.getUser().getId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Navigator.saveHuanXinBinding();
                    Logger.d("Bumblebee"+Navigator.getUser().getId()+" 环信登录成功  "+EMClient.getInstance().getCurrentUser());
                    imBusy = false;
                }
                @Override
                public void onProgress(int progress, String status) {
                }
                @Override
                public void onError(int code, String error) {
                    Logger.d( "登录环信失败:"+code+"  message:"+error);
                    imBusy = false;
                }
            });
        }catch (Exception e){
            Logger.d( "数据异常!环信停止登录");
            imTimer.cancel();
            imBusy = false;
        }
    }
    /**
     * Runs on the main thread. A null event and any code other than 10, 11 or 14 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        if (event!=null){
            if (event.getCode()==10){
                // Without a logged-in user, code 10 does nothing and any running timers are left
                // as they are.
                if (!Navigator.isLoggedIn()){
                    return;
                }else{
                    Logger.d("登录第三方");
                    // Old timers are cancelled before initTasks replaces them, so repeated code 10
                    // events (one per start request) never leave two loops per back end.
                    if (aliasTimer!=null){
                        aliasTimer.cancel();
                    }
                    if (imTimer!=null){
                        imTimer.cancel();
                    }
                    initTasks();
                    //开启极光
                    aliasTimer.schedule(aliasTask, 0, 10000);
                    //开启环信
                    imTimer.schedule(imLoginTask, 0, 10000);
                }

            }else if (event.getCode()==11){
                // Code 11 only stops the retry loops; saved bindings and the chat session stay as
                // they are.
                if (aliasTimer!=null){
                    aliasTimer.cancel();
                }
                if (imTimer!=null){
                    imTimer.cancel();
                }
            }
            // 下载更新
            else if (event.getCode() == 14) {
                Logger.d("下载");
                VersionModel version = (VersionModel) event.getData();
                // The notification's bar runs from 0 to 100, and the same id 1 is used for later
                // updates and for removal.
                if (!downloading) {
                    notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.icon)
                            .setProgress(100, 0, false)
                            .setContentText("下载中...")
                            .setContentTitle("版本更新 v" + version.getVersionName())
                            .setOngoing(true);
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(1, notificationBuilder.build());
                }
                if(!downloading){
                    // The "down" tag lets OkGo cancel this request by tag. The connect timeout is
                    // 10 s and the read timeout 1,000,000 ms, about 16.7 minutes.
                    OkGo.get(version.getDownloadAddress()).
                            tag("down")
                            .connTimeOut(10000L).readTimeOut(1000000L)
                            .execute(new FileCallback() {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            ToastHelper.showToast("下载完成");
                            notificationManager.cancel(1);
                            // The authority given here must match the FileProvider declared for
                            // the app, or the install intent cannot get a URI for the file.
                            AppUtils.installApp(file, "com.garrovia.ld.dahuangfeng.provider");
                            downloading = false;
                        }

                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                            Logger.d(progress+"");
                            // progress arrives as a fraction from 0 to 1 and is scaled to the bar,
                            // so 0.375 becomes (int) 37.5 = 37.
                            notificationBuilder.setProgress(100, (int) (progress * 100), false);
                            notificationManager.notify(1, notificationBuilder.build());
                            downloading = true;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception error) {
                            ToastHelper.showToast("下载错误,请稍后再试");
                            notificationManager.cancel(1);
                            downloading = false;

                        }
                    });
                }

            }
        }

    }
    /**
     * Every start request runs the code 10 path directly, restarting both login loops from a fresh
     * check.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onEventBusCome(new EventModel(10));
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Stops both timers by calling the code 11 path directly, since the bus registration is
        // already gone.
        onEventBusCome(new EventModel(11));
    }
}
