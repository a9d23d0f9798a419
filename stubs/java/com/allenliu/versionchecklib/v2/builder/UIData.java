/* Stand-in for the version check library's UIData: the text shown in an upgrade dialog, kept in a
 * Bundle (Bundle itself is final, so it is held rather than extended). */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {

    private static final String KEY_CONTENT = "content";

    private final Bundle versionBundle = new Bundle();

    public String getContent() {
        return versionBundle.getString(KEY_CONTENT);
    }
}
