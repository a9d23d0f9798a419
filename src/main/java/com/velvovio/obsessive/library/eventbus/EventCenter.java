/*
 * Event message holding an integer code and an optional typed payload.
 */
package com.velvovio.obsessive.library.eventbus;

public class EventCenter<T> {
    /**
     * 消息
     */
    public static int EVENT_CODE_MSG = 100;
    /**
     * 更新家庭地址
     */
    public static int EVENT_CODE_UPDATA_ADDRESS = 101;
    /**
     * 购物车更新数量
     */
    public static int EVENT_CODE_CART_COUNT = 102;
    /**
     * 更新支付方式
     */
    public static int EVENT_CODE_UPDATA_PAYWAY = 103;
    /**
     * 回资源首页
     */
    public static int EVENT_CODE_GOHOME = 104;

    /**
     * The -1 default is always replaced, because both constructors assign the code.
     */
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Code-only events carry a null payload, so receivers must check getData() for null.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
