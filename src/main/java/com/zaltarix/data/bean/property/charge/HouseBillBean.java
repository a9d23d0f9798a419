/*
 * Carries two bill counts and a month string through plain getters and setters, with no validation
 * and no link kept between the two counts.
 */
package com.zaltarix.data.bean.property.charge;

public class HouseBillBean {
    private int notPayCount;           //未缴费账单数;
    private int payCount;               //已缴费账单数;
    /**
     * Stored as given text; nothing here parses it or checks its format.
     */
    private String month;

    public int getNotPayCount() {
        return notPayCount;
    }

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
