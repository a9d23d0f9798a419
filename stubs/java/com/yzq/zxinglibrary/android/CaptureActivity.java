/* Stand-in for the QR scanner library's CaptureActivity. Scanning needs a camera device, which this
 * stand-in does not drive: it hands back, as "codedContent", the code a run or test gives in the
 * system property "scanner.code", and with none it finishes at once with RESULT_CANCELED. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("scanner.code");
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        }
        finish();
    }
}
