/*
 * Forwards each reply to send() as message 11, with the text under the "RESPONSE" key, so
 * onResponse runs on the handler's thread rather than the receiving one.
 */
package com.gallelor.hf.all.model;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast.UdpUnicastListener;

final class ResponseListener implements UdpUnicastListener {
	
	private ATCommand command;
	
	ResponseListener(ATCommand command){
		this.command = command;
	}

	@Override
	public final void onReceived(byte[] buff, int len) {
		Message msg = command.handler.obtainMessage(11);
		Bundle b = new Bundle();
		Log.e("ATCommand", "send = " + new String(buff));
		b.putString("RESPONSE", new String(buff));
		msg.setData(b);
		command.handler.sendMessage(msg);
	}
}
