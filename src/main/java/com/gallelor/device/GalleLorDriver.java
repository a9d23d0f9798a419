/*
 * Runs device network setup. init stores the context and callback; smartLinkConfig checks the
 * arguments and QR code, arms a 90-second timeout and starts multicast smart linking; unInit winds
 * down whichever stage was reached. Listener, thread and timer classes share the package-private
 * fields, and every outcome reaches the app as an integer through notifyResult, with 0 meaning
 * completion.
 */
package com.gallelor.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gallelor.hf.all.model.ATCommand;
import com.gallelor.hf.smartlink.MulticastSmartLinker;

import java.util.Timer;

/**
 * 物联网设备入网驱动。<br>
 * <p>
 * 通过多播的方式将参数下发给设备。
 * 
 */
public class GalleLorDriver {

    static String TAG = "GalleLorDriver";

    private Context mContext;

    private ISmartLinked callback;

    String serverAddr;

    String deviceKey;

    String deviceMac;

    /**
     * Starts at 2, so unInit before any configuration takes the type-2 path: with no atCommand it
     * stops the linker and reports 27.
     */
    private int wifiType = 2;

    private Timer smartLinkTimer;

    boolean initialized = false;

    /**
     * Set once command mode is left or an exit has been started; the timeout and unInit paths send
     * no exit while it is set.
     */
    boolean cmdExited = false;

    ATCommand atCommand;

    // Timeout for smart link.
    private static final long SMARTLINK_TIMEOUT = 90000;

    final void dismissTimeoutTimer() {
        if (null != smartLinkTimer) {
            Log.d(TAG, "dismissSmartLinkTimeoutTimer");
            smartLinkTimer.purge();
            smartLinkTimer.cancel();
            smartLinkTimer = null;
        }
    }

    final void notifyResult(int result) {
        if (null != callback) {
            callback.onSmartLinked(result);
        }
    }

    /**
     * 模块初始化。
     * 
     * @param context
     *            外部App提供的Android上下文
     * @param callback
     *            结果回调
     */
    public void init(Context context, ISmartLinked callback) {
        // Later calls are ignored until unInit, so the first context and callback stay in place;
        // cmdExited is reset for the new run.
        if (!initialized) {
            mContext = context;
            this.callback = callback;
            initialized = true;
            cmdExited = false;
        }
    }

    /**
     * 配置设备。
     * 
     * @param wifiPwd
     *            设备要连接的WIFI密码
     * @param wifiSsid
     *            设备要连接的WIFI的SSID
     * @param devKey
     *            设备的Key
     * @param serverAddr
     *            设备要连接的服务器地址，IPv4格式 {@code host:port}
     * @param qrCode
     *            设备二维码
     */
    public void smartLinkConfig(String wifiPwd, String wifiSsid, String devKey, String serverAddr,
        String qrCode) {
        if (!initialized) {
            notifyResult(18);
            return;
        }

        if (null == callback) {
            notifyResult(23);
            return;
        }

        if (TextUtils.isEmpty(wifiPwd) || TextUtils.isEmpty(devKey)
            || TextUtils.isEmpty(serverAddr) || TextUtils.isEmpty(qrCode)) {
            notifyResult(21);
            return;
        }
        // The device key must be exactly 16 characters; any other length reports 21, just like an
        // empty argument.
        if (devKey.length() != 16) {
            notifyResult(21);
            return;
        }
        IotpQRCode iotpQRCode = new IotpQRCode(qrCode);
        if (!iotpQRCode.isLegal()) {
            notifyResult(1);
            return;
        }

        // Later steps split serverAddr on ':' and read parts 0 and 1, so it must be in host:port
        // form.
        this.serverAddr = serverAddr;
        this.deviceKey = devKey;
        deviceMac = iotpQRCode.getDevId();

        wifiType = iotpQRCode.getWifiType();
        // 只处理无线类型 2。
        switch (iotpQRCode.getWifiType()) {
            case 2:
                // 开始入网流程。
                // 开启90 秒定时器，一定时间内，没有相应的话，回调给用户超时结果。
                Log.d(TAG, "startSmartLinkTimeoutTimer");
                // Cancels any timer left from an earlier call so that only one timeout is pending.
                dismissTimeoutTimer();
                smartLinkTimer = new Timer();
                smartLinkTimer.schedule(new SmartLinkTimeoutTask(this), SMARTLINK_TIMEOUT);

                // 入网流程
                MulticastSmartLinker.getInstance().setOnSmartLinkListener(
                    new SmartLinkListener(this));
                try {
                    MulticastSmartLinker.getInstance().start(mContext, deviceMac, wifiSsid, wifiPwd);
                } catch (Exception e) {
                    notifyResult(25);
                    MulticastSmartLinker.getInstance().stop();
                    e.printStackTrace();
                }
                break;
            default:
                notifyResult(22);
                break;
        }

    }

    public void unInit() {
        if (initialized) {
            switch (wifiType) {
                case 2:
                    if (null != atCommand) {
                        if (!cmdExited) {
                            // Marked before the thread starts so that a second unInit or the
                            // timeout paths do not exit again.
                            cmdExited = true;
                            new ExitCmdThread(this).start();
                            notifyResult(27);
                        }
                    } else {
                        MulticastSmartLinker.getInstance().stop();
                        notifyResult(27);
                    }
                    break;
                default:
                    break;
            }
            // A timeout task that fires after this sees initialized as false and reports nothing.
            initialized = false;
        }
    }
}
