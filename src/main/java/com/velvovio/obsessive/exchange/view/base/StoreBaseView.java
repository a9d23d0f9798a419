package com.velvovio.obsessive.exchange.view.base;

public interface StoreBaseView {
    /**
     * 显示加载进度条
     *
     * @param text 加载提示
     */
    void showLoading(String text);

    /**
     * 隐藏加载进度条
     */
    void hideLoading();

    /**
     * 显示加载提示框
     *
     * @param text 加载提示
     */
    void showLoadingDialog(String text);

    /**
     * 隐藏加载提示框
     */
    void hideLoadingDialog();

    /**
     * 显示消息
     *
     * @param msg 消息内容
     */
    void showToast(String msg);

    /**
     * 显示网络提示
     */
    void showNetError();

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 显示异常信息
     */
    void showException(String msg);
}
