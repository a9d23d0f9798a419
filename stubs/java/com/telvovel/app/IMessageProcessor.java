/* Stand-in for the IoT SDK's IMessageProcessor: receives the outcome of a RestClient request. */
package com.telvovel.app;

public interface IMessageProcessor {
    void onSuccess(int successCode, String result, int eventCode);

    void onError(int errorCode, String result, int eventCode);
}
