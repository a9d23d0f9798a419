/* Stand-in for the camera SDK's BaseException: thrown by SDK calls that fail; carries an ErrorInfo. */
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {
    private final ErrorInfo errorInfo;

    public BaseException(String description, int errorCode) {
        super(description + " (" + errorCode + ")");
        this.errorInfo = new ErrorInfo(errorCode, description);
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /** The payload of the failure: its ErrorInfo. */
    public Object getObject() {
        return errorInfo;
    }
}
