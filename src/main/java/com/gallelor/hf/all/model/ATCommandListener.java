package com.gallelor.hf.all.model;

/**
 * AT 指令结果回调，由 ATCommand 的 MessageHandler 在其所在线程调用。
 */
public interface ATCommandListener {

	/** send() 发出指令后模块的原始回复。 */
	void onResponse(String response);

	/** 进入指令模式的结果。 */
	void onEnterCMDMode(boolean isSuccess);

	/** 退出指令模式（模块重启）。 */
	void onExitCMDMode(boolean isSuccess, NetworkProtocol protocol);

	/** 设备密钥配置结果，失败时为空。 */
	void onConfigDeviceKey(String response);

	/** 服务器地址配置结果，失败时为空。 */
	void onConfigServerIp(String response);

	/** 服务器端口配置结果，失败时为空。 */
	void onConfigServerPort(String response);
}
