/*
 * Adapts ApplicationModule.provideRetrofitHelper to Dagger's Factory interface. get() and the
 * static proxy both delegate to the module and throw NullPointerException on a null result. The
 * module caches its helper in a field, so repeated get() calls on one factory return the same
 * RetrofitHelper. Factories built over different module instances get different helpers.
 */
package com.zaltarix.di.module;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused") 
public final class ApplicationModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final ApplicationModule module;
  public ApplicationModule_ProvideRetrofitHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNull(
    		module.provideRetrofitHelper(), 
    		"Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitHelper()}. */
  public static RetrofitHelper proxyProvideRetrofitHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(
    		instance.provideRetrofitHelper(), 
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
