/*
 * Delivers ATCommand results to its ATCommandListener on the handler's thread by mapping codes to
 * callbacks: 1 and 2 go to onEnterCMDMode, 3 and 4 end the session, 5/6 report the host, 7/8 the
 * port, 9/10 the key, and 11 raw replies. Host, port and key callbacks read the reply fields when
 * the message is handled, not values carried in the message.
 */
package com.gallelor.hf.all.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class MessageHandler extends Handler {
	/**
	 * Held weakly so pending messages don't keep the ATCommand alive; once the reference is
	 * cleared, messages are dropped.
	 */
	private final WeakReference commandRef;

	public MessageHandler(ATCommand command) {
		commandRef = new WeakReference(command);
	}

	@Override
	public final void handleMessage(Message msg) {
		ATCommand command = (ATCommand) commandRef.get();
		if (command == null) {
			return;
		}
		// After exit, any message only closes the socket, so late results never reach the
		// listener.
		if (!command.running) {
			if (command.unicast != null) {
				command.unicast.close();
			}
			return;
		}
		switch (msg.what) {
		case 1: // entered command mode
			if (command.listener != null) {
				command.listener.onEnterCMDMode(true);
			}
			break;
		case 2: // failed to enter command mode
			if (command.listener != null) {
				command.listener.onEnterCMDMode(false);
			}
			break;
		case 3: // reboot
		case 4:
			// Both reboot codes end the session and report onExitCMDMode(true, null), whatever the
			// device answered.
			command.running = false;
			if (command.unicast != null) {
				command.unicast.close();
			}
			if (command.listener != null) {
				command.listener.onExitCMDMode(true, null);
			}
			break;
		case 5: // server host
		case 6:
			if (command.listener != null) {
				command.listener.onConfigServerIp(command.hostResponse);
			}
			break;
		case 7: // server port
		case 8:
			if (command.listener != null) {
				command.listener.onConfigServerPort(command.portResponse);
			}
			break;
		case 9: // device key
		case 10:
			Log.e("ATCommand", "CMD_CONFIG_KEY");
			if (command.listener != null) {
				command.listener.onConfigDeviceKey(command.keyResponse);
			}
			break;
		case 11: // raw response to send()
			Log.e("CODE_CMD", "Data = ....");
			if (command.listener != null) {
				command.listener.onResponse(msg.getData().getString("RESPONSE"));
			}
			break;

		default:
			break;
		}
	}
}
