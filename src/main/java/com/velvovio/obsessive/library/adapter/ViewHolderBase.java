package com.velvovio.obsessive.library.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The holder of one row: it makes the row's view once, then shows each item bound to the row.
 */
public abstract class ViewHolderBase<ItemDataType> {

    /**
     * 创建行的 view
     */
    public abstract View createView(LayoutInflater layoutInflater);

    /**
     * 在行上显示数据
     */
    public abstract void showData(int position, ItemDataType itemData);
}
