/*
 * Base for screens that need only a layout and navigation. onCreate sets the subclass's layout,
 * takes the Navigator from the application component and registers the activity with the
 * application, in that order. Only then does it call initEventAndData, so subclasses can find
 * views and navigate there. onDestroy removes the registration. setSimulateToolBar fills a title
 * bar that the layout may or may not contain.
 */
package com.zaltarix.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.app.AndroidApplication;
import com.zaltarix.navigation.Navigator;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A screen with no presenter and no injection: BaseActivity's layout, title bar and navigator only.
 */
public abstract class SimpleActivity extends SupportActivity {
    protected Navigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        navigator = AndroidApplication.getApplicationComponent().getNavigator();
        AndroidApplication.getInstance().addActivity(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidApplication.getInstance().removeActivity(this);
    }

    protected void setSimulateToolBar(int title) {
        setSimulateToolBar(getResources().getString(title));
    }

    protected void setSimulateToolBar(String title) {
        ImageView titleBack = findViewById(R.id.back_icon);
        TextView titleName = findViewById(R.id.title_text);
        // Both views are optional: a layout without back_icon or title_text just skips that part,
        // with no crash.
        if (titleName != null) {
            titleName.setText(title);
        }
        if (titleBack != null) {
            titleBack.setOnClickListener(view -> onBackPressedSupport());
        }
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
