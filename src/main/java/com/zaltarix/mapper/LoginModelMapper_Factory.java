/*
 * Dagger factory whose create() returns one shared instance, while get() builds a new
 * LoginModelMapper on every call.
 */
package com.zaltarix.mapper;

import dagger.internal.Factory;

public final class LoginModelMapper_Factory implements Factory<LoginModelMapper> {
  private static final LoginModelMapper_Factory INSTANCE = new LoginModelMapper_Factory();

  @Override
  public LoginModelMapper get() {
    return new LoginModelMapper();
  }

  public static LoginModelMapper_Factory create() {
    return INSTANCE;
  }
}
