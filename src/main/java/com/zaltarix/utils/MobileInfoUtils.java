/*
 * Sends the user to a phone's auto-start management screen. startManagerOf chooses an explicit
 * activity component from the lowercased Build.MANUFACTURER. If no component is known, or starting
 * it throws ActivityNotFoundException or SecurityException, jumpStartInterface opens this app's
 * details page in system settings instead.
 */
package com.zaltarix.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Phone-specific settings screens.
 */
public class MobileInfoUtils {

    /**
     * Opens the maker's auto-start / background-protection list so the user can add the app to it;
     * on phones without one known here (or when it cannot be opened), the app's own settings page.
     */
    public static void jumpStartInterface(Context context) {
        // Locale.ROOT keeps the lowercasing independent of the device language so the values
        // compare against the cases below; a null manufacturer is replaced with text, because a
        // switch on a null String throws.
        ComponentName component = startManagerOf(Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT));
        if (component != null) {
            try {
                Intent intent = new Intent();
                // NEW_TASK lets the call work from a non-activity context, such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(component);
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                e.printStackTrace();
            }
        }
        // The package URI names this app, so the settings screen opens this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only exact matches count; any other value, including a variant spelling of a listed name,
     * returns null.
     */
    private static ComponentName startManagerOf(String manufacturer) {
        switch (manufacturer) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "huawei":
            case "honor":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            case "meizu":
                return new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
            default:
                return null;
        }
    }
}
