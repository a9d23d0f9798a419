/*
 * Declares a presenter with a single initialized() call.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface StoreBasePresenter {
    void initialized();
}
