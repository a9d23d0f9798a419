/*
 * Lists category sections, each showing a title row above a three-column grid of its
 * subcategories. Taps on the title row or on a grid cell both go to the single CallBack the owner
 * supplies. setList replaces the backing list and requests a redraw, and getView then binds one
 * CategoryEntity per row. Each row view owns one CategoryGridViewAdapter, created when the row is
 * first inflated and stored as the grid's tag, so a recycled row reuses it and only swaps its
 * data. The inner grid callback relays to the same CallBack, so the owner cannot tell the two tap
 * sources apart.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.widgets.recylerview.NoScrollGridView;
import com.zaltarix.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    Context mContext;

    List<CategoryEntity> mList;

    LayoutInflater inflater;

    CallBack mCallBack;

    public CategoryAdapter(Context context, CallBack  callBack) {
        mContext = context;
        mCallBack = callBack;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list, including clear() here,
     * change what is shown.
     */
    public void setList(List<CategoryEntity> mlist) {
        mList = mlist;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place. When no list was ever set, nothing happens and no redraw
     * is requested.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which lets the adapter be attached before setList is
        // called.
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
            convertView = inflater.inflate(R.layout.item_category_right, null);
            holder.category_right_top_rl = ButterKnife.findById(convertView, R.id.category_right_top_rl);
            holder.item_category_right_title = ButterKnife.findById(convertView, R.id.item_category_right_title);
            holder.gridView = ButterKnife.findById(convertView, R.id.category_recyclerView);
            holder.gridView.setNumColumns(3);
            CategoryGridViewAdapter gridViewAdapter = new CategoryGridViewAdapter(mContext, new CategoryGridViewAdapter.CallBackCG() {
                @Override
                public void callBack(String category_id,String name) {
                    mCallBack.callBack(category_id,name);
                }
            });
            holder.gridView.setAdapter(gridViewAdapter);

            // Storing the grid adapter as the grid's tag is how the bind step below finds it again
            // when this row view is recycled for another section.
            holder.gridView.setTag(gridViewAdapter);

            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final CategoryEntity en = mList.get(pos);
        holder.item_category_right_title.setText(en.name);

        // The click handler reads the entity back from this tag instead of capturing it, so a
        // recycled row reports the section it currently shows.
        holder.category_right_top_rl.setTag(en);

        holder.category_right_top_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CategoryEntity en=(CategoryEntity) view.getTag();
                mCallBack.callBack(en.category_id,en.name);
            }
        });

        CategoryGridViewAdapter gridViewAdapter = (CategoryGridViewAdapter) holder.gridView.getTag();
        // Replaces the inner grid's data with this section's children. A null child list gives an
        // empty grid, because that adapter counts null as zero cells.
        gridViewAdapter.setList(en.mList);
        return convertView;
    }

    class HolderView {
        NoScrollGridView gridView;
        public RelativeLayout category_right_top_rl;
        public TextView item_category_right_title;
    }

    public  interface CallBack{
        public void callBack(String category_id,String name);
    }
}
