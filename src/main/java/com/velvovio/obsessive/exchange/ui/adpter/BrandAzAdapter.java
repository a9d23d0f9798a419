/*
 * Feeds a list that pins section headers with brand entries. An entry whose type is the string "1"
 * is a letter header showing its alphabet, and any other entry is a brand row showing its brand
 * name. getItemViewType maps each entry to view type 1 or 0, and isItemViewTypePinned pins only
 * type 1, so the current letter header stays at the top while scrolling. Callers fill the data
 * through setList, which either appends or replaces.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class BrandAzAdapter extends BaseAdapter implements XListView.PinnedSectionListAdapter {

    private List<CategoryBrandAZEntity> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public BrandAzAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * When loading more, appends to the current list; otherwise adopts the caller's list by
     * reference. No notifyDataSetChanged is sent here, so the caller must refresh the list after
     * calling.
     */
    public void setList(List<CategoryBrandAZEntity> list, boolean onLoadMore) {
        if (onLoadMore) {
            mList.addAll(list);
        } else {
            mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.item_brandza, null);
        ViewHolder holder = new ViewHolder();
        CategoryBrandAZEntity en = mList.get(i);
        if ("1".equals(en.type)) {
            view = inflater.inflate(R.layout.bill_item_header, null);
            TextView headerTv = (TextView) view.findViewById(R.id.bill_item_header);
            headerTv.setText(en.alphabet);
        } else {
            holder.item_brandza_tv = (TextView) view.findViewById(R.id.item_brandza_tv);
            holder.item_brandza_tv.setText(en.brand_name);
        }
        return view;
    }

    class ViewHolder {
        TextView item_brandza_tv;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same "1" test as getView, so the rows that are pinned are exactly the rows
        // drawn with the header layout.
        if ("1".equals(mList.get(position).type)) {
            return 1;
        } else {
            return 0;
        }
    }
}
