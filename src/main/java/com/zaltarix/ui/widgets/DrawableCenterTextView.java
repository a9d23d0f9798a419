package com.zaltarix.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * TextView that keeps a left or top compound drawable next to its text and centres the pair in
 * the view, instead of pinning the drawable to the view's edge. The text is laid out from the
 * start (left drawable) or the top (top drawable), as with the default gravity; the whole block
 * is then shifted to the middle when drawing.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        int save = canvas.save();
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = left.getBounds().width() + getCompoundDrawablePadding() + textWidth;
            float freeWidth = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.translate(Math.max(0f, freeWidth / 2), 0);
        } else if (top != null) {
            Layout layout = getLayout();
            int textHeight = layout != null ? layout.getHeight() : 0;
            float bodyHeight = top.getBounds().height() + getCompoundDrawablePadding() + textHeight;
            float freeHeight = getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight;
            canvas.translate(0, Math.max(0f, freeHeight / 2));
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
