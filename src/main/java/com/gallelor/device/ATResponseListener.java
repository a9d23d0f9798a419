/*
 * Steps the device through command-mode configuration as the AT command object calls back.
 * Entering command mode starts the host step, and each echoed value starts the next one: host,
 * then port, then device key, then reboot. Every next command runs on a new thread built from this
 * listener, which reads serverAddr, deviceKey and atCommand from the shared driver. A failure
 * reports a result code and ends the chain, and leaving command mode reports 0.
 */
package com.gallelor.device;

import android.text.TextUtils;
import android.util.Log;

import com.gallelor.hf.all.model.ATCommandListener;
import com.gallelor.hf.all.model.NetworkProtocol;

final class ATResponseListener implements ATCommandListener {
    
    final GalleLorDriver driver;
    
    ATResponseListener(GalleLorDriver driver) {
        this.driver = driver;
    }
    
    @Override
    public final void onResponse(String response) {
        Log.e(GalleLorDriver.TAG, "AT_Response = " + response);
        if (response.equals("+ok\r\n\r\n")) {
            // 忽略的字符串。
            return;
        }
        if (response.startsWith("+ok=")) {
            // The response starts with the separator, so split gives an empty first part:
            // "+ok=8080\r\n\r\n" gives parts[1] "8080\r\n\r\n". A second "+ok=" followed by text
            // would give three parts, and the response is then dropped.
            String[] parts = response.split("\\+ok=");
            if (parts.length == 2) {
                // The stripped value is matched, ignoring case, against the host, then the port,
                // then the key; the first match picks the step and any other value is ignored.
                if ((parts[1].replace("\r\n\r\n", "")).equalsIgnoreCase(driver.serverAddr.split(":")[0])) {
                    // 服务器IP设置成功。
                    onConfigServerIp(response);
                    return;
                } else if ((parts[1].replace("\r\n\r\n", ""))
                    .equalsIgnoreCase(driver.serverAddr.split(":")[1])) {
                    // 服务器端口设置成功。
                    onConfigServerPort(response);
                    return;
                } else if ((parts[1].replace("\r\n\r\n", "")).equalsIgnoreCase(driver.deviceKey)) {
                    onConfigDeviceKey(response);
                }
            }
        }
    }

    @Override
    public final void onEnterCMDMode(boolean isSuccess) {
        if (isSuccess) {
            // 进入指令集成功，设置服务器IP。
            new ConfigHostThread(this).start();
        } else {
            // 进入指令集失败。
            driver.notifyResult(26);
        }
    }

    @Override
    public final void onExitCMDMode(boolean isSuccess, NetworkProtocol protocol) {
        // Dispose timeout timer.
        driver.dismissTimeoutTimer();
        // Set so that the timeout and unInit paths send no further exit command.
        driver.cmdExited = true;
        // 配置成功，退出指令集成功。
        driver.notifyResult(0);
    }

    @Override
    public final void onConfigDeviceKey(String response) {
        if (TextUtils.isEmpty(response)) {
            // 设备密码设置失败返回空，跳到配置失败
            driver.notifyResult(6);
        } else {
            // 设备密码配置成功，重启设备。
            new ConfigRebootThread(this).start();
        }
    }

    @Override
    public final void onConfigServerIp(String response) {
        if (TextUtils.isEmpty(response)) {
            // 服务器地址设置失败返回空，跳到配置失败。
            driver.notifyResult(5);
        } else {
            // 服务器IP地址配置成功，发送设置命令设置服务器端口。
            new ConfigPortThread(this).start();
        }
    }

    @Override
    public final void onConfigServerPort(String response) {
        if (TextUtils.isEmpty(response)) {
            // 服务器地址设置失败返回空，跳到配置失败。
            driver.notifyResult(5);
        } else {
            // 发送设备密码。
            new ConfigKeyThread(this).start();
        }
    }
}
