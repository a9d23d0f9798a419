/* Stand-in for the wheel picker library's common picker base: a dialog with a title bar, the picker's
 * wheels in the middle, and cancel / submit buttons; submit hands the choice to the picker's listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WheelPicker {

    protected final Activity activity;
    private CharSequence titleText = "";
    private boolean topLineVisible = true;
    private int cancelTextColor = 0;
    private int submitTextColor = 0;
    private boolean canceledOnTouchOutside = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    /** The line under the title bar. */
    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        this.canceledOnTouchOutside = canceled;
    }

    /** The wheels shown in the middle of the dialog. */
    protected abstract View makeCenterView();

    /** Called when the submit button is pressed. */
    protected abstract void onSubmit();

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        int pad = (int) (12 * density);
        title.setPadding(pad, pad, pad, pad);
        titleBar.addView(title);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            titleBar.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }

        // In this stub, cancel and submit are the AlertDialog's own buttons at the bottom. The
        // library's picker instead puts them in its header, on either side of the title.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleBar)
                .setView(makeCenterView())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // In this stub a colour of 0 is skipped and the button keeps its default text colour. The
        // library sets whatever colour it is given.
        if (cancel != null && cancelTextColor != 0) {
            cancel.setTextColor(cancelTextColor);
        }
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && submitTextColor != 0) {
            submit.setTextColor(submitTextColor);
        }
    }

    /** A platform wheel, with optional label text after it. */
    static android.widget.NumberPicker newWheel(Activity activity) {
        // The wheels here are the platform NumberPicker, not the library's own wheel view, so it
        // does not scroll or look like the library's wheels.
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    static LinearLayout newRow(Activity activity) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }
}
