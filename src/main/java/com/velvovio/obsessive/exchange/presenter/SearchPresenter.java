/*
 * Declares a single argument-free presenter call, getRmSearch.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface SearchPresenter {
    public void getRmSearch();
}
