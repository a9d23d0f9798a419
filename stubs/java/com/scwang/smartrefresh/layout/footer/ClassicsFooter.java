/* Stand-in for the pull-to-refresh layout library's ClassicsFooter: a load-more footer with a small
 * progress icon beside a line of text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows a fixed "Loading…" text and a progress icon in every state, unlike the library's footer,
 * which changes its text and arrow as loading proceeds.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar mProgressView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(0, padding, 0, padding);
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        TextView title = new TextView(context);
        title.setText("Loading…");
        title.setPadding(padding / 2, 0, 0, 0);
        addView(mProgressView);
        addView(title);
        setDrawableSize(20);
    }

    /** Size of the progress icon, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        mProgressView.setLayoutParams(new LayoutParams(size, size));
        return this;
    }
}
