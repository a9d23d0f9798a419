/*
 * Gives every store screen the same StoreBaseView answers. Loading, error and network-error calls
 * are passed to BaseAppCompatActivity's toggle helpers, and blocking loads use a ProgressDialog
 * that is created lazily. showError and showException both call toggleShowError with the message
 * and a null third argument. showToast ignores a null or empty message.
 */
package com.velvovio.obsessive.exchange.ui.activity.base;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velvovio.obsessive.exchange.view.base.StoreBaseView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;

/**
 * Base of the store's screens: the StoreBaseView answers (loading view, loading dialog, toast,
 * error and network-error views) on top of BaseAppCompatActivity.
 */
public abstract class StoreBaseActivity extends BaseAppCompatActivity implements StoreBaseView {

    /**
     * Created on the first showLoadingDialog and reused afterwards; it is dismissed in onDestroy.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    public void showLoading(String text) {
        toggleShowLoading(true, text);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void showLoadingDialog(String text) {
        // No dialog is shown for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // A touch outside the dialog does not close it; the back key is not changed here.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling again while the dialog is shown only updates its message.
        mLoadingDialog.setMessage(text);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy(), so the dialog doesn't stay attached to a window that
        // is being destroyed.
        hideLoadingDialog();
        super.onDestroy();
    }
}
