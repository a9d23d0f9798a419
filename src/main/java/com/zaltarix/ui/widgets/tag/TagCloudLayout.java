/*
 * Lays adapter-made tag views out in wrapping rows and rebuilds them whenever the adapter reports
 * a change. setAdapter moves the DataSetObserver registration and calls drawLayout. drawLayout
 * removes every child and adds one view per adapter position, each with a click handler that
 * carries its position. onMeasure and onLayout walk the children with the same wrap rule and skip
 * GONE views, so the measured height matches the rows that are laid out.
 */
package com.zaltarix.ui.widgets.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Flow layout for tags: the adapter's views are placed left to right and wrap onto a new line when
 * the width runs out. A click on a tag goes to the TagItemClickListener with the tag's position;
 * in single mode the clicked tag also becomes the only selected one.
 */
public class TagCloudLayout extends ViewGroup {
    private final int mTagSpacing;
    private final int mLineSpacing;
    private BaseAdapter mAdapter;
    private TagItemClickListener mItemClickListener;
    private boolean mSingle;
    /**
     * Both a change and an invalidation rebuild every tag from scratch, so old views and their
     * click handlers are dropped.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing is 8dp both between tags and between rows, converted for the screen density; at
        // density 2.0 both are 16px.
        mTagSpacing = dp(8);
        mLineSpacing = dp(8);
    }

    private int dp(float value) {
        // The float result is truncated, e.g. 8dp at density 1.33 is 10.64 and becomes 10px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no wrapping limit, so all tags measure into one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children get this layout's own specs, so a single tag can be as wide as the whole
            // layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Wraps only when the line already holds a tag, so a tag wider than the line gets a
            // line of its own. E.g. with a limit of 300 and spacing of 16, tags of 120 and 150 fit
            // (120+16+150=286) and a third tag of 40 wraps.
            if (lineWidth > 0 && lineWidth + mTagSpacing + childWidth > maxLineWidth) {
                // Closes the line: its tallest tag plus the row spacing.
                totalHeight += lineHeight + mLineSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mTagSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            widest = Math.max(widest, lineWidth);
        }
        // The last line gets no trailing spacing; with no visible children this stays 0, so only
        // padding counts.
        totalHeight += lineHeight;
        // An exact width is taken as given; otherwise the width is the widest line plus padding,
        // capped by an AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // This is the same test as in onMeasure. x already includes the spacing after the
            // previous tag, so x + childWidth exceeds maxRight exactly when the measured line
            // width plus spacing plus the new tag exceeds the content width.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mTagSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private void drawLayout() {
        // Every child is discarded first, so getView is always called with a null convertView.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the selected state of every child before setting the clicked one, so
                    // only the clicked tag stays selected; outside single mode, selection is left
                    // alone.
                    if (mSingle) {
                        for (int j = 0; j < getChildCount(); j++) {
                            getChildAt(j).setSelected(false);
                        }
                        view.setSelected(true);
                    }
                    if (mItemClickListener != null) {
                        // position is the adapter index captured at build time. It stays valid
                        // because any data change rebuilds all views.
                        mItemClickListener.itemClick(view, position);
                    }
                }
            });
            addView(view);
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this layout;
        // passing null leaves the layout with no tags.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        drawLayout();
    }

    public TagItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * In single mode a click leaves only the clicked tag selected.
     */
    public void setSingle(boolean single) {
        // Takes effect from the next click; tags that are already selected keep that state until
        // then.
        mSingle = single;
    }

    public interface TagItemClickListener {
        void itemClick(View v, int position);
    }
}
