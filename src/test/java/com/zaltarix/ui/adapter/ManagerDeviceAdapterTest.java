/*
 * Checks that ManagerDeviceAdapter gives each BaseDeviceModel a row whose deviceName text is the
 * device's name and whose deviceIcon image comes from the mipmap for its type. The adapter sits in
 * a RecyclerView on a bare Robolectric activity, which is measured and laid out by hand so its
 * rows exist, and then the rows are read by position.
 */
package com.zaltarix.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.data.app.BaseApplication;
import com.zaltarix.model.smart.BaseDeviceModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A room's device list shows each device's name with the icon of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ManagerDeviceAdapterTest {

    private static BaseDeviceModel device(String name, String type) {
        BaseDeviceModel device = new BaseDeviceModel();
        device.setDeviceName(name);
        device.setDeviceType(type);
        return device;
    }

    @Test
    public void eachDeviceShowsItsNameAndTheIconOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The third device has a null type, so the list also covers the fallback icon
        // btn_add_smart that the test expects for it.
        list.setAdapter(new ManagerDeviceAdapter(Arrays.asList(device("客厅主灯", "1"), device("客厅窗帘", "2"), device("新设备", null))));
        activity.setContentView(list);
        // A RecyclerView attaches its child rows only during layout, so without this measure and
        // layout getChildAt would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        int[] icons = {R.mipmap.btn_lamp1, R.mipmap.btn_curtain1, R.mipmap.btn_add_smart};
        String[] names = {"客厅主灯", "客厅窗帘", "新设备"};
        for (int i = 0; i < icons.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.deviceName)).getText().toString());
            // Robolectric's drawable shadow reports the resource id the drawable was loaded from,
            // so this compares icons by id rather than by pixels; the device name as the message
            // tells which row failed.
            assertEquals(names[i], icons[i], shadowOf(((ImageView) row.findViewById(R.id.deviceIcon)).getDrawable()).getCreatedFromResId());
        }
    }
}
