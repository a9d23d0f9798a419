package com.gallelor.hf.smartlink;

/**
 * SmartLink 进度回调，均在主线程调用。
 */
public interface OnSmartLinkListener {

	/** 有模块入网并应答。 */
	void onLinked(SmartLinkedModule module);

	/** 目标模块已应答，本次 SmartLink 结束。 */
	void onCompleted();

	/** 超时仍未等到目标模块。 */
	void onLinkTimeOut();
}
