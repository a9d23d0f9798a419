/*
 * Callback taking a selected page's position and title string.
 */
package com.velvovio.obsessive.exchange.common;

public interface OnCommonPageSelectedListener {
    void onPageSelected(int position, String title);
}
