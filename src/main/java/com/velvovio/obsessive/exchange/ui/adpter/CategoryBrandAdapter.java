/*
 * Lists brand sections, each a title above a four-column grid of brand logos. Each row view gets
 * one CategoryBrandGridViewAdapter when it is first inflated, kept as the grid's tag. setList
 * swaps the section list and triggers a redraw, and getView binds the title and, when the section
 * has children, feeds them to the inner grid. No callback is taken, because the inner grid adapter
 * opens the goods list itself.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.widgets.recylerview.NoScrollGridView;
import com.zaltarix.R;

import java.util.List;

public class CategoryBrandAdapter extends BaseAdapter {
    Context mContext;

    List<CategoryBrandEntity> mList;

    LayoutInflater inflater;



    public CategoryBrandAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is held by reference, so clear() also empties the caller's own list.
     */
    public void setList(List<CategoryBrandEntity> mlist) {
        mList = mlist;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Null is treated as an empty list, so the sections can be shown before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        HolderView holder;
        if (convertView == null) {
            holder = new HolderView();
            convertView = inflater.inflate(R.layout.item_category_brand, null);
            holder.item_category_right_title = ButterKnife.findById(convertView, R.id.item_category_right_title);
            holder.gridView = ButterKnife.findById(convertView, R.id.category_recyclerView);
            holder.gridView.setNumColumns(4);
            CategoryBrandGridViewAdapter gridViewAdapter = new CategoryBrandGridViewAdapter(mContext);
            holder.gridView.setAdapter(gridViewAdapter);

            // Recycled row views get this same adapter back through the tag in the bind step,
            // instead of building a new one on every bind.
            holder.gridView.setTag(gridViewAdapter);

            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final CategoryBrandEntity en = mList.get(pos);
        holder.item_category_right_title.setText(en.titleName);

        // The grid's list is replaced only when this section has at least one child; otherwise
        // setList is not called for this bind and the grid is hidden.
        if(!(en.childList==null)&&!en.childList.isEmpty()){
            CategoryBrandGridViewAdapter gridViewAdapter = (CategoryBrandGridViewAdapter) holder.gridView.getTag();
            gridViewAdapter.setList(en.childList);
            holder.gridView.setVisibility(View.VISIBLE);
        } else {
            // The inner adapter keeps whatever list it had from an earlier bind. Hiding the grid
            // keeps those cells off screen for a section without children.
            holder.gridView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class HolderView {
        NoScrollGridView gridView;
        public TextView item_category_right_title;
    }


}
