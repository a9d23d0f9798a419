/*
 * Drives a lifecycle for fragments that load their data only when shown. setUserVisibleHint,
 * onActivityCreated, onResume and onPause feed the one-shot flags isFirstVisible,
 * isFirstInvisible, isFirstResume and isPrepared. initPrepare turns the pair "view ready" plus
 * "page shown" into one onFirstUserVisible call. After the view is created, onViewCreated binds
 * ButterKnife views, builds the loading/error controller and reads the screen metrics before it
 * hands over to initViewsAndEvents. EventBus registration lasts from onCreate to onDestroy, and
 * non-null posts reach onPubEvent on the main thread.
 */
package com.velvovio.obsessive.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.loading.VaryViewHelperController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment base that loads lazily: onFirstUserVisible runs once the fragment is both created and
 * shown to the user (in a ViewPager, when its page is selected), then onUserVisible and
 * onUserInvisible follow each later change.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * 屏幕宽高与密度
     */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    /**
     * Set in onAttach; null before that.
     */
    protected Context mContext = null;

    /**
     * Lets onResume skip the resume that follows creation.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    /**
     * Stays true once set, so every initPrepare call after the first one runs onFirstUserVisible.
     */
    private boolean isPrepared;

    /**
     * Null when getLoadingTargetView returns null; the toggle methods then do nothing.
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBindEventBusHere must give the same answer here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no layout of its own; the Fragment default is used instead.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound first so the view fields are set before initViewsAndEvents reads them; the
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        if (null != getLoadingTargetView()) {
            // Built before initViewsAndEvents so toggleShowLoading and the other toggles already
            // work inside it.
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the size of the activity's default display in pixels, for example 1080 wide and
        // 1920 high at density 3.0.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;

        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When setUserVisibleHint(true) came before this point, it made the first initPrepare
        // call, so this call runs onFirstUserVisible; otherwise this call only sets isPrepared.
        initPrepare();
        // A fragment shown outside a ViewPager never gets a visibility hint: it counts as visible now.
        if (isFirstVisible && getUserVisibleHint()) {
            isFirstVisible = false;
            // getUserVisibleHint is true by default, so for such a fragment this second call runs
            // onFirstUserVisible at once.
            initPrepare();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after creation, where the first showing is already handled
        // through initPrepare.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Later resumes count as becoming visible again, but only when this page's visibility hint
        // is true.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause of the visible page reports onUserInvisible, the first pause included.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first true hint may come before the view exists; initPrepare then only marks it,
            // and onActivityCreated makes the call that runs onFirstUserVisible.
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            // A ViewPager gives pages that are not selected a false hint, so onFirstUserInvisible
            // can run before this fragment was ever visible.
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * Runs onFirstUserVisible on the second call: one call comes from the view being ready, the
     * other from the fragment being shown.
     */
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
        // Null after an earlier unbind; if the view is created again, onViewCreated binds anew.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers on the main thread, so onPubEvent may touch views; null events are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onPubEvent(eventCenter);
        }
    }

    /**
     * 第一次对用户不可见
     */
    protected void onFirstUserInvisible() {
    }

    /**
     * 在加载目标 view 的位置显示/隐藏加载中
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        // There is nothing to show on when getLoadingTargetView gave null.
        if (null == mVaryViewHelperController) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showLoading(msg);
        } else {
            // restore puts the original target view back in its place.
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
     * 第一次对用户可见(适合加载数据)
     */
    protected abstract void onFirstUserVisible();

    /**
     * 再次对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onUserInvisible();

    /**
     * 显示加载/错误的目标 view,可为 null
     */
    protected abstract View getLoadingTargetView();

    /**
     * 初始化 view 与事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 布局 id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * EventBus 事件
     */
    protected abstract void onPubEvent(EventCenter eventCenter);

    /**
     * 是否注册 EventBus
     */
    protected abstract boolean isBindEventBusHere();
}
