// Stand-in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat), not served: a text message with string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage() {
    }

    // The listeners read only the attributes, so the text and the addressee are not kept.
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage();
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value;
    }
}
