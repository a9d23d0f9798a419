/*
 * Unchecked exception that carries a server error code string beside the message; the code can be
 * changed after construction.
 */
package com.zaltarix.data.net.http;

public class ApiException extends RuntimeException{

    public static final String REQUEST_SUCCEED = "0";
    public static final String REQUEST_FAIL    = "1";

    private String mErrorCode;

    public ApiException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.mErrorCode = errorCode;
    }

    /**
     * Always false here, so no ApiException counts as an expired token.
     */
    public boolean isTokenExpried() {
        return false;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }
}
