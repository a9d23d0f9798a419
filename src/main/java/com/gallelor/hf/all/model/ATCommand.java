/*
 * Runs a UDP command session with a device on port 48899. Each public config method replaces the
 * socket listener with one that writes the reply into a volatile field, sends an AT command, then
 * polls that field every 100 ms for up to 3.5 s. Host, key and port are set in two phases: a write
 * that is retried until "+ok", then a read-back compared with the requested value. Results go as
 * numbered messages through MessageHandler to the registered ATCommandListener. These methods
 * block the calling thread while they poll, and exitCMDMode clears running, which every loop
 * checks, then closes the socket.
 */
package com.gallelor.hf.all.model;

import android.text.TextUtils;
import android.util.Log;

import com.gallelor.hf.all.net.UdpUnicast;
import com.gallelor.hf.all.utils.Utils;

/**
 * CMD MODE : <br/>
 * 1.Enter cmd mode: +ok if success <br/>
 */

public class ATCommand {
	/**
	 * Built along with the object, so the no-argument Handler binds to the Looper of the thread
	 * that constructs ATCommand. That thread must have a Looper, and every listener callback runs
	 * on it.
	 */
	final MessageHandler handler = new MessageHandler(this);
	ATCommandListener listener;
	/**
	 * Reply slots, one per command. Each slot is cleared before a send and filled by that
	 * command's listener, and is volatile so the polling loop sees the write.
	 */
	volatile String modeResponse;// EnterCmdMode
	volatile String enterResponse;// TransparentMode-->EnterCmdMode
	/**
	 * Attempt budget for ModeEntry.attemptEnter, which decrements it and never resets it, so the
	 * budget covers every entry attempt this object makes.
	 */
	int retries = 3;
	volatile String hostResponse = null;
	volatile String portResponse = null;
	volatile String keyResponse=null;
	volatile String rebootResponse=null;
	/**
	 * Cleared by exitCMDMode and by MessageHandler on codes 3 and 4. Every wait loop checks it,
	 * and once it is false MessageHandler drops all messages.
	 */
	volatile boolean running = true;
	/**
	 * True once send() has installed ResponseListener. Only enterCMDMode resets it; the config
	 * methods replace the listener without changing it.
	 */
	private boolean listening;
	UdpUnicast unicast;
	
	private ATCommand() {}
	
	public ATCommand(UdpUnicast unicast) {
		this();
		this.unicast =unicast;
	}
	
	/**
	 * Opens its own socket to the given address on port 48899. If open() returns false the failure
	 * is only logged and the object is still returned.
	 */
	public ATCommand(String ip){
		try {
			 unicast= new UdpUnicast(ip, 48899);
			if (!unicast.open()) {
				Log.e("ATCommand", "AT SOCKET Exception : " + ip);
				return;
			}
			Log.e("ATCommand", "AT SOCKET OPEN : " + ip);
		} catch (Exception e) {
			e.printStackTrace();
			unicast.close();
			unicast = new UdpUnicast(ip, 48899);
			unicast.open();
		}
	}

