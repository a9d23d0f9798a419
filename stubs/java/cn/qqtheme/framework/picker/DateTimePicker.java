/* Stand-in for the wheel picker library's DateTimePicker: holds the date mode constants. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public abstract class DateTimePicker extends WheelPicker {

    /** Year, month and day wheels. */
    public static final int YEAR_MONTH_DAY = 0;

    protected DateTimePicker(Activity activity) {
        super(activity);
    }
}
