/*
 * Stores each reply as the ATCommand mode-switch reply without trimming; attemptEnter splits it on
 * commas and checks only the first field.
 */
package com.gallelor.hf.all.model;

import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast.UdpUnicastListener;

final class ModeSwitchListener implements UdpUnicastListener {
	
	private ModeEntry entry;
	
	ModeSwitchListener(ModeEntry entry){
		this.entry = entry;
	}

	@Override
	public final void onReceived(byte[] buff, int len) {
		Log.e("ATCommand", "T_Mode-->C_Mode");
		entry.command.enterResponse = new String(buff, 0, len);
	}
}
