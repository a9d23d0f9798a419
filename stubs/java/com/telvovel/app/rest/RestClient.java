/*
 * Stand-in for the IoT SDK's RestClient. There is no server behind it: doAction answers every
 * request at once with onError(-1, "no server", the request's event code).
 */
package com.telvovel.app.rest;

import com.telvovel.app.IMessageProcessor;

public class RestClient {
    private static final RestClient INSTANCE = new RestClient();

    private RestClient() {
    }

    public static RestClient getI() {
        return INSTANCE;
    }

    public void doAction(Request request, IMessageProcessor processor) {
        if (processor != null) {
            processor.onError(-1, "no server", request.getEventCode());
        }
    }
}
