/* Stand-in for the QR scanner library's CaptureActivity. Scanning needs a camera device, which this
 * stand-in does not drive: it hands back, as "codedContent", the code that the run or test gives it
 * in the system property "capture.code" (what the camera would have read), and cancels without one. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("capture.code");
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        }
        finish();
    }
}
