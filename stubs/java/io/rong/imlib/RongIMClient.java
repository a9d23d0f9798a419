/* Stand-in for the IM SDK's RongIMClient: connection callback, error codes and the incoming-message
   listener; with no IM server, no message is ever received. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public final class RongIMClient {

    private static volatile OnReceiveMessageListener receiveMessageListener;

    private RongIMClient() {
    }

    /** Keeps the listener; since the stand-in never connects, it is never called. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public enum ErrorCode {
        /** The IM service cannot be reached. */
        CONNECTION_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
