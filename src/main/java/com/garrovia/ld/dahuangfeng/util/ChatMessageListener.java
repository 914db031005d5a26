/*
 * Bridges chat SDK message events to one callback: the constructor registers this listener with
 * EMClient's chat manager, new messages go to MessageCallback, and read, delivered, command and
 * change events are only logged. Call unregisterListener once it is no longer needed, or it stays
 * registered and keeps receiving events.
 */
package com.garrovia.ld.dahuangfeng.util;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 环信聊天消息监听器，创建时注册，不再需要时调用unregisterListener来移除listener
 */
public class ChatMessageListener implements EMMessageListener {

    private MessageCallback listener;

    public ChatMessageListener(MessageCallback callback) {
        this.listener = callback;
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    public void unregisterListener() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override//收消息
    public void onMessageReceived(List<EMMessage> list) {
        // The callback is invoked with no null check, so the constructor must be given a non-null
        // one.
        listener.onMessagesReceived(list);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Logger.d("收到透传消息");
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        Logger.d("收到已读回执");
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Logger.d("收到已送达回执");
    }

    @Override
    public void onMessageChanged(EMMessage eMMessage, Object o) {
        Logger.d("消息状态变动");
    }

    public interface MessageCallback {
        void onMessagesReceived(List<EMMessage> list);
    }
}
