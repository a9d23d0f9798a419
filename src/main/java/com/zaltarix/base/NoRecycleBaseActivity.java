/*
 * Runs the same start-up and tear-down steps as BaseActivity but without ButterKnife binding or
 * broadcast handling, so a subclass looks up its own views. onCreate sets the layout, runs
 * initInject, attaches the presenter, registers with the application, sets the status bar, calls
 * initEventAndData and then makes sure a wait dialog owned by this activity exists. onDestroy
 * dismisses that dialog before the activity goes away, then detaches the presenter and unregisters
 * from the application. Three permission callbacks log, and onPermissionsDenied does nothing.
 */
package com.zaltarix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.app.AndroidApplication;
import com.zaltarix.di.component.ActivityComponent;
import com.zaltarix.di.component.DaggerActivityComponent;
import com.zaltarix.di.module.ActivityModule;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.ui.dialog.WaitDialog;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类封装dagger引入，View层次权限控制
 */
public abstract class NoRecycleBaseActivity<T extends BasePresenter> extends SupportActivity implements BaseView, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    protected Activity baseActivity;
    @Inject
    protected  Navigator navigator;
    /**
     * Protected here, so only subclasses and classes in this package can reach it; it is null when
     * initInject does not fill it.
     */
    @Inject
    protected T mPresenter;
    protected WaitDialog baseWaitDialog;

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        baseActivity = this;
        // Must come before the presenter check, or mPresenter is still null and is never attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        AndroidApplication.getInstance().addActivity(this);
        setTranslucentStatus();
        initEventAndData();
        // Runs after initEventAndData, so a dialog already created there by showLoadingView is
        // kept by the null check in initWaitDialog().
        initWaitDialog();
    }

    private void initWaitDialog() {
        // Builds the dialog only once and leaves any existing dialog in place.
        if (baseWaitDialog == null) {
            baseWaitDialog = new WaitDialog(this);
        }
    }

    /*****
     * 设置带标题栏导航的页面
     * @param title
     */
    protected void setSimulateToolBar(int title) {
        setSimulateToolBar(getResources().getString(title));
    }

    /*****
     * 设置带标题栏导航的页面
     * @param title
     */
    protected void setSimulateToolBar(String title) {
        ImageView titleBack = findViewById(R.id.back_icon);
        TextView titleName = findViewById(R.id.title_text);
        if (titleName != null) {
            titleName.setText(title);
        }
        if (titleBack != null) {
            titleBack.setOnClickListener(view -> onBackPressedSupport());
        }
    }


    /****
     * 初始化依赖注入器
     */
    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /**
     * Each call builds a new component from the application component and this activity's module.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .applicationComponent(AndroidApplication.getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first closes any showing dialog while the activity's window still exists.
        hideLoadingView();
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        AndroidApplication.getInstance().removeActivity(this);
    }

    /**
     * 沉浸式状态栏
     */
    protected void setTranslucentStatus() {
        // API 19 and 20 get a translucent status bar. API 21 and up clear that flag and ask for a
        // fullscreen, stable layout, so content draws behind the status bar.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {//19
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= 21) { //5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void showError(String reason) {
    }

    @Override
    public void hideLoadingView() {
        if (baseWaitDialog != null) {
            baseWaitDialog.dismiss();
        }
    }

    @Override
    public void showLoadingView(@NonNull Context context, String message, boolean cancelable) {
        // Dismisses the old dialog and builds a new one for the given context on every call, so a
        // context other than this activity gets a dialog of its own.
        initWaitDialog(context);
        baseWaitDialog.setCancelable(cancelable);
        if (!TextUtils.isEmpty(message)) {
            baseWaitDialog.setWaitText(message);
        }
        baseWaitDialog.show();
    }

    private void initWaitDialog(Context context) {
        if (baseWaitDialog != null) {
            baseWaitDialog.dismiss();
        }
        baseWaitDialog = new WaitDialog(context);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.e("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        Logger.e("onRationaleAccepted");
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Logger.e("onRationaleDenied");

    }

}
