/*
 * Stores each trimmed UDP reply as the ATCommand key reply, where the polling loop in configKeyCmd
 * picks it up, and logs it.
 */
package com.gallelor.hf.all.model;

import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast.UdpUnicastListener;

final class KeyListener implements UdpUnicastListener {
	
	private ATCommand command;
	
	KeyListener(ATCommand command){
		this.command = command;
	}

	@Override
	public final void onReceived(byte[] buff, int len) {
		command.keyResponse = new String(buff, 0, len).trim();
		Log.e("ATCommand", "KEY = " + command.keyResponse);
	}
}
