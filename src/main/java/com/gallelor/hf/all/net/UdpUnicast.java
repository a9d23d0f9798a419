/*
 * Keeps one UDP socket to one module's fixed address and port. open() creates the socket on a
 * local port picked by the system and starts a daemon thread that copies each datagram into a new
 * array and hands it to whichever listener is set at that moment. send() writes text to the fixed
 * ip and port. close() closes the socket, which makes the thread's blocked receive() throw so the
 * thread exits. A later open() makes a new socket with its own thread.
 */
package com.gallelor.hf.all.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * 与一个模块的 UDP 单播通道：发往构造时给出的地址和端口，回复由接收线程交给当前监听器。
 */
public class UdpUnicast {

	public interface UdpUnicastListener {
		/**
		 * 在接收线程上调用，buff 的前 len 个字节为收到的数据。
		 */
		void onReceived(byte[] buff, int len);
	}

	private final String ip;
	private final int port;
	private DatagramSocket socket;
	/**
	 * Volatile because setListener() runs on the caller's thread while the receiving thread reads
	 * it for every packet; null simply drops what arrives.
	 */
	private volatile UdpUnicastListener listener;

	public UdpUnicast(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	/**
	 * 打开本地套接字并开始接收；已打开时直接返回 true。
	 */
	public synchronized boolean open() {
		if (socket != null && !socket.isClosed()) {
			return true;
		}
		try {
			socket = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
			socket = null;
			return false;
		}
		// The thread holds this socket rather than the field, so after close() nulls the field and
		// open() makes a new socket, the old thread still tests its own closed socket and stops.
		final DatagramSocket receiving = socket;
		Thread receiver = new Thread("UdpUnicast-" + ip) {
			@Override
			public void run() {
				byte[] buffer = new byte[1024];
				while (!receiving.isClosed()) {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					try {
						receiving.receive(packet);
					} catch (IOException e) {
						// close() ends the wait with an exception.
						break;
					}
					UdpUnicastListener current = listener;
					if (current != null) {
						// The copy is needed because buffer is reused by the next receive(). A
						// datagram longer than the 1024-byte buffer arrives cut to 1024 bytes.
						byte[] data = new byte[packet.getLength()];
						System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
						current.onReceived(data, data.length);
					}
				}
			}
		};
		receiver.setDaemon(true);
		receiver.start();
		return true;
	}

	/**
	 * 发送文本；未打开或发送失败时返回 false。
	 */
	public boolean send(String text) {
		// Reads the field once, so a close() on another thread can't null it between the check and
		// the send; a socket closed meanwhile makes send() throw, and the method returns false.
		DatagramSocket current = socket;
		if (current == null || current.isClosed() || text == null) {
			return false;
		}
		try {
			byte[] data = text.getBytes();
			current.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setListener(UdpUnicastListener listener) {
		this.listener = listener;
	}

	public synchronized void close() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}
}
