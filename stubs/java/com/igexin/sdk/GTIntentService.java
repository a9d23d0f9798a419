/* Stand-in for the push SDK's GTIntentService: the base of an app service that receives push events.
   The stand-in never registers with a push server, so none of the callbacks is ever called. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The process id of the push service. */
    public abstract void onReceiveServicePid(Context context, int pid);

    /** The client id given at registration. */
    public abstract void onReceiveClientId(Context context, String clientId);

    /** A pass-through message sent by the app's server. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    /** The connection state to the push server changed. */
    public abstract void onReceiveOnlineState(Context context, boolean online);
}
