/*
 * Stores each trimmed UDP reply as the ATCommand mode reply, where the polling loop in
 * enterCMDMode picks it up, and logs it.
 */
package com.gallelor.hf.all.model;

import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast.UdpUnicastListener;

final class ModeListener implements UdpUnicastListener {
	
	private ATCommand command;
	
	ModeListener(ATCommand command){
		this.command = command;
	}

	@Override
	public final void onReceived(byte[] buff, int len) {
		command.modeResponse = new String(buff, 0, len).trim();
		Log.e("ATCommand", "mode = " + command.modeResponse);
		
	}
}
