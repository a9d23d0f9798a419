/*
 * Dagger factory that creates a new HJLSocket per get(); create() returns one shared factory, and
 * this class caches no socket.
 */
package com.zaltarix.data.net.socket;

import dagger.internal.Factory;

public final class HJLSocket_Factory implements Factory<HJLSocket> {
    private static final HJLSocket_Factory INSTANCE = new HJLSocket_Factory();

    @Override
    public HJLSocket get() {
        return new HJLSocket();
    }

    public static HJLSocket_Factory create() {
        return INSTANCE;
    }
}
