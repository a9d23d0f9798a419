package com.velvovio.obsessive.library.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {
    /**
     * 获取Activity或者Fragment的的contentView
     * @return
     */
    View getView();
    /**
     * inflate一个View,并返回
     * @param layoutId
     * @return
     */
    View inflate(int layoutId);

    /**
     * 设置新的View,并显示在界面上
     * @param view
     */
    void showLayout(View view);
    View getCurrentLayout();
    /**
     * 在调用showLayout(View view)后,可以通过该方法恢复到原来显示的View
     */
    void restoreView();
    Context getContext();
}
