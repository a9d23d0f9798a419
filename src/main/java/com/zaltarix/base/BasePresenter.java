/*
 * Contract called by the base activities: attachView in onCreate and detachView in onDestroy.
 */
package com.zaltarix.base;

/**
 * Presenter接口
 */

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);
    void detachView();
}
