/*
 * Sets up a presenter-backed fragment in a fixed order. onCreateView inflates getLayout() against
 * the container, and onViewCreated calls initInject, which must fill mPresenter. The presenter is
 * then attached before initEventAndData, and onDestroyView detaches it. The visibility callbacks
 * use the same flags as a lazy fragment: setUserVisibleHint and onActivityCreated each call
 * initPrepare, and the second call runs onFirstUserVisible. The class also offers a shared wait
 * dialog, a title-bar helper, a camera permission check and a Dagger fragment component.
 */
package com.zaltarix.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.app.AndroidApplication;
import com.zaltarix.di.component.DaggerFragmentComponent;
import com.zaltarix.di.component.FragmentComponent;
import com.zaltarix.di.module.FragmentModule;
import com.zaltarix.ui.dialog.WaitDialog;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment base, the twin of BaseActivity: inflates getLayout(), injects and attaches the presenter,
 * then runs initEventAndData(). Inside a ViewPager it also tells when the page is first shown
 * (onFirstUserVisible, once the view exists), shown again (onUserVisible, also when its screen
 * comes back to the front) and hidden (onFirstUserInvisible, then onUserInvisible).
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView, EasyPermissions.PermissionCallbacks {
    @Inject
    public T mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Created by the first showLoadingView and reused afterwards.
     */
    protected WaitDialog baseWaitDialog;

    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isPrepared;
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container's layout params apply, and the fragment manager
        // adds the view itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initInject must assign mPresenter before the null check below; a fragment left without a
        // presenter skips both attach and detach.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs after attachView, so presenter calls made here already have a view.
        initEventAndData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an earlier setUserVisibleHint(true), this call only sets isPrepared, and a
        // fragment that never gets that hint never gets onFirstUserVisible.
        initPrepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation and is not reported; later resumes of the visible page
        // call onUserVisible.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first true hint may come before the view exists, so it goes through initPrepare
            // instead of calling onFirstUserVisible directly.
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            // Pages that a ViewPager does not select get false first, so onFirstUserInvisible can
            // run before the page was ever shown.
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /** The first time both the view exists and the page is shown. */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached together with the view; onViewCreated attaches it again if the view is
        // recreated.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onFirstUserInvisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * Builds a new component on each call, tied to the application component and to this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .applicationComponent(AndroidApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected void setSimulateToolBar(int title) {
        setSimulateToolBar(getResources().getString(title));
    }

    /** Sets the title of the page's own title bar, when its layout has one. */
    protected void setSimulateToolBar(String title) {
        setSimulateToolBar(title, true);
    }

    /** The same, with the back arrow shown or hidden (a tab page has nowhere to go back to). */
    protected void setSimulateToolBar(String title, boolean showBack) {
        View root = getView();
        // Nothing to do before onCreateView has returned a view or after the view is destroyed.
        if (root == null) {
            return;
        }
        TextView titleName = root.findViewById(R.id.title_text);
        ImageView titleBack = root.findViewById(R.id.back_icon);
        if (titleName != null) {
            titleName.setText(title);
        }
        if (titleBack != null) {
            titleBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // Back goes through the activity's onBackPressed.
            titleBack.setOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    public boolean hasCameraPermission() {
        // Needs mContext, which is set in onAttach.
        return EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoadingView(@NonNull Context context, String text, boolean isCancelable) {
        // The first call's context is kept; later calls reuse the same dialog, even when they pass
        // another context.
        if (baseWaitDialog == null) {
            baseWaitDialog = new WaitDialog(context);
        }
        baseWaitDialog.setCancelable(isCancelable);
        // Empty text keeps whatever text the dialog already shows.
        if (!TextUtils.isEmpty(text)) {
            baseWaitDialog.setWaitText(text);
        }
        baseWaitDialog.show();
    }

    @Override
    public void hideLoadingView() {
        // Does nothing when showLoadingView was never called.
        if (baseWaitDialog != null) {
            baseWaitDialog.dismiss();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
