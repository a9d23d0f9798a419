/*
 * An immutable pair of a module's MAC and LAN IP, built by the receive thread from the module's
 * reply and handed to the main-thread listener.
 */
package com.gallelor.hf.smartlink;

/**
 * 入网后应答的模块：MAC 与它在局域网中的 IP。
 */
public class SmartLinkedModule {
	private final String mac;
	private final String ip;

	public SmartLinkedModule(String mac, String ip) {
		this.mac = mac;
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public String getIp() {
		return ip;
	}
}
