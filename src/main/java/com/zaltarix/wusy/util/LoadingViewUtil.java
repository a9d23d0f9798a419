package com.zaltarix.wusy.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.R;

/**
 * Builds, shows and hides the small spinner dialogs with a message used while a request runs.
 * The dialogs cannot be cancelled by the user.
 */
public class LoadingViewUtil {
    private static volatile LoadingViewUtil instance;

    private LoadingViewUtil() {
    }

    public static LoadingViewUtil getInstance() {
        if (instance == null) {
            synchronized (LoadingViewUtil.class) {
                if (instance == null) {
                    instance = new LoadingViewUtil();
                }
            }
        }
        return instance;
    }

    public Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    public void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * May be called from any thread; Dialog.dismiss hands the work to the dialog's own thread.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
