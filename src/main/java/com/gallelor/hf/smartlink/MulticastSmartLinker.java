/*
 * Sends a WIFI's name and password to modules and waits for one to answer from the LAN. start()
 * stops any earlier run, opens one broadcast-enabled socket, holds a multicast lock and starts a
 * send thread and a receive thread that share that socket. Both threads loop only while running is
 * set and the socket field still holds their own socket, so stop() or a newer start() ends them.
 * The send thread repeats the encoded group rounds and the discovery broadcast until the timeout.
 * The receive thread parses replies, and every result reaches the listener through a main-looper
 * Handler.
 */
package com.gallelor.hf.smartlink;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gallelor.hf.all.utils.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多播方式的 SmartLink：把 WIFI 的 SSID 和密码编码进一组多播组地址（239.序号.字节.字节）反复发送，
 * 处于 SmartLink 状态的模块监听这些帧得到参数并连上该 WIFI；同时向本网段广播查询串，
 * 已入网的模块以 "IP,MAC,模块号" 应答。等到目标 MAC 应答即结束，超时则报告超时。
 */
public class MulticastSmartLinker {

	private static final String TAG = "MulticastSmartLinker";

	/** 模块的 UDP 端口，查询与 AT 指令都用它。 */
	private static final int MODULE_PORT = 48899;

	/** 模块应答的查询串，与进入指令模式时的握手串相同。 */
	private static final String ASSIST_CMD = "HF-A11ASSISTHREAD";

	/**
	 * Sixty seconds, counted from when the send thread starts. Only the send thread checks it; the
	 * receive thread ends because stopIf() closes the socket it waits on.
	 */
	private static final long LINK_TIMEOUT = 60 * 1000;

	private static MulticastSmartLinker instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private OnSmartLinkListener listener;

	/**
	 * Volatile so both worker threads see stop() clear it without taking the lock.
	 */
	private volatile boolean running;

	/**
	 * Marks the current run: each worker thread compares its own socket with this field to tell
	 * whether a newer start() or stop() has replaced it.
	 */
	private DatagramSocket socket;

	private WifiManager.MulticastLock multicastLock;

	private MulticastSmartLinker() {
	}

	public static synchronized MulticastSmartLinker getInstance() {
		if (instance == null) {
			instance = new MulticastSmartLinker();
		}
		return instance;
	}

	public void setOnSmartLinkListener(OnSmartLinkListener listener) {
		this.listener = listener;
	}

