/*
 * Checks that WaitBillAdapter shows four kinds of row built by WaitBillModel's constructors: a
 * year header, a month header, a bill and a subtotal, each with its own view ids. The adapter sits
 * in a RecyclerView on a bare Robolectric activity, laid out by hand at 480×1600, and then the
 * rows are read by position.
 */
package com.zaltarix.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.data.app.BaseApplication;
import com.zaltarix.model.property.WaitBillModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pending bills are grouped under their year and month, with a subtotal row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WaitBillAdapterTest {

    /**
     * Gives null when the row's layout has no view with that id, so assertNull can check that a
     * bill row carries no header view.
     */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void eachKindOfRowShowsItsOwnParts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new WaitBillAdapter(Arrays.asList(
                new WaitBillModel("2019年"),
                new WaitBillModel("b1", "3月"),
                new WaitBillModel("b1", 120.5, 2.0, true, "物业费"),
                new WaitBillModel("b1", 122.5))));
        activity.setContentView(list);
        // The tall 1600-pixel height gives all four rows room to be laid out and attached as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals("2019年", text(list.getChildAt(0), R.id.propertyBillHeader));
        assertEquals("3月", text(list.getChildAt(1), R.id.propertyBillHeader));
        View bill = list.getChildAt(2);
        assertNull(text(bill, R.id.propertyBillHeader));
        assertEquals("物业费", text(bill, R.id.propertyBillDescription));
        // The expected amounts are ￥ followed by the double's Java text, so 120.5 shows as ￥120.5
        // and 2.0 as ￥2.0, not ￥2.00.
        assertEquals("￥120.5", text(bill, R.id.propertyBillExpense));
        assertEquals("￥2.0", text(bill, R.id.propertyOverdue));
        // The bill's true argument is expected to show as the selected state of
        // propertyBillSelected.
        assertTrue(bill.findViewById(R.id.propertyBillSelected).isSelected());
        // The subtotal row is built with 122.5, which equals this bill's 120.5 plus 2.0.
        assertEquals("￥122.5", text(list.getChildAt(3), R.id.subTotal));
    }
}
