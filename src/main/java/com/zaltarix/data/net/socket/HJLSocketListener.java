/*
 * Callbacks for socket connection, received text, connect failure, a broken link and sent text.
 */
package com.zaltarix.data.net.socket;

public interface HJLSocketListener {

    void onConnect();

    void onReceive(String message);

    void onConnectFailed();

    void onConnectBreak();

    void onSendSuccess(String text);


}
