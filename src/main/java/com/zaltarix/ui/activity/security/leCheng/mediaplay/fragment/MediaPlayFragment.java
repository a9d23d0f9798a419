package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lechange.opensdk.LCOpenSDK_PlayWindow;
import com.lechange.opensdk.listener.LCOpenSDK_EventListener;
import com.zaltarix.ui.activity.security.leCheng.mediaplay.LeChengMediaPlayActivity;

/**
 * Base of the LeCheng player fragments. The subclass inflates its page and hands over the video
 * frame (mSurfaceParentView), the loading view and the replay tip; this class keeps the play
 * window, turns the video to full screen in landscape, follows the phone's rotation once
 * startListener is called, and registers itself with the host so that Back first leaves full
 * screen.
 */
public abstract class MediaPlayFragment extends Fragment {

    public enum ORIENTATION {
        isPortRait, isLandScape
    }

    /**
     * Implemented by the host activity: the fragment passed last gets the Back presses first.
     */
    public interface BackHandlerInterface {
        void setSelectedFragment(MediaPlayFragment backHandledFragment);
    }

    protected LCOpenSDK_PlayWindow mPlayWin = new LCOpenSDK_PlayWindow();
    protected LCOpenSDK_EventListener listener;
    /**
     * Posts UI work from the SDK callbacks to the main thread.
     */
    protected Handler mHander;
    protected ViewGroup mSurfaceParentView;
    protected LeChengProgressDialog mLeChengProgressDialog;
    protected TextView mReplayTip;
    /**
     * The orientation the screen was last asked to take, by the full-screen button or by turning
     * the phone.
     */
    protected ORIENTATION mOrientation = ORIENTATION.isPortRait;

    private OrientationEventListener mOrientationListener;
    /**
     * The orientation zone the phone was last seen in; only a change of zone turns the screen, so
     * a button press is not undone while the phone is held still.
     */
    private ORIENTATION mSensorOrientation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHander = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandlerInterface) {
            ((BackHandlerInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if (mHander != null) {
            mHander.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Turns the screen with the phone: about 90 or 270 degrees gives landscape, about 0 portrait.
     */
    protected void startListener() {
        if (getActivity() == null || mOrientationListener != null) {
            return;
        }
        mOrientationListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int degrees) {
                ORIENTATION zone;
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                } else if ((degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300)) {
                    zone = ORIENTATION.isLandScape;
                } else if (degrees < 30 || degrees > 330) {
                    zone = ORIENTATION.isPortRait;
                } else {
                    return;
                }
                if (zone == mSensorOrientation) {
                    return;
                }
                mSensorOrientation = zone;
                Activity activity = getActivity();
                if (zone != mOrientation && activity != null) {
                    mOrientation = zone;
                    activity.setRequestedOrientation(zone == ORIENTATION.isLandScape
                            ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetViews(newConfig);
    }

    /**
     * Landscape: no title bar, no status bar, the video fills the screen. Portrait: title and
     * status bar back, the video at full width and 16:9.
     */
    protected void resetViews(Configuration newConfig) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (activity instanceof LeChengMediaPlayActivity) {
            ((LeChengMediaPlayActivity) activity).toggleTitle(!landscape);
        }
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mSurfaceParentView != null) {
            ViewGroup.LayoutParams params = mSurfaceParentView.getLayoutParams();
            DisplayMetrics metric = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            params.width = metric.widthPixels;
            params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : metric.widthPixels * 9 / 16;
            mSurfaceParentView.setLayoutParams(params);
        }
    }

    /**
     * Back in full screen returns to portrait and is consumed; otherwise the host handles it.
     */
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null && (mOrientation == ORIENTATION.isLandScape
                || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            mOrientation = ORIENTATION.isPortRait;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * Shows the loading view with the given text and hides the replay tip.
     */
    protected void showLoading(int res) {
        if (mReplayTip != null) {
            mReplayTip.setVisibility(View.GONE);
        }
        if (mLeChengProgressDialog != null && isAdded()) {
            mLeChengProgressDialog.setStart(getString(res));
        }
    }

    /**
     * Stops the loading view and puts the error text on the replay tip, which restarts the play
     * when tapped.
     */
    protected void showErrorTip(int res) {
        if (mLeChengProgressDialog != null) {
            mLeChengProgressDialog.setStop();
        }
        if (mReplayTip != null) {
            mReplayTip.setVisibility(View.VISIBLE);
            mReplayTip.setText(res);
        }
    }

    public void toast(int res) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(String msg) {
        if (getActivity() != null && msg != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A toast with an image above the text, in the middle of the screen.
     */
    public void toastWithImg(String msg, int imgRes) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        ImageView image = new ImageView(activity);
        image.setImageResource(imgRes);
        content.addView(image);
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(0, padding / 2, 0, 0);
        content.addView(text);
        Toast toast = new Toast(activity);
        toast.setView(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
