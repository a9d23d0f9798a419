/* Stand-in for the wheel picker library's NumberPicker: one wheel of whole numbers in a range, with an
 * optional label; the listener receives the index in the range and the number. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends WheelPicker {

    private int start = 0;
    private int end = 10;
    private int selected = 0;
    private int offset = 1;
    private String label;
    private OnNumberPickListener listener;
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startNumber, int endNumber) {
        start = startNumber;
        end = Math.max(startNumber, endNumber);
    }

    public void setSelectedItem(int number) {
        selected = number;
    }

    /** Text shown after the wheel, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Rows shown above and below the selected one; sets the wheel's height. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow(activity);
        wheel = newWheel(activity);
        wheel.setMinValue(start);
        wheel.setMaxValue(end);
        wheel.setValue(Math.max(start, Math.min(end, selected)));
        int rowHeight = (int) (40 * activity.getResources().getDisplayMetrics().density);
        row.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight * (offset * 2 + 1)));
        if (label != null) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            row.addView(labelView);
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        selected = wheel.getValue();
        if (listener != null) {
            listener.onNumberPicked(selected - start, Integer.valueOf(selected));
        }
    }

    public abstract static class OnNumberPickListener {
        public abstract void onNumberPicked(int index, Number item);
    }
}
