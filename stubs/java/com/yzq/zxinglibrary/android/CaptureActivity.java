/* Stand-in for the QR scanner library's CaptureActivity. Scanning needs a camera device, which this
 * stand-in does not drive: it finishes at once with RESULT_CANCELED and no "codedContent" extra. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
