/* Stand-in for the map SDK's SDKInitializer: nothing to set up, as no map service is reached. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
