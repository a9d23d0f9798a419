/*
 * Gives every screen a common start-up and tear-down built on Fragmentation's SupportActivity.
 * onCreate sets the layout from getLayout, binds views with ButterKnife, lets the subclass fill
 * the injected fields in initInject, attaches the presenter, registers the activity with the
 * application, sets the status bar and only then calls initEventAndData, so a subclass can use its
 * views and presenter there. onDestroy reverses this: it unregisters the stored receiver, detaches
 * the presenter and removes the activity from the application. The class also shows a wait dialog,
 * checks runtime permissions through EasyPermissions and registers a broadcast receiver for a
 * growing set of actions.
 */
package com.zaltarix.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类封装dagger引入，View层次权限控制
 */
public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity implements BaseView, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Distinct request codes from 122 to 126, so the requestCode passed to the permission
     * callbacks can be matched to one request.
     */
    public static final int CAMERA_PERM = 123;   //摄像头
    public static final int CONTACTS_PERM = 124; //联系人
    public static final int AUDIO_RECORD_PERM = 125; //录音
    public static final int LOCATION_PERM = 122;//位置
    public static final int PHONE_INFO_PERM = 126;//手机IMEI号
    /**
     * hasLocationPermission returns true only when both fine and coarse location are granted.
     */
    public static final String[] PERMISSION_LOCATIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};//位置权限
    /**
     * hasPhoneInfoPermission returns true only when all four are granted, storage and camera
     * included.
     */
    public static final String[] PERMISSION_PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Set to this in onCreate, so it is null until then.
     */
    protected Activity baseActivity;
    @Inject
    protected  Navigator navigator;
    /**
     * Set by addBroadcastAction; while null, onDestroy skips unregistering.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Created on first use and then kept, so actions from earlier addBroadcastAction calls stay in
     * it.
     */
    private IntentFilter intentFilter;
    @Inject
    public T mPresenter;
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
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayout());
        ButterKnife.bind(this);
        baseActivity = this;
        // Injection must run before the null check below, or mPresenter is still null and is never
        // attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        AndroidApplication.getInstance().addActivity(this);
        setTranslucentStatus();
        initEventAndData();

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
        // Both views are optional; a layout without back_icon or title_text is left unchanged. The
        // back icon uses the same back handling as the system key, through onBackPressedSupport.
        ImageView titleBack = findViewById(R.id.back_icon);
        TextView titleName = findViewById(R.id.title_text);
        if (titleName != null) {
            titleName.setText(title);
        }
        if (titleBack != null) {
            titleBack.setOnClickListener(view -> onBackPressedSupport());
        }
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /**
     * Builds a new component on every call from the application-wide component and an
     * ActivityModule for this activity.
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
        super.onDestroy();
        // Only the receiver stored by the latest addBroadcastAction call is unregistered here.
        if (null != broadcastReceiver)
            unregisterReceiver(broadcastReceiver);
        if (mPresenter != null) mPresenter.detachView();
        AndroidApplication.getInstance().removeActivity(this);
    }

    /**
     * 沉浸式状态栏
     */
    protected void setTranslucentStatus() {
        // On API 19 and up the window gets a translucent status bar, which lets the layout draw
        // beneath it.
        if (Build.VERSION.SDK_INT >= 19) {//19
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
        // Only dismisses the dialog; the object is kept until the next showLoadingView replaces
        // it.
        if (baseWaitDialog != null) {
            baseWaitDialog.dismiss();
        }
    }

    @Override
    public void showLoadingView(@NonNull Context context, String message, boolean cancelable) {
        // Any earlier dialog is dismissed and a new one is built for the given context, so two
        // calls never leave two dialogs on screen.
        if (baseWaitDialog != null) baseWaitDialog.dismiss();
        initWaitDialog(context);
        baseWaitDialog.setCancelable(cancelable);
        // A null or empty message skips setWaitText, so the dialog keeps the text it was built
        // with.
        if (!TextUtils.isEmpty(message)) {
            baseWaitDialog.setWaitText(message);
        }
        baseWaitDialog.show();
    }

    private void initWaitDialog(Context context) {
        baseWaitDialog = new WaitDialog(context);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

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

    /**
     * Each has* method only checks the current grants and never asks the user.
     */
    public boolean hasContactsPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS);
    }

    public boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    public boolean hasRecordAudioPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, PERMISSION_LOCATIONS);
    }

    public boolean hasPhoneInfoPermission() {
        return EasyPermissions.hasPermissions(this, PERMISSION_PHONE);
    }

    /**
     * Each call adds the given actions to the shared filter and registers mReceiver for every
     * action added so far. For example, a call with [A] followed by a call with [B] registers the
     * second receiver for both A and B. action must not be null.
     */
    public void addBroadcastAction(ArrayList<String> action, BroadcastReceiver mReceiver) {
        this.broadcastReceiver = mReceiver;
        if (null == intentFilter) {
            intentFilter = new IntentFilter();
        }
        for (int i = 0; i < action.size(); i++) {
            intentFilter.addAction(action.get(i));
        }
        registerReceiver(mReceiver, intentFilter);
    }

}
