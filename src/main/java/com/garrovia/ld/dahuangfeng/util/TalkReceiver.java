/*
 * Handles JPush broadcasts: registration, notification and open actions are only logged, while
 * custom messages are parsed as JSON into ReceiverModle when Navigator.isJPushBound() holds and
 * its type picks the reaction. Type 1 posts EventModel 6, type 3 parses the data again into
 * MianFeiEndModel and opens it with Navigator.openFreeEnd, type 4 stores a preference flag and
 * posts EventModel 16, and type 2 or any other value only logs or does nothing.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.MianFeiEndModel;
import com.garrovia.ld.dahuangfeng.model.ReceiverModle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

public class TalkReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Fetched once and cached on this receiver instance.
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle bundle = intent.getExtras();
        // Each action is compared with the constant as receiver, so a null action falls through to
        // the final logging branch.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //极光注册id，无需处理

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //收到极光推送消息
            Logger.d("接受到推送下来的自定义消息title:" + bundle.getString(JPushInterface.EXTRA_TITLE) +
                    " message:" + bundle.getString(JPushInterface.EXTRA_MESSAGE) +
                    " EXTRA:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            
            if (Navigator.isJPushBound()) {
                try {
                    // A new Gson is built per message; only JsonSyntaxException is caught, so
                    // malformed JSON is logged and dropped.
                    ReceiverModle receiverModle = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_MESSAGE), ReceiverModle.class);
                    switch (receiverModle.getType()) {
                        case 1:
                            Logger.d("查询推送下来的感谢费");
                            EventBusUtil.postEvent(new EventModel(6));
                            break;
                        case 2:
                            Logger.d("消息");
                            break;
                        case 3:
                            Logger.d("共享行程结束");
                            Navigator.openFreeEnd(context, new Gson().fromJson(receiverModle.getData(), MianFeiEndModel.class));
                            break;
                        case 4:

                            Logger.d("有新的消息");
                            // Written under the key "isMeassage" exactly as spelled; any reader
                            // must use the same key.
                            MyApplication.getPreferences().put("isMeassage", "dd");
                            EventBusUtil.postEvent(new EventModel(16));

                            break;
                    }

                } catch (JsonSyntaxException jsonParseException) {
                    Logger.d("服务器推送消息转json错误!!!");
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d("接受到推送下来的通知");


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d("用户点击打开了通知");
        } else {
            Logger.d("Unhandled intent - " + intent.getAction());
        }
    }

}
