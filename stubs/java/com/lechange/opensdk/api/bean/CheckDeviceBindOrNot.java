/* Stand-in for the LC camera SDK's CheckDeviceBindOrNot reply bean. */
package com.lechange.opensdk.api.bean;

public class CheckDeviceBindOrNot {
    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public boolean isBind;
        public boolean isMine;
    }
}
