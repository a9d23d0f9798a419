/*
 * Dagger factory whose create() returns one shared instance, while get() builds a new
 * MusicModelMapper on every call.
 */
package com.zaltarix.mapper;

import dagger.internal.Factory;

public final class MusicModelMapper_Factory implements Factory<MusicModelMapper> {
  private static final MusicModelMapper_Factory INSTANCE = new MusicModelMapper_Factory();

  @Override
  public MusicModelMapper get() {
    return new MusicModelMapper();
  }

  public static MusicModelMapper_Factory create() {
    return INSTANCE;
  }
}
