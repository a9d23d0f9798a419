package com.zaltarix.ui.widgets.wheelview.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltarix.R;

/**
 * Base of the bottom pickers. Subclasses inflate their content into contentContainer; show()
 * lays the picker over the activity's content with a dimmed backdrop and slides it in from the
 * bottom, dismiss() slides it out and removes it. A tap on the backdrop dismisses it while the
 * picker is cancelable. The context must be an Activity.
 */
public class BasePickerView {
    protected ViewGroup contentContainer;
    private final Context context;
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final Animation inAnim;
    private final Animation outAnim;
    private boolean cancelable = true;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, decorView, false);
        contentContainer = rootView.findViewById(R.id.content_container);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        inAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_out);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(inAnim);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view while its animation is still being drawn is deferred to the
                // next frame.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        dismissing = false;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
