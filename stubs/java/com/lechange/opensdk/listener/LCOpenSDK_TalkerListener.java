/* Stand-in for the LC camera SDK's talk-back listener. */
package com.lechange.opensdk.listener;

public abstract class LCOpenSDK_TalkerListener {
    public void onTalkResult(String code, int resultSource) {
    }

    public void onTalkPlayReady() {
    }
}
