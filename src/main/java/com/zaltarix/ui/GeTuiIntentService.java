package com.zaltarix.ui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

/**
 * Receives the push channel's events. The client id reaches the server when the user logs in
 * (LoginBusiness.requestSendBind); the other events are logged.
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.d("push service pid " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.d("push client id " + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        Logger.d("push message " + (payload == null ? "" : new String(payload)));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.d("push online " + online);
    }
}
