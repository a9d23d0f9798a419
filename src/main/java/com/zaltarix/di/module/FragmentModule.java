/*
 * Dagger module that provides the fragment's host Activity, read from the fragment at the moment
 * of provision.
 */
package com.zaltarix.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zaltarix.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Before the fragment is attached this returns null, and
        // FragmentModule_ProvideActivityFactory then throws instead of passing null on.
        return mFragment.getActivity();
    }
}