	/**
	 * Sets the server host and then reads it back. Posts 5 when the read-back matches, and 6 on a
	 * send failure or once every read-back attempt is used up.
	 */
	public void configHostCmd(String host) {
		String cmd = "AT+HORNIP=" + Utils.generateCMD(host);
		this.hostResponse = null;
		// The listener must be replaced before sending, or the reply would land in whatever field
		// the previous listener fills.
		this.unicast.setListener(new HostListener(this));
		int retries=3;
		// Write phase: ends on "+ok" or once three sends are used, and in either case the
		// read-back below decides what is reported.
		while (running && retries > 0) {
			if (unicast.send(cmd)) {
				long startTime = System.currentTimeMillis();
				// Waits at most 3500 ms, in 100 ms steps, for HostListener to fill the slot.
				while (System.currentTimeMillis() - startTime < 3500 && hostResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(hostResponse)) {
					if (hostResponse.equals("+ok")) {
						break;
					} else {
						if (retries <= 0) {
							hostResponse = null;
							handler.sendEmptyMessage(6);
							return;
						}
					}
				} else {
					if (retries <= 0) {
						hostResponse = null;
						handler.sendEmptyMessage(6);
						return;
					}
				}
				retries--;
			} else {
				handler.sendEmptyMessage(6);
				return;
			}
		}
		// 检查host是否配置成功
		hostResponse = null;
		retries = 3;
		// Read-back phase: queries the stored value up to three times and clears the slot before
		// each query, so a stale reply is never compared.
		while (running && retries > 0) {
			hostResponse = null;
			if (unicast.send(Utils.generateCMD("AT+HORNIP"))) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && hostResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(hostResponse)) {
					// Example: a trimmed reply "+ok=abc" splits into ["", "abc"], so resps[1] is
					// compared, ignoring case, with the requested value.
					if (hostResponse.startsWith("+ok=")) {
						String[] resps = hostResponse.split("\\+ok=");
						if (resps.length == 2 && resps[1].replace("\r\n\r\n", "").equalsIgnoreCase(host)) {
							handler.sendEmptyMessage(5);
							break;
						} else {
							if (retries > 0) {
								retries--;
								continue;
							} else {
								hostResponse = null;
							}
						}
					} else {
						if (retries > 0) {
							retries--;
							continue;
						} else {
							hostResponse = null;
						}
					}
				} else {
					if (retries > 0) {
						retries--;
						continue;
					}
				}
			} else {
				handler.sendEmptyMessage(6);
				break;
			}
			handler.sendEmptyMessage(6);
		}
		// Retries reach 0 only after three read-backs without a match, because success and send
		// failure both break with retries above 0. So 6 here reports failure with hostResponse
		// cleared.
		if (running && retries == 0) {
			hostResponse = null;
			handler.sendEmptyMessage(6);
		}
	}

	/**
	 * Same two-phase flow as configHostCmd, applied to the device key. Reports 9 on a matching
	 * read-back and 10 otherwise.
	 */
	public void configKeyCmd(String key) {
		String cmd = "AT+HORNKEY=" + Utils.generateCMD(key);
		keyResponse = null;
		unicast.setListener(new KeyListener(this));
		int retries = 3;
		while (running && retries > 0) {
			if (unicast.send(cmd)) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && keyResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(keyResponse)) {
					if (keyResponse.equals("+ok")) {

						break;
					} else {
						if (retries <= 0) {
							keyResponse = null;
							handler.sendEmptyMessage(10);
							return;
						}
					}
				} else {
					if (retries <= 0) {
						keyResponse = null;
						handler.sendEmptyMessage(10);
						return;
					}
				}
				retries--;
			} else {
				handler.sendEmptyMessage(10);
				return;
			}
		}

		// 检查key是否配置成功
		keyResponse = null;
		retries = 3;
		while (running && retries > 0) {
			keyResponse = null;
			if (unicast.send(Utils.generateCMD("AT+HORNKEY"))) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && keyResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(keyResponse)) {
					if (keyResponse.startsWith("+ok=")) {
						String[] resps = keyResponse.split("\\+ok=");
						// The comparison ignores case, so a key echoed back in different case
						// still counts as a match.
						if (resps.length == 2 && resps[1].replace("\r\n\r\n", "").equalsIgnoreCase(key)) {
							handler.sendEmptyMessage(9);
							break;
						} else {
							if (retries > 0) {
								retries--;
								continue;
							} else {
								keyResponse = null;
							}
						}
					} else {
						if (retries > 0) {
							retries--;
							continue;
						} else {
							keyResponse = null;
						}
					}
				} else {
					if (retries > 0) {
						retries--;
						continue;
					}
				}
			} else {
				handler.sendEmptyMessage(10);
				break;
			}
			handler.sendEmptyMessage(10);
		}
		if (running && retries == 0) {
			keyResponse = null;
			handler.sendEmptyMessage(10);
		}
	}

	/**
	 * Same two-phase flow for the server port, but every outcome is posted as 8. The listener has
	 * to judge success from portResponse, which is null after a failure.
	 */
	public void configPortCmd(String port) {
		String cmd = "AT+HORNPORT=" + Utils.generateCMD(port);
		portResponse = null;
		unicast.setListener(new PortListener(this));
		int retries = 3;
		while (running && retries > 0) {
			if (unicast.send(cmd)) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && portResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(portResponse)) {
					if (portResponse.equals("+ok")) {
						break;
					} else {
						if (retries <= 0) {
							portResponse = null;
							handler.sendEmptyMessage(8);
							return;
						}
					}
				} else {
					if (retries <= 0) {
						portResponse = null;
						handler.sendEmptyMessage(8);
						return;
					}
				}
				retries--;
			} else {
				handler.sendEmptyMessage(8);
				return;
			}
		}

		// 检查port是否配置成功
		portResponse = null;
		retries = 3;
		while (running && retries > 0) {
			portResponse = null;
			if (unicast.send(Utils.generateCMD("AT+HORNPORT"))) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && portResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(portResponse)) {
					if (portResponse.startsWith("+ok=")) {
						String[] resps = portResponse.split("\\+ok=");
						// For port "8899", a reply "+ok=8899" splits into ["", "8899"] and
						// matches.
						if (resps.length == 2 && resps[1].replace("\r\n\r\n", "").equalsIgnoreCase(port)) {
							handler.sendEmptyMessage(8);
							break;
						} else {
							if (retries > 0) {
								retries--;
								continue;
							} else {
								portResponse = null;
							}
						}
					} else {
						if (retries > 0) {
							retries--;
							continue;
						} else {
							portResponse = null;
						}
					}
				} else {
					if (retries > 0) {
						retries--;
						continue;
					}
				}
			} else {
				handler.sendEmptyMessage(8);
				break;
			}
			handler.sendEmptyMessage(8);
		}
		if (running && retries == 0) {
			portResponse = null;
			handler.sendEmptyMessage(8);
		}
	}

	/**
	 * Sends the reset command up to three times. "+ok" posts 3 and any other outcome posts 4, and
	 * MessageHandler ends the session for either code.
	 */
	public void configRebootCmd() {
		String cmd = Utils.generateCMD("AT+Z");
		rebootResponse = null;
		this.unicast.setListener(new RebootListener(this));
		int retries = 3;
		while (running && retries > 0) {
			if (unicast.send(cmd)) {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime < 3500 && rebootResponse == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(rebootResponse)) {
					if (rebootResponse.equals("+ok")) {
						handler.sendEmptyMessage(3);
						break;
					} else {
						if (retries <= 0) {
							rebootResponse = null;
							handler.sendEmptyMessage(4);
							return;
						}
					}
				} else {
					if (retries <= 0) {
						rebootResponse = null;
						handler.sendEmptyMessage(4);
						return;
					}
				}
				retries--;
			} else {
				handler.sendEmptyMessage(4);
				return;
			}
		}
		// True only after three sends without "+ok"; a success leaves the loop with retries still
		// above 0.
		if (running && retries == 0) {
			handler.sendEmptyMessage(4);
		}
	}

	/**
	 * enter C_Mode for 3.5s
	 */
	public void enterCMDMode() {
		// Resetting the flag makes the next send() reinstall ResponseListener, since ModeListener
		// replaces it below.
		listening = false;
		modeResponse = null;
		unicast.setListener(new ModeListener(this));
		// First tries the plain command prompt: "+ok" in any case within 3.5 s posts 1.
		if (unicast.send("AT+\r")) {
			long startTime = System.currentTimeMillis();
			while (System.currentTimeMillis() - startTime < 3500 && modeResponse == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Log.e("ATCommand", "enter C_Mode : TestResponse = " + modeResponse);
			if (modeResponse != null && modeResponse.equalsIgnoreCase("+ok")) {
				handler.sendEmptyMessage(1);
			} else {
				
				// Otherwise falls back to the ModeEntry handshake, which posts 1 or 2 itself and
				// blocks for up to 5 s per attempt.
				new CmdModeEntry(this).attemptEnter(true);
			}
		} else {
			handler.sendEmptyMessage(2);
		}

	}

	public void exitCMDMode() {
		Log.e("ATCommand", "exitCMDMode");
		// Clearing running first stops each wait and retry loop at its next check, and makes
		// MessageHandler drop anything still queued.
		running = false;
		if (unicast != null) {
			unicast.close();
		}
		// Removes queued messages so no listener callback arrives after exit.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Sends raw text without waiting; replies reach the listener later as message 11.
	 */
	public void send(String cmd) {
		if (!listening) {
			this.unicast.setListener(new ResponseListener(this));
			listening = true;
		}
		unicast.send(cmd);
	}

	public void setListener(ATCommandListener listener) {
		this.listener = listener;
	}
}
