/* Stand-in for the push SDK's pass-through message handed to GTIntentService.onReceiveMessageData. */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
