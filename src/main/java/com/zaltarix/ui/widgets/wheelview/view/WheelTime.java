/*
 * Drives five NumberPicker wheels and exposes their combined value as text. The constructor fixes
 * each wheel's range, hides wheels according to Type, and attaches listeners. A year or month
 * change recomputes the day range through updateDays, and every change calls the optional
 * ScrollCallBack. The cyclic flag is reapplied through applyCyclic after the ranges change.
 */
package com.zaltarix.ui.widgets.wheelview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.wheelview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month, day, hour and minute wheels inside a time picker view. The type decides which
 * wheels show; hidden wheels keep the values last set. setPicker takes Calendar's zero-based
 * month, getTime gives the selection in dateFormat. The day wheel follows the length of the
 * chosen month.
 */
public class WheelTime {
    /**
     * Its pattern has the same shape as the text getTime produces, so TimePickerView parses that
     * text with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Default year range of 1990 to 2100; it stays in place until setStartYear, setEndYear or a
     * setPicker year outside it changes the wheel.
     */
    private static final int DEFAULT_START_YEAR = 1990;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker wv_year;
    private final NumberPicker wv_month;
    private final NumberPicker wv_day;
    private final NumberPicker wv_hours;
    private final NumberPicker wv_mins;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private boolean cyclic = true;
    private ScrollCallBack scrollCallBack;

    public WheelTime(View view, TimePickerView.Type type) {
        // The wheels are for scrolling only; keyboard input into them is kept out.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        wv_year = view.findViewById(R.id.year);
        wv_month = view.findViewById(R.id.month);
        wv_day = view.findViewById(R.id.day);
        wv_hours = view.findViewById(R.id.hour);
        wv_mins = view.findViewById(R.id.min);

        wv_year.setMinValue(startYear);
        wv_year.setMaxValue(endYear);
        wv_month.setMinValue(1);
        wv_month.setMaxValue(12);
        wv_day.setMinValue(1);
        // Starts at 31 and is narrowed by updateDays once a year and month are set.
        wv_day.setMaxValue(31);
        wv_hours.setMinValue(0);
        wv_hours.setMaxValue(23);
        wv_mins.setMinValue(0);
        wv_mins.setMaxValue(59);

        boolean showYear = true, showMonth = true, showDay = true, showTime = true;
        // ALL keeps every wheel visible; hours and minutes are always shown or hidden together.
        switch (type) {
            case YEAR_MONTH_DAY:
                showTime = false;
                break;
            case HOURS_MINS:
                showYear = showMonth = showDay = false;
                break;
            case MONTH_DAY_HOUR_MIN:
                showYear = false;
                break;
            case YEAR_MONTH:
                showDay = showTime = false;
                break;
            default:
                break;
        }
        wv_year.setVisibility(showYear ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(showDay ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wv_mins.setVisibility(showTime ? View.VISIBLE : View.GONE);

        NumberPicker.OnValueChangeListener dateListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
                onScrolled();
            }
        };
        NumberPicker.OnValueChangeListener timeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onScrolled();
            }
        };
        wv_year.setOnValueChangedListener(dateListener);
        wv_month.setOnValueChangedListener(dateListener);
        // A day change does not alter the month length, so the day wheel skips updateDays.
        wv_day.setOnValueChangedListener(timeListener);
        wv_hours.setOnValueChangedListener(timeListener);
        wv_mins.setOnValueChangedListener(timeListener);
        // Wrapping must be set after the ranges, because NumberPicker recomputes its wrap setting
        // from the range size whenever min or max changes.
        applyCyclic();
    }

    /**
     * month is zero-based, as Calendar.MONTH. A year outside the range widens the range.
     */
    public void setPicker(int year, int month, int day, int h, int m) {
        // A year outside the range moves only the wheel bounds, e.g. 1985 lowers the minimum to
        // 1985; the startYear field stays 1990.
        wv_year.setMinValue(Math.min(startYear, year));
        wv_year.setMaxValue(Math.max(endYear, year));
        wv_year.setValue(year);
        // Converts Calendar's zero-based month, e.g. 0 becomes wheel value 1.
        wv_month.setValue(month + 1);
        // Must run after year and month are set and before the day, so the day range matches that
        // month.
        updateDays();
        // Clamps a day past the month's end, e.g. 31 in a 30-day month becomes 30.
        wv_day.setValue(Math.min(day, wv_day.getMaxValue()));
        wv_hours.setValue(h);
        wv_mins.setValue(m);
        applyCyclic();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields so only the date set next counts; day 1 exists
        // in every month, so there is no rollover.
        calendar.clear();
        calendar.set(wv_year.getValue(), wv_month.getValue() - 1, 1);
        // E.g. a leap-year February gives 29 and other Februaries give 28.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wv_day.getMaxValue() != maxDay) {
            // NumberPicker clamps the current value into the new range.
            wv_day.setMaxValue(maxDay);
            // setMaxValue resets the wrap setting from the new range size, so the cyclic choice is
            // applied again.
            wv_day.setWrapSelectorWheel(cyclic);
        }
    }

    private void onScrolled() {
        if (scrollCallBack != null) {
            scrollCallBack.callBack();
        }
    }

    public String getTime() {
        // Locale.US keeps the digits ASCII; fields are zero-padded, e.g. hour 5 and minute 9
        // become "05:09".
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", wv_year.getValue(), wv_month.getValue(),
                wv_day.getValue(), wv_hours.getValue(), wv_mins.getValue());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyCyclic();
    }

    private void applyCyclic() {
        wv_year.setWrapSelectorWheel(cyclic);
        wv_month.setWrapSelectorWheel(cyclic);
        wv_day.setWrapSelectorWheel(cyclic);
        wv_hours.setWrapSelectorWheel(cyclic);
        wv_mins.setWrapSelectorWheel(cyclic);
    }

    /**
     * NumberPicker moves a current value that falls below the new minimum up to that minimum.
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
        wv_year.setMinValue(startYear);
        applyCyclic();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        wv_year.setMaxValue(endYear);
        applyCyclic();
    }

    /**
     * Called on every wheel value change; for year and month changes it runs after the day range
     * has been updated.
     */
    public void setScorlCallBack(ScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public interface ScrollCallBack {
        void callBack();
    }
}
