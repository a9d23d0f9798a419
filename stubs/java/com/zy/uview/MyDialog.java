/* Stand-in for the private UI library's MyDialog: an alert dialog with a title, a message and confirm /
 * cancel buttons. */
package com.zy.uview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyDialog {

    /**
     * themeResId 0 uses the context's default dialog theme. A null title or cancel label leaves that
     * part out. Confirm passes the message to confirm(); the cancel button, Back or a touch outside call
     * cancel().
     */
    public static void showAlertView(Context context, int themeResId, String title, final String content,
                                     String ok, String cancel, final OnAlertViewClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        if (ok != null) {
            builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.confirm(content);
                    }
                }
            });
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        builder.show();
    }

    public interface OnAlertViewClickListener {
        void confirm(String content);

        void cancel();
    }
}
