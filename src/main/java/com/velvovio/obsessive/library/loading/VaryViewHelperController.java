package com.velvovio.obsessive.library.loading;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, error or network-error view in place of the loading target view.
 */
public class VaryViewHelperController {
    private final IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * A new layout is built on every call; the text line is left out when msg is null or empty.
     */
    public void showLoading(String msg) {
        LinearLayout layout = newLayout();
        layout.addView(new ProgressBar(helper.getContext()));
        if (!TextUtils.isEmpty(msg)) {
            layout.addView(newText(msg));
        }
        helper.showLayout(layout);
    }

    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        LinearLayout layout = newLayout();
        layout.addView(newText(TextUtils.isEmpty(errorMsg) ? "加载失败" : errorMsg));
        if (onClickListener != null) {
            // The whole message area is the click target, for example for a retry.
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        showError("网络不可用,请检查网络设置", onClickListener);
    }

    public void restore() {
        helper.restoreView();
    }

    /**
     * Vertical, with its children centred, so the spinner and the text stack in the middle.
     */
    private LinearLayout newLayout() {
        LinearLayout layout = new LinearLayout(helper.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private TextView newText(String msg) {
        TextView tv = new TextView(helper.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(msg);
        return tv;
    }
}
