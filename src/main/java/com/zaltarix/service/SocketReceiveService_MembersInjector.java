/*
 * Fills the socketHelper field of a SocketReceiveService with an HJLSocket taken from the held
 * provider; injectMembers fetches the value and delegates to the static injectSocketHelper, which
 * does the assignment.
 */
package com.zaltarix.service;

import com.zaltarix.data.net.socket.HJLSocket;

import dagger.MembersInjector;

import javax.inject.Provider;

/** socket长链接服务类 */

public final class SocketReceiveService_MembersInjector implements MembersInjector<SocketReceiveService> {
  private final Provider<HJLSocket> socketHelperProvider;

  public SocketReceiveService_MembersInjector(Provider<HJLSocket> socketHelperProvider) {
    this.socketHelperProvider = socketHelperProvider;
  }

  public static MembersInjector<SocketReceiveService> create(Provider<HJLSocket> socketHelperProvider) {
    return new SocketReceiveService_MembersInjector(socketHelperProvider);
  }

  @Override
  public void injectMembers(SocketReceiveService instance) {
    // The provider is queried on every injection, not once at construction.
    injectSocketHelper(instance, socketHelperProvider.get());
  }

  public static void injectSocketHelper(SocketReceiveService instance, HJLSocket socketHelper) {
    // The field is written directly, so it has to be reachable from this package; a null instance
    // throws NullPointerException, while a null socketHelper is stored as is.
    instance.socketHelper = socketHelper;
  }
}
