/*
 * Adapts ApplicationModule.provideHJLSocket to Dagger's Factory interface. get() and the static
 * proxy both call the module method and throw NullPointerException if it returns null. The factory
 * keeps no instance of its own, and provideHJLSocket creates a new socket each call. As a result,
 * every get() yields a different socket unless something wraps this factory.
 */
package com.zaltarix.di.module;

import com.zaltarix.data.net.socket.HJLSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused") 
public final class ApplicationModule_ProvideHJLSocketFactory implements Factory<HJLSocket> {
  private final ApplicationModule module;
  public ApplicationModule_ProvideHJLSocketFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HJLSocket get() {
    return Preconditions.checkNotNull(
    		module.provideHJLSocket(), 
    		"Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideHJLSocketFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHJLSocketFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideHJLSocket()}. */
  public static HJLSocket proxyProvideHJLSocket(ApplicationModule instance) {
    return Preconditions.checkNotNull(
    		instance.provideHJLSocket(), 
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
