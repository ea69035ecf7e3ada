package com.zendaren.babymarket.event;

import android.os.Message;

/**
 * Posted by the WeChat callback screen with the OAuth code in the message data
 * ("key_value" = code, "key_value2" = where the request came from).
 */
public class CodeEvent {

    private final Message message;

    public CodeEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
