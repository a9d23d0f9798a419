/* Stand-in for the IM SDK's Message: the sender and the content of one received message. */
package io.rong.imlib.model;

public class Message {

    private String senderUserId;
    private MessageContent content;

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }
}
