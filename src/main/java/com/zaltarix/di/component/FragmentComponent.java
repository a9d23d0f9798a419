/*
 * Declares the fragment-level injection contract, tied to ApplicationComponent for shared services
 * and to FragmentModule for the activity. DaggerFragmentComponent implements it. There getActivity
 * returns the module's activity, and each inject overload fills the presenter of that fragment
 * type. Overload resolution uses the static type, so a fragment must be passed as its concrete
 * class.
 */
package com.zaltarix.di.component;

import android.app.Activity;

import com.zaltarix.di.FragmentScope;
import com.zaltarix.di.module.FragmentModule;
import com.zaltarix.ui.fragment.CartBillListFragment;
import com.zaltarix.ui.fragment.HomeFragment;
import com.zaltarix.ui.fragment.MeFragment;
import com.zaltarix.ui.fragment.PackageFragment;
import com.zaltarix.ui.fragment.ParkingChargeFragment;
import com.zaltarix.ui.fragment.PropertyChargeFragment;
import com.zaltarix.ui.fragment.PropertyServiceFragment;
import com.zaltarix.ui.fragment.StoreLifeFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Scoped bindings such as the activity provider live once per component instance under this scope.
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class , modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(PackageFragment packageFragment);

    void inject(MeFragment meFragment);

    void inject(PropertyServiceFragment propertyServiceFragment);

    void inject(StoreLifeFragment storeLifeFragment);

    void inject(CartBillListFragment cartBillListFragment);

    void inject(@NotNull PropertyChargeFragment propertyChargeFragment);

    void inject(@NotNull ParkingChargeFragment parkingChargeFragment);


}
