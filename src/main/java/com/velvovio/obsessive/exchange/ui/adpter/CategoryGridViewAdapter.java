/*
 * Shows subcategories as grid cells with a name and an image, and reports taps to a CallBackCG
 * given at construction. The parent CategoryAdapter creates one instance per section row, passes a
 * callback that relays to its own CallBack, and refills it through setList on each bind. getView
 * inflates or reuses a cell, sets the name, and loads the image with Glide from a fixed base
 * address plus the entity's image path. It then wires a click listener that reads the entity from
 * the cell's tag.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.zaltarix.R;

import java.util.List;

public class CategoryGridViewAdapter extends BaseAdapter {
    Context mContext;

    List<CategoryEntity> mList;

    LayoutInflater inflater;

    /**
     * Receives the id and name of a tapped cell. It is set once in the constructor and not
     * replaced.
     */
    CallBackCG mCallBackCG;

    public CategoryGridViewAdapter(Context context,CallBackCG callBackCG) {
        mCallBackCG = callBackCG;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<CategoryEntity> mlist) {
        mList = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null means nothing to show, which is the case until the first setList and whenever a
        // section's child list is null.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HolderView holder;
        if (convertView == null) {
            holder = new HolderView();
            convertView = inflater.inflate(R.layout.item_gategorygrid, null);

            holder.item_gategorygrid_tv = (TextView) convertView.findViewById(R.id.item_gategorygrid_tv);
            holder.item_gategorygrid_ll = (LinearLayout) convertView.findViewById(R.id.item_gategorygrid_ll);
            holder.item_gategorygrid_iv = (ImageView) convertView.findViewById(R.id.item_gategorygrid_iv);
            convertView.setTag(holder);

        } else {
            holder = (HolderView) convertView.getTag();
        }
        final CategoryEntity en = mList.get(i);
        holder.item_gategorygrid_tv.setText(en.name);
        // The image path is joined directly after the base, which ends in a slash, so img is
        // relative to that server root.
        String url = "http://203.0.113.10:802/" + en.img;
        Glide.with(holder.item_gategorygrid_iv.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.item_gategorygrid_iv);


        // The click reads the entity back from the tag rather than capturing en, which keeps the
        // reported id tied to what this recycled cell currently shows.
        holder.item_gategorygrid_ll.setTag(en);
        holder.item_gategorygrid_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CategoryEntity en = (CategoryEntity) view.getTag();
                mCallBackCG.callBack(en.category_id,en.name);
            }
        });
        return convertView;
    }

    class HolderView {
        ImageView item_gategorygrid_iv;
        TextView item_gategorygrid_tv;
        public LinearLayout item_gategorygrid_ll;
    }

    public  interface CallBackCG{
        /**
         * Implementations receive the tapped subcategory's category_id and its display name.
         */
        public void callBack(String category_id,String name);
    }
}
