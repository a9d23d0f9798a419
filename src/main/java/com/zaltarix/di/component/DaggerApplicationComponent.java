/*
 * Dagger component that builds the app-wide objects from one ApplicationModule. Builder requires
 * the module, initialize turns each module factory into a provider, and each getter returns that
 * provider's object. The context, navigator and socket providers are wrapped in DoubleCheck, so
 * each object is created once and then shared. The RetrofitHelper provider is not wrapped, so
 * every getRetrofitHelper call asks the module again.
 */
package com.zaltarix.di.component;

import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;
import com.zaltarix.di.module.ApplicationModule;
import com.zaltarix.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.zaltarix.di.module.ApplicationModule_ProvideHJLSocketFactory;
import com.zaltarix.di.module.ApplicationModule_ProvideNavigatorFactory;
import com.zaltarix.di.module.ApplicationModule_ProvideRetrofitHelperFactory;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.service.SocketReceiveService;
import com.zaltarix.service.SocketReceiveService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AndroidApplication> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<HJLSocket> provideHJLSocketProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked the module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideRetrofitHelperProvider =
        ApplicationModule_ProvideRetrofitHelperFactory.create(builder.applicationModule);
    this.provideNavigatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));
    this.provideHJLSocketProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHJLSocketFactory.create(builder.applicationModule));
  }

  @Override
  public AndroidApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper getRetrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public Navigator getNavigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public HJLSocket getHJLSocket() {
    return provideHJLSocketProvider.get();
  }

  @Override
  public void inject(SocketReceiveService socketReceiveService) {
    // Uses the DoubleCheck-wrapped provider, so the service receives the same socket instance that
    // getHJLSocket returns.
    SocketReceiveService_MembersInjector.injectSocketHelper(socketReceiveService, provideHJLSocketProvider.get());
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails fast if applicationModule(...) was never called, instead of failing later on the
      // first provider use.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