	/**
	 * 开始发送。mac 为要等待的模块 MAC（为空时第一个应答的模块即结束）；上一次未结束的发送先停止。
	 */
	public synchronized void start(Context context, final String mac, String ssid, String password) throws IOException {
		stop();
		final DatagramSocket linkSocket = new DatagramSocket();
		linkSocket.setBroadcast(true);
		// The 500 ms timeout wakes the receive loop regularly, so it can recheck running and the
		// socket field instead of blocking forever.
		linkSocket.setSoTimeout(500);
		socket = linkSocket;
		running = true;

		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		InetAddress broadcast = null;
		if (wifiManager != null) {
			multicastLock = wifiManager.createMulticastLock(TAG);
			// Not reference-counted, so the single release() in stop() frees the lock.
			multicastLock.setReferenceCounted(false);
			multicastLock.acquire();
			// Null when WIFI has no address; the send loop then skips the discovery broadcast and
			// sends only the group frames.
			broadcast = broadcastAddress(wifiManager.getDhcpInfo());
		}
		final List<InetAddress> groups = encodeGroups(ssid, password);
		final InetAddress discovery = broadcast;

		new Thread(TAG + "-send") {
			@Override
			public void run() {
				long startTime = System.currentTimeMillis();
				// The payload is a single zero byte; the SSID and password travel in the
				// destination group addresses, not in the packet body.
				byte[] frame = new byte[] { 0 };
				byte[] assist = ASSIST_CMD.getBytes();
				while (running && linkSocket == socket) {
					if (System.currentTimeMillis() - startTime > LINK_TIMEOUT) {
						// stopIf() rather than stop(), so a run that times out after a newer
						// start() leaves that newer run alone.
						stopIf(linkSocket);
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (listener != null) {
									listener.onLinkTimeOut();
								}
							}
						});
						return;
					}
					try {
						for (InetAddress group : groups) {
							linkSocket.send(new DatagramPacket(frame, frame.length, group, MODULE_PORT));
							Thread.sleep(10);
						}
						if (discovery != null) {
							linkSocket.send(new DatagramPacket(assist, assist.length, discovery, MODULE_PORT));
						}
						// One round waits 10 ms per group plus 200 ms. With the five groups of the
						// encodeGroups example that is about 250 ms per round, or some 240 rounds
						// in the 60 s limit.
						Thread.sleep(200);
					} catch (IOException e) {
						Log.e(TAG, "send: " + e.getMessage());
						// A send error on a live socket is only logged, and the next round tries
						// again; once stop() has closed the socket the thread exits.
						if (linkSocket.isClosed()) {
							return;
						}
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}.start();

		new Thread(TAG + "-receive") {
			@Override
			public void run() {
				// MACs already reported in this run, stored in upper case, so a module that
				// answers again, in any letter case, is reported once.
				Set<String> linked = new HashSet<>();
				byte[] buffer = new byte[256];
				while (running && linkSocket == socket) {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					try {
						linkSocket.receive(packet);
					} catch (SocketTimeoutException e) {
						continue;
					} catch (IOException e) {
						return;
					}
					String[] fields = new String(packet.getData(), packet.getOffset(), packet.getLength()).trim().split(",");
					// Drops replies with fewer than two fields or no IPv4 address first, then MACs
					// seen before; add() returns false for a repeat.
					if (fields.length < 2 || !Utils.isIP(fields[0]) || !linked.add(fields[1].toUpperCase())) {
						continue;
					}
					final SmartLinkedModule module = new SmartLinkedModule(fields[1], fields[0]);
					// Any reply ends the run when no target MAC was given; otherwise only the
					// matching MAC does, and other modules are still reported through onLinked.
					final boolean completed = mac == null || mac.length() == 0 || mac.equalsIgnoreCase(fields[1]);
					if (completed) {
						// Stopping here, before posting, keeps this thread from reporting any
						// further module after the completing one.
						stopIf(linkSocket);
					}
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onLinked(module);
								if (completed) {
									listener.onCompleted();
								}
							}
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 停止发送与接收；未开始时什么也不做。
	 */
	public synchronized void stop() {
		running = false;
		if (socket != null) {
			socket.close();
			socket = null;
		}
		if (multicastLock != null) {
			if (multicastLock.isHeld()) {
				multicastLock.release();
			}
			multicastLock = null;
		}
	}

	/**
	 * Synchronized like start(), so checking the field and stopping can't interleave with a new
	 * run taking over the socket.
	 */
	private synchronized void stopIf(DatagramSocket linkSocket) {
		if (socket == linkSocket) {
			stop();
		}
	}

	/**
	 * 数据为 [SSID长度][密码长度][SSID][密码][校验和]，补成偶数长度后每两个字节占一个组地址：
	 * 第 k 组为 239.(k+1).b[2k].b[2k+1]。
	 */
	private static List<InetAddress> encodeGroups(String ssid, String password) throws IOException {
		Charset utf8 = Charset.forName("UTF-8");
		byte[] ssidBytes = ssid == null ? new byte[0] : ssid.getBytes(utf8);
		byte[] pwdBytes = password == null ? new byte[0] : password.getBytes(utf8);
		int length = 2 + ssidBytes.length + pwdBytes.length + 1;
		byte[] data = new byte[length + (length % 2)];
		// Each length is kept in one byte, so only its low eight bits are stored.
		data[0] = (byte) ssidBytes.length;
		data[1] = (byte) pwdBytes.length;
		System.arraycopy(ssidBytes, 0, data, 2, ssidBytes.length);
		System.arraycopy(pwdBytes, 0, data, 2 + ssidBytes.length, pwdBytes.length);
		int sum = 0;
		for (int i = 0; i < length - 1; i++) {
			sum += data[i] & 0xFF;
		}
		// The checksum is the low byte of the unsigned sum of every byte before it; for odd
		// lengths the padding byte after it stays 0.
		data[length - 1] = (byte) sum;

		List<InetAddress> groups = new ArrayList<>();
		for (int k = 0; k < data.length / 2; k++) {
			// The second octet counts groups from 1, so the receiver can put the byte pairs back
			// in order whatever order the frames arrive in.
			byte[] address = new byte[] { (byte) 239, (byte) (k + 1), data[2 * k], data[2 * k + 1] };
			groups.add(InetAddress.getByAddress(address));
		}
		return groups;
	}

	/**
	 * 当前 WIFI 网段的广播地址；未连上 WIFI 时为 null。
	 */
	private static InetAddress broadcastAddress(DhcpInfo dhcp) {
		if (dhcp == null || dhcp.ipAddress == 0) {
			return null;
		}
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++) {
			quads[k] = (byte) (broadcast >> (k * 8));
		}
		try {
			return InetAddress.getByAddress(quads);
		} catch (IOException e) {
			return null;
		}
	}
}
