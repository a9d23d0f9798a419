/* Stand-in for the wheel picker library's OptionPicker: one wheel of text options; the listener
 * receives the chosen index and text. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class OptionPicker extends WheelPicker {

    private final String[] items;
    private int selectedIndex = 0;
    private OnOptionPickListener listener;
    private android.widget.NumberPicker wheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items == null ? new String[0] : items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.length) {
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow(activity);
        wheel = newWheel(activity);
        if (items.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(items.length - 1);
            // The options sit on the platform NumberPicker as displayed values, unlike the
            // library, which draws them in its own wheel view.
            wheel.setDisplayedValues(items);
            wheel.setValue(selectedIndex);
        }
        row.addView(wheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (items.length == 0) {
            return;
        }
        selectedIndex = wheel.getValue();
        if (listener != null) {
            listener.onOptionPicked(selectedIndex, items[selectedIndex]);
        }
    }

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }
}
