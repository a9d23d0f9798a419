/* Stand-in for the wheel picker library's DatePicker: year / month / day wheels limited to a range; the
 * listener receives the year and the two-digit month and day as strings. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends DateTimePicker {

    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener listener;

    private android.widget.NumberPicker yearWheel, monthWheel, dayWheel;

    /** mode: DateTimePicker.YEAR_MONTH_DAY, the only mode offered. */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored in this stub, which always shows year, month and day
        // wheels. The library also has year-month and month-day modes, and those change which
        // wheels appear.
        super(activity);
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - 50;
        endYear = now.get(Calendar.YEAR) + 50;
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow(activity);
        yearWheel = newWheel(activity);
        monthWheel = newWheel(activity);
        dayWheel = newWheel(activity);
        row.addView(yearWheel);
        row.addView(monthWheel);
        row.addView(dayWheel);

        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(Math.max(startYear, endYear));
        yearWheel.setValue(clamp(selectedYear, yearWheel.getMinValue(), yearWheel.getMaxValue()));
        android.widget.NumberPicker.OnValueChangeListener relimit = new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                limitMonthAndDay(monthWheel.getValue(), dayWheel.getValue());
            }
        };
        yearWheel.setOnValueChangedListener(relimit);
        monthWheel.setOnValueChangedListener(relimit);
        limitMonthAndDay(selectedMonth, selectedDay);
        return row;
    }

    /** Keeps the month and day wheels inside the range for the chosen year (and month). */
    private void limitMonthAndDay(int wantedMonth, int wantedDay) {
        int year = yearWheel.getValue();
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(Math.max(minMonth, maxMonth));
        monthWheel.setValue(clamp(wantedMonth, monthWheel.getMinValue(), monthWheel.getMaxValue()));

        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = (year == startYear && month == startMonth) ? startDay : 1;
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            maxDay = Math.min(maxDay, endDay);
        }
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(Math.max(minDay, maxDay));
        dayWheel.setValue(clamp(wantedDay, dayWheel.getMinValue(), dayWheel.getMaxValue()));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSubmit() {
        selectedYear = yearWheel.getValue();
        selectedMonth = monthWheel.getValue();
        selectedDay = dayWheel.getValue();
        if (listener != null) {
            listener.onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth),
                    String.format(Locale.US, "%02d", selectedDay));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
