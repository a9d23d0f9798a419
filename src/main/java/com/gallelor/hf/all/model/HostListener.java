/*
 * Stores each trimmed UDP reply as the ATCommand host reply, where the polling loop in
 * configHostCmd picks it up, and logs it.
 */
package com.gallelor.hf.all.model;

import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast.UdpUnicastListener;

final class HostListener implements UdpUnicastListener {
	
	private ATCommand command;
	
	HostListener(ATCommand command){
		this.command = command;
	}

	@Override
	public final void onReceived(byte[] buff, int len) {
		command.hostResponse = new String(buff, 0, len).trim();
		Log.e("ATCommand", "HOST = " + command.hostResponse);
	}
}
