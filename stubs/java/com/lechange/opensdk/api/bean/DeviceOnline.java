/* Stand-in for the LC camera SDK's DeviceOnline reply bean ("1" means online). */
package com.lechange.opensdk.api.bean;

public class DeviceOnline {
    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public String onLine;
    }
}
