/* Stand-in for the IoT SDK's request method. */
package com.telvovel.app.rest;

public enum Method {
    GET, POST
}
