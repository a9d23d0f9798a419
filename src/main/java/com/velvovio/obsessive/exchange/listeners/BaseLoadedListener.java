/*
 * Callback contract for reporting a tagged success or an untagged failure message.
 */
package com.velvovio.obsessive.exchange.listeners;

public interface BaseLoadedListener<T> {

    void onSuccess(String tag,T data);

    void onError(String erroMsg);

    void onException(String msg);
}
