/*
 * Builds a numeric keypad from KEYS as four horizontal rows stacked vertically, each key a
 * TextView 56dp high sharing its row's width equally, and passes taps to the listener given to
 * setNumberKeyBoxViewClick. The listener receives the key's string from KEYS, so the delete key
 * reports "delete" even though it shows a Chinese label. The blank key gets no click listener.
 * Each click reads the listener field when it happens, so the listener can be set or replaced at
 * any time after construction.
 */
package com.zaltarix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.R;

/**
 * Numeric keypad of four rows: 1-3, 4-6, 7-9 and a last row with an empty key, 0 and a delete
 * key. A press reports the digit as a string, or "delete" for the delete key.
 */
public class NumberKeyBoxView extends LinearLayout {
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", "delete"}
    };
    private NumberKeyBoxViewClick numberKeyBoxViewClick;

    public NumberKeyBoxView(Context context) {
        this(context, null);
    }

    public NumberKeyBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The 56dp key height is converted to pixels once for the screen density; at a density of
        // 3 this is 168 px, cut down to an int.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                keyView.setTextColor(getResources().getColor(R.color.black));
                keyView.setText("delete".equals(key) ? "删除" : key);
                // The empty key gets no listener, so tapping it reports nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, presses do nothing.
                            if (numberKeyBoxViewClick != null) {
                                numberKeyBoxViewClick.click(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 gives each of a row's three keys a third of the row.
                rowLayout.addView(keyView, new LayoutParams(0, keyHeight, 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setNumberKeyBoxViewClick(NumberKeyBoxViewClick numberKeyBoxViewClick) {
        this.numberKeyBoxViewClick = numberKeyBoxViewClick;
    }

    public interface NumberKeyBoxViewClick {
        void click(String key);
    }
}
