/* Stand-in for the LC camera SDK's RecoverSDCard (format SD card) reply bean. */
package com.lechange.opensdk.api.bean;

public class RecoverSDCard {
    public static class Response {
        public ResponseData data;
    }

    public static class ResponseData {
        public String result;
    }
}
