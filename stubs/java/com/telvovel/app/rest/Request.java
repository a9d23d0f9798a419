/* Stand-in for the IoT SDK's Request: an event code, a method, a path and a body. */
package com.telvovel.app.rest;

import java.util.Map;

public class Request {
    private final int eventCode;
    private final Method method;
    private final String path;
    private final Map<String, Object> body;

    public Request(int eventCode, Method method, String path, Map<String, Object> body) {
        this.eventCode = eventCode;
        this.method = method;
        this.path = path;
        this.body = body;
    }

    public int getEventCode() {
        return eventCode;
    }
}
