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

public class TalkReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //极光注册id，无需处理

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //收到极光推送消息
            com.c.a.f.a("接受到推送下来的自定义消息title:" + bundle.getString(JPushInterface.EXTRA_TITLE) +
                    " message:" + bundle.getString(JPushInterface.EXTRA_MESSAGE) +
                    " EXTRA:" + bundle.getString(JPushInterface.EXTRA_EXTRA), new Object[0]);
            
            if (Navigator.isJPushBound()) {
                try {
                    ReceiverModle receiverModle = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_MESSAGE), ReceiverModle.class);
                    switch (receiverModle.getType()) {
                        case 1:
                            com.c.a.f.a("查询推送下来的感谢费", new Object[0]);
                            EventBusUtil.postEvent(new EventModel(6));
                            break;
                        case 2:
                            com.c.a.f.a("消息", new Object[0]);
                            break;
                        case 3:
                            com.c.a.f.a("共享行程结束", new Object[0]);
                            Navigator.openFreeEnd(context, new Gson().fromJson(receiverModle.getData(), MianFeiEndModel.class));
                            break;
                        case 4:

                            com.c.a.f.a("有新的消息", new Object[0]);
                            MyApplication.getCache().put("isMeassage", "dd");
                            EventBusUtil.postEvent(new EventModel(16));

                            break;
                    }

                } catch (JsonSyntaxException jsonParseException) {
                    com.c.a.f.a("服务器推送消息转json错误!!!", new Object[0]);
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            com.c.a.f.a("接受到推送下来的通知", new Object[0]);


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            com.c.a.f.a("用户点击打开了通知", new Object[0]);
        } else {
            com.c.a.f.a("Unhandled intent - " + intent.getAction(), new Object[0]);
        }
    }

}
