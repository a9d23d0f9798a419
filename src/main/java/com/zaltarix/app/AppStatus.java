/*
 * Integer codes for an app state of normal (1) or recycled (-1).
 */
package com.zaltarix.app;

public class AppStatus {
    /**
     * 状态        正常
     */
    public static final int STATUS_NORMAL = 1;

    /**
     * 状态        回收
     */
    public static final int STATUS_RECYCLE = -1;

}
