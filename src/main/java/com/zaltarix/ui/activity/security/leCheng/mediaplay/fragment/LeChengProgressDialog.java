package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator laid over the LeCheng video: a spinner with a line of text, shown by
 * setStart and hidden by setStop.
 */
public class LeChengProgressDialog extends LinearLayout {
    private final TextView mText;

    public LeChengProgressDialog(Context context) {
        this(context, null);
    }

    public LeChengProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        addView(mText);
    }

    public void setStart(CharSequence text) {
        mText.setText(text);
        setVisibility(VISIBLE);
    }

    public void setStop() {
        setVisibility(GONE);
    }
}
