/*
 * Runs the fallback handshake for entering command mode. It sends a fixed probe and waits up to 5
 * s, in 50 ms steps, for a reply. It accepts the reply when its first comma-separated field passes
 * Utils.isIP, then answers "+ok". Subclasses decide through notify how success or failure is
 * reported.
 */
package com.gallelor.hf.all.model;

import android.util.Log;

import com.gallelor.hf.all.utils.Utils;

abstract class ModeEntry {
	final ATCommand command;

	ModeEntry(ATCommand command) {
		super();
		this.command = command;
	}

	abstract void notify(boolean succ);

	final void attemptEnter(boolean first) {
		command.enterResponse = null;
		command.unicast.setListener(new ModeSwitchListener(this));

		// Uses the shared retries field, so attempts spent by earlier calls are not restored.
		while (command.running && command.retries > 0) {
			command.enterResponse = null;
			if (command.unicast.send("HF-A11ASSISTHREAD")) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 5000 && command.enterResponse == null) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
 						command.handler.sendEmptyMessage(2);
					}
				}
				Log.e("ATCommand", "Response when to try enter:" + command.enterResponse);

				if (command.enterResponse == null) {
					// A missing reply is reported only on the last attempt, so notify(false) runs
					// once.
					if (command.retries == 1) {
						notify(false);
					}
				} else {
					String[] fields = command.enterResponse.split(",");
					if (fields.length > 0 && Utils.isIP(fields[0])) {
						if (command.unicast.send("+ok")) {
							notify(true);
							break;
						}

						if (command.retries == 1) {
							notify(false);
							break;
						}
					} else {
						if(command.retries == 1){
							notify(false);
						}
						
					}

				}
				command.retries--;
			} else {
				notify(false);
				return;
			}
		}
	}
}
