// Stand-in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat), not served: a sent message reaches the listeners registered in this process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            // Listeners run synchronously on the sender's thread, while the real SDK never calls
            // onMessageReceived for the sender's own message.
            listener.onMessageReceived(messages);
        }
    }
}
