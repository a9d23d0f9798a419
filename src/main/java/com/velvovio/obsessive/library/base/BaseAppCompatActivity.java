/*
 * Gives each screen a fixed start-up order and teardown. onCreate applies the enter transition,
 * passes intent extras to the subclass, optionally registers with EventBus, joins BaseAppManager,
 * records screen metrics, sets and binds the layout, starts listening for connectivity changes and
 * finally calls initViewsAndEvents. onDestroy undoes the binding, the receiver, the EventBus
 * registration and the manager entry, while finish plays the exit transition. Subclasses answer
 * the abstract hooks, and the loading, error and network-error toggles act only when
 * getLoadingTargetView gave a view.
 */
package com.velvovio.obsessive.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.loading.VaryViewHelperController;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the shop's screens: reads the extras, sets the layout and binds its views, measures the
 * screen, optionally joins the EventBus, reports network changes and plays the chosen transition.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 屏幕宽高与密度
     */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    /**
     * Same object as this, kept as a Context for subclasses.
     */
    protected Context mContext = null;

    /**
     * Set only when getLoadingTargetView returns a view; while it is null, the toggle methods do
     * nothing.
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    private Unbinder mUnbinder;
    private BroadcastReceiver mNetChangeReceiver;

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        mContext = this;

        // Extras are handed over before the layout and initViewsAndEvents run, so subclasses can
        // read them there; with no extras, getBundleExtras is not called.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            getBundleExtras(extras);
        }

        // The subscriber method is onEventMainThread below, so any subclass can register even
        // without @Subscribe methods of its own.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        BaseAppManager.getInstance().addActivity(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;

        if (isApplyKitKatTranslucency() || isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // A layout id of 0 fails fast; the id is read twice, so getContentViewLayoutID must return
        // the same value each time.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        // Runs on each connectivity broadcast while the screen lives and sorts it into connected,
        // with the network type, or disconnected.
        mNetChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetUtils.isNetworkAvailable(context)) {
                    onNetworkConnected(NetUtils.getAPNType(context));
                } else {
                    onNetworkDisConnected();
                }
            }
        };
        registerReceiver(mNetChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Called last, so views are bound, extras are read and the receiver is registered when the
        // subclass starts.
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so that the layout's views exist; the Unbinder
        // is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        // A layout without a Toolbar under R.id.toolbar simply gets no back handling here.
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // getLoadingTargetView is asked after binding, so it may return a bound view.
        if (null != getLoadingTargetView()) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
    }

    @Override
    public void finish() {
        // The screen leaves the manager here and again in onDestroy; the second removal finds
        // nothing and does nothing.
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering relies on isBindEventBusHere answering as it did in onCreate; a different
        // answer leaves a registration behind or unregisters one never made.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mNetChangeReceiver != null) {
            unregisterReceiver(mNetChangeReceiver);
            mNetChangeReceiver = null;
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Also removes screens that are destroyed without going through finish.
        BaseAppManager.getInstance().removeActivity(this);
    }

    private void overrideTransition(boolean enter) {
        // A null mode means no custom animation in either direction.
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
            case RIGHT:
                // On entering only the incoming animation is set, and on leaving only the outgoing
                // one; LEFT and RIGHT share the same pair.
                overridePendingTransition(enter ? R.anim.activity_enter : 0, enter ? 0 : R.anim.activity_exit);
                break;
            case TOP:
                overridePendingTransition(enter ? R.anim.top_in : 0, enter ? 0 : R.anim.top_out);
                break;
            case BOTTOM:
                overridePendingTransition(enter ? R.anim.bottom_in : 0, enter ? 0 : R.anim.bottom_out);
                break;
            case SCALE:
            case FADE:
                // SCALE and FADE both use the platform fade in and out, the same for entering and
                // for leaving.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers every EventCenter on the main thread, so onPubEvent may touch
     * views; null events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onPubEvent(eventCenter);
        }
    }

    /**
     * 启动页面
     */
    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 在加载目标 view 的位置显示/隐藏加载中
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        // Calling any toggle with false restores the target view's original content.
        if (null == mVaryViewHelperController) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showLoading(msg);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 在加载目标 view 的位置显示/隐藏错误信息
     */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (null == mVaryViewHelperController) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showError(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 在加载目标 view 的位置显示/隐藏网络错误
     */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (null == mVaryViewHelperController) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showNetworkError(onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 传入的 extras
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * 布局 id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * EventBus 事件
     */
    protected abstract void onPubEvent(EventCenter eventCenter);

    /**
     * 显示加载/错误的目标 view,可为 null
     */
    protected abstract View getLoadingTargetView();

    /**
     * 初始化 view 与事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 网络已连接
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    /**
     * 网络已断开
     */
    protected abstract void onNetworkDisConnected();

    /**
     * 是否使用 KitKat 半透明
     */
    protected abstract boolean isApplyKitKatTranslucency();

    /**
     * 是否使用半透明状态栏
     */
    protected abstract boolean isApplyStatusBarTranslucency();

    /**
     * 是否注册 EventBus
     */
    protected abstract boolean isBindEventBusHere();

    /**
     * 是否使用自定义切换动画
     */
    protected abstract boolean toggleOverridePendingTransition();

    /**
     * 切换动画类型
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();
}
