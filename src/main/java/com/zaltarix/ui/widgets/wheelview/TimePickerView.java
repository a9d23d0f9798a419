/*
 * Hosts a WheelTime in BasePickerView's sliding content area and turns its text selection into a
 * Date. The constructor inflates the layout, routes submit and cancel to onClick, and seeds the
 * wheels from Calendar, whose zero-based month is what setPicker expects. On submit, the text from
 * WheelTime.getTime is parsed with WheelTime.dateFormat and handed to the listener.
 */
package com.zaltarix.ui.widgets.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.wheelview.view.BasePickerView;
import com.zaltarix.ui.widgets.wheelview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom picker with one set of time wheels, starting at the current time; submit passes the time
 * picked to the listener. Type names the wheels a picker shows; TimePickerViewVisitor builds its two
 * wheel sets with it as well.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        wheelTime = new WheelTime(findViewById(R.id.timepicker), type);
        Calendar calendar = Calendar.getInstance();
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(View v) {
        // Cancel, or submit with no listener set, only dismisses.
        if (v.getId() == R.id.btnSubmit && timeSelectListener != null) {
            try {
                // Hidden wheels still supply their values, so for HOURS_MINS the Date carries the
                // date the picker was seeded with.
                timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached for both buttons, after the listener has run.
        dismiss();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
