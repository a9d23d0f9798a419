/*
 * Dagger factory that asks ApplicationModule for the application on each get() and rejects null
 * with a NullPointerException. DaggerApplicationComponent wraps it in DoubleCheck, so in practice
 * the module is asked once.
 */
package com.zaltarix.di.module;

import com.zaltarix.app.AndroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<AndroidApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
