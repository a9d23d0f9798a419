/*
 * Backs a ListView with an internal list that the caller fills through getDataList. For each row,
 * getView either makes a new holder and view through the creator or reuses the holder tagged on a
 * recycled view. It then has that holder show the item at the row's position.
 */
package com.velvovio.obsessive.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over its own data list, whose rows are made and filled by the holders the
 * creator gives.
 */
public class ListViewDataAdapter<ItemDataType> extends BaseAdapter {

    private final ViewHolderCreator<ItemDataType> mViewHolderCreator;
    /**
     * getDataList returns this same list, so callers edit it in place and then call
     * notifyDataSetChanged for the list to redraw.
     */
    private final ArrayList<ItemDataType> mItemDataList = new ArrayList<ItemDataType>();

    public ListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        mViewHolderCreator = viewHolderCreator;
    }

    public ArrayList<ItemDataType> getDataList() {
        return mItemDataList;
    }

    @Override
    public int getCount() {
        return mItemDataList.size();
    }

    @Override
    public ItemDataType getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < mItemDataList.size()) {
            return mItemDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase<ItemDataType> holderBase;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderBase)) {
            holderBase = mViewHolderCreator.createViewHolder(position);
            convertView = holderBase.createView(LayoutInflater.from(parent.getContext()));
            convertView.setTag(holderBase);
        } else {
            holderBase = (ViewHolderBase<ItemDataType>) convertView.getTag();
        }
        holderBase.showData(position, getItem(position));
        return convertView;
    }
}
