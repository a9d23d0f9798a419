/*
 * Builds the fragment-level dependency graph and uses it to hand each supported fragment a new
 * presenter. A Builder collects a FragmentModule and an ApplicationComponent, and build() refuses
 * to continue unless both are set. The constructor then runs initialize, which wraps the module's
 * activity factory in a DoubleCheck provider and stores the application component. Each public
 * inject overload forwards to a private injectX method. That method builds a presenter through the
 * matching getX method and stores it with BaseFragment_MembersInjector.injectMPresenter.
 * Presenters are never cached, so every inject call builds new ones, pulling RetrofitHelper and
 * HJLSocket from the application component each time.
 */
package com.zaltarix.di.component;

import android.app.Activity;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.repository.HomeAutomationDataRepository;
import com.zaltarix.di.module.FragmentModule;
import com.zaltarix.di.module.FragmentModule_ProvideActivityFactory;
import com.zaltarix.mapper.LoginModelMapper;
import com.zaltarix.presenter.CartBillListFragPresenter;
import com.zaltarix.presenter.HomeFragPresenter;
import com.zaltarix.presenter.MeFragPresenter;
import com.zaltarix.presenter.PackageFragPresenter;
import com.zaltarix.presenter.ParkingChargeFragPresenter;
import com.zaltarix.presenter.PropertyChargeFragPresenter;
import com.zaltarix.presenter.PropertyServiceFragPresenter;
import com.zaltarix.presenter.StoreLifeFragPresenter;
import com.zaltarix.ui.fragment.CartBillListFragment;
import com.zaltarix.ui.fragment.HomeFragment;
import com.zaltarix.ui.fragment.MeFragment;
import com.zaltarix.ui.fragment.PackageFragment;
import com.zaltarix.ui.fragment.ParkingChargeFragment;
import com.zaltarix.ui.fragment.PropertyChargeFragment;
import com.zaltarix.ui.fragment.PropertyServiceFragment;
import com.zaltarix.ui.fragment.StoreLifeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Wrapped in DoubleCheck, so the FragmentModule activity factory runs at most once, on the
     * first get(), and later calls reuse that Activity.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Source of RetrofitHelper and HJLSocket for every presenter; never null after construction
     * because build() rejects a missing one.
     */
    private ApplicationComponent applicationComponent;
    /**
     * Returns a new repository with a fresh HomeAutomationDataMapper on every call; a null
     * RetrofitHelper from the application component throws NullPointerException carrying the
     * message below.
     */
    private HomeAutomationDataRepository getHomeAutomationDataRepository(){
        return new HomeAutomationDataRepository(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                       "Cannot return null from a non-@Nullable component method"),new HomeAutomationDataMapper());
    }

    /**
     * Needs both the HTTP helper and the socket; each is null-checked in argument order, so a null
     * helper fails before the socket is even requested.
     */
    private HomeFragPresenter getHomeFragPresenter(){
        return new HomeFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getHJLSocket(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private PackageFragPresenter getPackageFragPresenter(){
        return new PackageFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Has the most dependencies: new mappers and a new repository are created per call, so two
     * MeFragment injections share only what the application component itself returns.
     */
    private MeFragPresenter getMeFragPresenter(){
        return new MeFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"),new LoginDataMapper(),new LoginModelMapper(),
                Preconditions.checkNotNull(applicationComponent.getHJLSocket(),
                        "Cannot return null from a non-@Nullable component method"),getHomeAutomationDataRepository());
    }

    private PropertyServiceFragPresenter getPropertyServiceFragPresenter(){
        return new PropertyServiceFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private StoreLifeFragPresenter getStoreLifeFragPresenter(){
        return new StoreLifeFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private CartBillListFragPresenter getCartBillListFragPresenter(){
        return new CartBillListFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private PropertyChargeFragPresenter getPropertyChargeFragPresenter(){
        return new PropertyChargeFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private ParkingChargeFragPresenter getParkingChargeFragPresenter(){
        return new ParkingChargeFragPresenter(Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Private, so the only way in is Builder.build(), which guarantees both builder fields are
     * non-null when initialize reads them.
     */
    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The activity factory is only wrapped here, not called, so building the component does not
     * yet touch FragmentModule's activity.
     */
    private void initialize(final Builder builder) {
        this.provideActivityProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public Activity getActivity() {
        // Returns the same Activity on every call for this component instance because of the
        // DoubleCheck wrapper.
        return provideActivityProvider.get();
    }

    /**
     * Each inject overload only forwards to its private injectX method; the parameter names differ
     * from the fragment types but have no effect.
     */
    @Override
    public void inject(HomeFragment mainFragment) {
        injectHomeFragment(mainFragment);
    }

    @Override
    public void inject(PackageFragment themeFragment) {
        injectPackageFragment(themeFragment);
    }

    @Override
    public void inject(MeFragment meFragment) {
        injectMeFragment(meFragment);
    }

    @Override
    public void inject(PropertyServiceFragment propertyServiceFragment) {
        injectPropertyServiceFragment(propertyServiceFragment);
    }

    @Override
    public void inject(StoreLifeFragment storeLifeFragment) {
        injectStoreLifeFragment(storeLifeFragment);
    }

    @Override
    public void inject(CartBillListFragment cartBillListFragment) {
        injectCartBillListFragment(cartBillListFragment);
    }

    @Override
    public void inject(PropertyChargeFragment propertyChargeFragment) {
        injectPropertyChargeFragment(propertyChargeFragment);
    }

    @Override
    public void inject(ParkingChargeFragment parkingChargeFragment) {
        injectParkingChargeFragment(parkingChargeFragment);
    }


    /**
     * Writes the presenter into the mPresenter member declared on the base fragment; the returned
     * instance is ignored by inject, which returns void.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getHomeFragPresenter());
        return instance;
    }

    private PackageFragment injectPackageFragment(PackageFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getPackageFragPresenter());
        return instance;
    }

    private MeFragment injectMeFragment(MeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMeFragPresenter());
        return instance;
    }

    private PropertyServiceFragment injectPropertyServiceFragment(PropertyServiceFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getPropertyServiceFragPresenter());
        return instance;
    }

    private StoreLifeFragment injectStoreLifeFragment(StoreLifeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getStoreLifeFragPresenter());
        return instance;
    }

    private CartBillListFragment injectCartBillListFragment(CartBillListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCartBillListFragPresenter());
        return instance;
    }

    private PropertyChargeFragment injectPropertyChargeFragment(PropertyChargeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getPropertyChargeFragPresenter());
        return instance;
    }

    private ParkingChargeFragment injectParkingChargeFragment(ParkingChargeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getParkingChargeFragPresenter());
        return instance;
    }

    /**
     * Both setters must be called before build(), in any order; calling a setter again replaces
     * the earlier value.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing piece, checked in this order:
         * module first, then application component.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // checkNotNull rejects a null argument at once, so the null checks in build() only
            // catch setters that were never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
