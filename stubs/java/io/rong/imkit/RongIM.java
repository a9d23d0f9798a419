/* Stand-in for the IM SDK's RongIM entry point: a plain stand-in with no IM server, so connecting
   always reports an error through the callback. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public final class RongIM {

    private static volatile Context appContext;

    private RongIM() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** No IM server is reachable: the callback's onError is called with CONNECTION_UNAVAILABLE. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.CONNECTION_UNAVAILABLE);
        }
    }
}
