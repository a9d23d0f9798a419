package com.velvovio.obsessive.library.adapter;

/**
 * Makes the view holder of a row of a ListViewDataAdapter.
 */
public interface ViewHolderCreator<ItemDataType> {
    ViewHolderBase<ItemDataType> createViewHolder(int position);
}
