/*
 * Shows a picker for a date range, with start and end wheels, eight range buttons and
 * submit/cancel buttons. The constructor builds both wheels at the current time and precomputes
 * today's midnight, a key for today and the preset end-date keys. It then wires the buttons, taps
 * the custom button and registers the scroll callback. A preset button moves the start wheel to
 * now and the end wheel to now plus its offset. Scrolling either wheel selects the custom button
 * unless the start is today and the end matches a preset key. Submit checks that the start is not
 * before today and not after the end, then reports both dates to the listener and closes the
 * dialog.
 */
package com.zaltarix.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.wheelview.TimePickerView;
import com.zaltarix.ui.widgets.wheelview.view.BasePickerView;
import com.zaltarix.ui.widgets.wheelview.view.WheelTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimePickerViewVisitor extends BasePickerView implements View.OnClickListener {
    /**
     * These tags tell the two buttons apart in onClick; the constructor assigns the same literal
     * strings.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnSubmit;
    private View btnCancel;
    private Context mContext;
    /**
     * Each WheelTime drives its own R.id.timepicker view inside its half of the layout.
     */
    WheelTime wheelTimeFrom;
    WheelTime wheelTimeTo;
    private OnTimeSelectListener timeSelectListener;
    /**
     * This holds today at 00:00 local time, the lower bound for the start date on submit.
     */
    private Date curentTime;
    /**
     * This is today's key in the year&month&day form that getLaterTime builds, with a zero-based
     * month.
     */
    private String curentTimeYMD;
    /**
     * The seven preset end-date keys, joined with "#", are computed once at construction.
     */
    private String laterTimes;
    /**
     * All eight range buttons, which changeButtonStatus resets as a group.
     */
    private ArrayList<TextView> tvList;
    private final TextView pv_3day;
    private final TextView pv_5day;
    private final TextView pv_7day;
    private final TextView pv_1month;
    private final TextView pv_2month;
    private final TextView pv_3month;
    private final TextView pv_all;
    private final TextView pv_zdy;
    @Override
    public void onClick(View v) {
        // Any tag other than cancel is handled as submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            // Without a listener, submit does nothing and the dialog stays open.
            if (timeSelectListener != null) {
                try {
                    // Both wheels' text is parsed with the shared WheelTime.dateFormat. If parsing
                    // fails, the stack trace is printed and the dialog stays open.
                    Date dateFrom = WheelTime.dateFormat.parse(wheelTimeFrom.getTime());
                    Date dateTo = WheelTime.dateFormat.parse(wheelTimeTo.getTime());
                    // The start may not precede today's midnight, so any time earlier today still
                    // passes. Next, the start may not be after the end. Only a range that passes
                    // both checks reaches the listener, with an empty content string, and closes
                    // the dialog.
                    if (curentTime.getTime() > dateFrom.getTime()) {
                        Toast.makeText(mContext, "开始时间不能小于当日", Toast.LENGTH_SHORT).show();
                    } else if ( dateFrom.getTime() > dateTo.getTime()) {
                        Toast.makeText(mContext, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        String content = "";
                        timeSelectListener.onTimeSelect(dateFrom, dateTo, content);
                        dismiss();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Runs when a registered wheel scrolls and rebuilds date keys from both wheels so they can be
     * compared with the preset keys.
     */
    WheelTime.ScrollCallBack scrollCallback = new WheelTime.ScrollCallBack() {
        @Override
        public void callBack() {
            try {
                Date dateFrom = WheelTime.dateFormat.parse(wheelTimeFrom.getTime());
                Date dateTo = WheelTime.dateFormat.parse(wheelTimeTo.getTime());
                Calendar cTo = Calendar.getInstance();
                cTo.setTime(dateTo);
                int year = cTo.get(Calendar.YEAR);
                int month = cTo.get(Calendar.MONTH);
                int day = cTo.get(Calendar.DAY_OF_MONTH);
                // This uses the key form of getLaterTime; Calendar months are zero-based, so the
                // 5th of March in year Y gives "Y&2&5".
                String times = year+"&"+month+"&"+day;
                Calendar instance = Calendar.getInstance();
                instance.setTime(dateFrom);
                int year1 = instance.get(Calendar.YEAR);
                int month1 = instance.get(Calendar.MONTH);
                int day1 = instance.get(Calendar.DAY_OF_MONTH);
                String timesbf = year1+"&"+month1+"&"+day1;

                // contains() is a substring test on the "#"-joined list. The custom button is
                // marked selected unless the end date is a preset end and the start date is today; only
                // the selected state changes here, not the colours.
                if (!laterTimes.contains(times)||!curentTimeYMD.equals(timesbf)){
                    pv_all.setSelected(false);
                    pv_3day.setSelected(false);
                    pv_5day.setSelected(false);
                    pv_7day.setSelected(false);
                    pv_1month.setSelected(false);
                    pv_2month.setSelected(false);
                    pv_3month.setSelected(false);
                    pv_zdy.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Order matters here: laterTimes and the button fields are assigned before the scroll callback
     * is registered at the end, because the callback reads them.
     */
    public TimePickerViewVisitor(Context context, TimePickerView.Type type) {
        super(context);
        mContext = context;
        laterTimes = getLaterTimes();
        // The layout is inflated into the base class's contentContainer, and the unqualified
        // findViewById calls below search the picker's views.
        View view = LayoutInflater.from(context).inflate(R.layout.pickerview_time2, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag("submit");
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //初始化滚轮seletor
        View timePickerView = view.findViewById(R.id.layout_time_from);
        // Both wheels use the same timepicker id inside different containers, so each lookup goes
        // through its own container.
        wheelTimeFrom = new WheelTime(timePickerView.findViewById(R.id.timepicker), type);
        View timePickerViewTo = view.findViewById(R.id.layout_time_to);
        wheelTimeTo = new WheelTime(timePickerViewTo.findViewById(R.id.timepicker), type);
        // ----默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        // Both wheels start at the current minute.
        wheelTimeFrom.setPicker(year, mon, day, h, m);
        wheelTimeTo.setPicker(year, mon, day, h, m);
        Calendar cur = Calendar.getInstance();
        // clear() zeroes every field, so after setting the date, curentTime is today at
        // 00:00:00.000.
        cur.clear();
        cur.set(year, mon, day);
         curentTime = cur.getTime();
        curentTimeYMD = year+"&"+mon+"&"+day;
        tvList = new ArrayList<>();
        pv_3day = ((TextView) findViewById(R.id.pv_3day));tvList.add(pv_3day);
        pv_5day = ((TextView) findViewById(R.id.pv_5day));tvList.add(pv_5day);
        pv_7day = ((TextView) findViewById(R.id.pv_7day));tvList.add(pv_7day);
        pv_1month = ((TextView) findViewById(R.id.pv_1month));tvList.add(pv_1month);
        pv_2month = ((TextView) findViewById(R.id.pv_2month));tvList.add(pv_2month);
        pv_3month = ((TextView) findViewById(R.id.pv_3month));tvList.add(pv_3month);
        pv_all = ((TextView) findViewById(R.id.pv_all));tvList.add(pv_all);
        pv_zdy = ((TextView) findViewById(R.id.pv_zdy));tvList.add(pv_zdy);
        pv_3day.setOnClickListener(onclick);
        pv_5day.setOnClickListener(onclick);
        pv_7day.setOnClickListener(onclick);
        pv_1month.setOnClickListener(onclick);
        pv_2month.setOnClickListener(onclick);
        pv_3month.setOnClickListener(onclick);
        pv_all.setOnClickListener(onclick);
        pv_zdy.setOnClickListener(onclick);
        // This simulates a tap on the custom button, which highlights it and resets both wheels to
        // now through setTime(null).
        pv_zdy.callOnClick();
        wheelTimeFrom.setScorlCallBack(scrollCallback);
        wheelTimeTo.setScorlCallBack(scrollCallback);
    }
    /**
     * Keys are in the order all (20 years), 3, 5 and 7 days, then 1, 2 and 3 months, matching the
     * offsets the preset buttons pass to setEndTime.
     */
    public String getLaterTimes() {
        StringBuffer getLaterTimes = new StringBuffer();
        getLaterTimes.append( getLaterTime(0, 0,ALL_FOREVER));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(3, 0, 0));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(5, 0, 0));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(7, 0, 0));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(0, 1, 0));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(0, 2, 0));
        getLaterTimes.append("#");
        getLaterTimes.append( getLaterTime(0, 3, 0));
        return getLaterTimes.toString();
    }
    /**
     * This year offset is used for the all button, both for its end date and for its key in
     * laterTimes.
     */
    int ALL_FOREVER=20;
    /**
     * Adds months, then days, then years to now, in the same order as getLaterTime, so on the same
     * day the end wheel lands on the date whose key is in laterTimes. Only the end wheel changes,
     * and it keeps the current hour and minute.
     */
    public void setEndTime(int mDay,int mMonth,int mYear){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MONTH,mMonth);
        calendar.add(Calendar.DAY_OF_MONTH,mDay);
        calendar.add(Calendar.YEAR,mYear);
        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        wheelTimeTo.setPicker(year, mon, day, h, m);
    }
    /**
     * Returns the key for now plus the offsets, without hour or minute. Adding months first
     * matters at month end: one month added on the 31st clamps to the next month's last day before
     * the days are added.
     */
    public String getLaterTime(int mDay,int mMonth,int mYear){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MONTH,mMonth);
        calendar.add(Calendar.DAY_OF_MONTH,mDay);
        calendar.add(Calendar.YEAR,mYear);
        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);


        return year+"&"+mon+"&"+day;

    }
    /**
     * Moves only the start wheel to the current minute.
     */
    public void setStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        wheelTimeFrom.setPicker(year, mon, day, h, m);
    }
    /**
     * Each preset button highlights itself, sets the start to now and sets the end to now plus its
     * offset. The custom button highlights itself and sets both wheels to now. Unknown ids are
     * ignored.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pv_all) {
                changeButtonStatus(pv_all);
                setStartTime();
                setEndTime(0, 0,ALL_FOREVER);
            } else if (v.getId() == R.id.pv_3day) {
                changeButtonStatus(pv_3day);
                setStartTime();
                setEndTime(3, 0, 0);
            } else if (v.getId() == R.id.pv_5day) {
                changeButtonStatus(pv_5day);
                setStartTime();
                setEndTime(5, 0, 0);
            } else if (v.getId() == R.id.pv_7day) {
                changeButtonStatus(pv_7day);
                setStartTime();
                setEndTime(7, 0, 0);
            } else if (v.getId() == R.id.pv_1month) {
                changeButtonStatus(pv_1month);
                setStartTime();
                setEndTime(0, 1, 0);
            } else if (v.getId() == R.id.pv_2month) {
                changeButtonStatus(pv_2month);
                setStartTime();
                setEndTime(0, 2, 0);
            } else if (v.getId() == R.id.pv_3month) {
                changeButtonStatus(pv_3month);
                setStartTime();
                setEndTime(0, 3, 0);
            } else if (v.getId() == R.id.pv_zdy) {
                changeButtonStatus(pv_zdy);
                setTime(null);
            }
        }
    };
    /**
     * Resets every button to unselected with black text on white, then marks the chosen one as
     * selected with white text on the chengse colour.
     */
    private void changeButtonStatus(TextView v) {
        for (TextView textView : tvList) {
            textView.setSelected(false);
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
        }
        v.setSelected(true);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(mContext.getResources().getColor(R.color. chengse));
    }

    /**
     * 设置可以选择的时间范围
     */
    public void setRange(int StartYear, int EndYear) {
        // Only the start wheel's year range is set; the end wheel keeps its own.
        wheelTimeFrom.setStartYear(StartYear);
        wheelTimeFrom.setEndYear(EndYear);
    }

    /**
     * 设置选中时间
     */
    public void setTime(Date date) {
        // A null date means now, and both wheels get the same year, month, day, hour and minute.
        Calendar calendar = Calendar.getInstance();
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        wheelTimeFrom.setPicker(year, mon, day, h, m);
        wheelTimeTo.setPicker(year, mon, day, h, m);
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        // Only the start wheel is made cyclic.
        wheelTimeFrom.setCyclic(cyclic);
    }

    /**
     * A listener must be set for submit to report or close anything; see onClick.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Called once for each submit that passes validation, with the parsed start and end dates.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date from, Date to, String content);
    }

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }
}
