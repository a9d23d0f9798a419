/*
 * Shows one text row per child entry of an AreaEntity, using the platform's single-line list item
 * and reusing rows handed back by the list.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvovio.obsessive.exchange.bean.AreaEntity;

/**
 * The areas of one level (province, city or district) by name; each item is its AreaEntity.
 */
public class AreaAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final AreaEntity mData;

    public AreaAdapter(Context context, AreaEntity data) {
        inflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null entity or a null child list counts as empty, so the list never calls getItem or
        // getView, which read mList directly.
        return mData == null || mData.mList == null ? 0 : mData.mList.size();
    }

    @Override
    public AreaEntity getItem(int position) {
        return mData.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID does not follow an entry if the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).area_name);
        return convertView;
    }
}
