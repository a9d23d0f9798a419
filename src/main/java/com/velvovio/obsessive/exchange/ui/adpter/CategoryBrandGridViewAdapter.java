/*
 * Shows one brand per grid cell as a logo image and opens that brand's goods list when a cell is
 * tapped. The parent section adapter supplies the children through setList. getView builds or
 * reuses a cell holder and loads the logo with Glide from a fixed base address joined to the
 * entity's logo path. It then attaches a click listener that reads the brand back from the cell's
 * tag.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;

import java.util.List;

public class CategoryBrandGridViewAdapter extends BaseAdapter {
    Context mContext;

    List<CategoryBrandEntity> mList;
    LayoutInflater inflater;

    public CategoryBrandGridViewAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Replaces the shown list by reference and requests a redraw. The parent adapter calls this on
     * every bind of a section that has children.
     */
    public void setList(List<CategoryBrandEntity> mlist) {
        mList = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as zero cells until the first setList.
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
            convertView = inflater.inflate(R.layout.item_gategorygrid_brand, null);

            holder.gategorygride_ll = (LinearLayout) convertView.findViewById(R.id.gategorygride_ll);
            holder.item_gategorygrid_iv = (ImageView) convertView.findViewById(R.id.item_gategorygrid_iv);
            convertView.setTag(holder);

        } else {
            holder = (HolderView) convertView.getTag();
        }
        final CategoryBrandEntity en = mList.get(i);
        // The logo field is concatenated directly onto the fixed base, which ends in a slash, so
        // logo is a path relative to that server root.
        String url = "http://203.0.113.10:802/" + en.logo;
        Glide.with(holder.item_gategorygrid_iv.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.item_gategorygrid_iv);


        // The tag carries the bound brand, so the click reads the item this cell shows now, even
        // after the view has been recycled.
        holder.gategorygride_ll.setTag(en);
        holder.gategorygride_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CategoryBrandEntity en = (CategoryBrandEntity) view.getTag();
                CommUtil commUtil=new CommUtil();
                // Opens the goods list in brand mode with this brand's id and name, passing null
                // for every other argument.
                commUtil.startGoodsListActivity(mContext,GoodsListActivity.FLAG_GOODS_BRAND,null,en.id,en.name,null,null, null, null);
            }
        });
        return convertView;
    }

    class HolderView {
        ImageView item_gategorygrid_iv;
        public LinearLayout gategorygride_ll;
    }
}
