/* Stand-in for the music content SDK's IDataCallBack: result callback of a content request. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDataCallBack<T> {
    void onSuccess(T object);

    void onError(int code, String message);
}
