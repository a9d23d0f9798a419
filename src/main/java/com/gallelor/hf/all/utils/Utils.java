/*
 * String helpers for AT commands: adding the carriage return that ends a command, and checking
 * text for a dotted IPv4 address.
 */
package com.gallelor.hf.all.utils;

/**
 * AT 指令的小工具。
 */
public class Utils {

	/**
	 * AT 指令以回车结束，例如 "AT+HORNIP" 变为 "AT+HORNIP\r"。
	 */
	public static String generateCMD(String cmd) {
		return cmd + "\r";
	}

	/**
	 * 是否为 IPv4 点分地址，例如 "10.10.100.254"。
	 */
	public static boolean isIP(String text) {
		if (text == null) {
			return false;
		}
		// The -1 limit keeps trailing empty parts, so "1.2.3.4." splits into five parts and fails.
		// A plain split would drop the empty last part and accept it.
		String[] parts = text.trim().split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String part : parts) {
			if (part.length() == 0 || part.length() > 3) {
				return false;
			}
			for (int i = 0; i < part.length(); i++) {
				if (!Character.isDigit(part.charAt(i))) {
					return false;
				}
			}
			// At most three digits were checked above, so parseInt cannot overflow here; "256"
			// fails and "255" passes.
			if (Integer.parseInt(part) > 255) {
				return false;
			}
		}
		return true;
	}
}
