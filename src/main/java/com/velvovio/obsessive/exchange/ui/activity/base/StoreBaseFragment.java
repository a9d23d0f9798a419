/*
 * Gives the store's fragments the same StoreBaseView answers, built on BaseLazyFragment's toggle
 * helpers. The dialog and the toast need a host activity and do nothing while the fragment is
 * detached. The loading dialog is tied to the fragment's view and is dismissed when that view is
 * destroyed.
 */
package com.velvovio.obsessive.exchange.ui.activity.base;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvovio.obsessive.exchange.view.base.StoreBaseView;
import com.velvovio.obsessive.library.base.BaseLazyFragment;

/**
 * Base of the store's fragments: the StoreBaseView answers on top of BaseLazyFragment.
 */
public abstract class StoreBaseFragment extends BaseLazyFragment implements StoreBaseView {

    /**
     * Created with the host activity at first use and reused on later calls.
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
        // Returns quietly when the fragment is detached (getActivity() is null) or its host is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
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
        // A toast needs a context, so nothing is shown while the fragment is detached.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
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
    public void onDestroyView() {
        // Dismissed when the view goes rather than when the fragment is destroyed, so no dialog
        // stays over a screen whose views are gone. The dialog object is kept and reused if the
        // view is recreated.
        hideLoadingDialog();
        super.onDestroyView();
    }
}
