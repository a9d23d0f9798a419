/* Stand-in for the IoT SDK's IotpOpenSdk: keeps the app key, secret and token; it reaches no server. */
package com.telvovel.app;

public class IotpOpenSdk {
    private static final IotpOpenSdk INSTANCE = new IotpOpenSdk();

    private volatile String appKey;
    private volatile String appSecret;
    private volatile String token;

    private IotpOpenSdk() {
    }

    public static IotpOpenSdk getInstance() {
        return INSTANCE;
    }

    public void initTelvoVel(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
