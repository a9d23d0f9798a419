/*
 * Plain value holder for one discovered module: id, MAC, IP and module ID, with getters, setters
 * and a one-line display form.
 */
package com.gallelor.hf.all.model;

import java.text.DecimalFormat;

public class Module {
	private String mac;
	private String ip;
	private String moduleId;
	private int id;
	private DecimalFormat df =new DecimalFormat("00");

	public Module() {
	}

	public Module(int id, String mac, String ip, String moduleId) {
		this.id = id;
		this.mac = mac;
		this.ip = ip;
		this.moduleId = moduleId;
	}

	public int getId() {
		return id;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public String getModuleID() {
		return moduleId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModuleID(String moduleID) {
		this.moduleId = moduleID;
	}

	@Override
	public String toString() {
		// The id is padded to two digits, so id 7 with a null module ID gives "07. mac  ip  " with
		// the last field empty. Ids above 99 print in full.
		return String.format("%s. %s  %s  %s", df.format(id),mac,ip,moduleId==null?"":moduleId);
	}

}
