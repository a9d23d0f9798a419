/*
 * Dagger module that hands out the Activity it was built with, scoped so one activity component
 * reuses it.
 */
package com.zaltarix.di.module;

import android.app.Activity;

import com.zaltarix.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
