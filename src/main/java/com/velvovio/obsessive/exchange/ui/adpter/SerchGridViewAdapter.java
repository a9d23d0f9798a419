/*
 * Feeds a GridView of search results, one text cell per SearchEntry, showing the entry's name. The
 * list is supplied later through setList, and cells reuse their view through a tag-stored holder.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvovio.obsessive.exchange.bean.SearchEntry;
import com.zaltarix.R;

import java.util.List;

/**
 * 搜索结果 GridView
 */
public class SerchGridViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    List<SearchEntry> mList;

    public SerchGridViewAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the reference is replaced here, so a GridView already showing this adapter redraws only
     * after notifyDataSetChanged is called.
     */
    public void setList(List<SearchEntry> mlist) {
        mList = mlist;
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this does not check for null, so it throws if called before setList.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HolderView holder;
        // A new cell is inflated only when the grid has no view to recycle; a recycled cell gets
        // its holder back from the tag.
        if (null == convertView) {
            holder = new HolderView();
            // Inflating with a null parent means the layout params on the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_serchgorygrid, null);
            holder.serch_name = (TextView)convertView.findViewById(R.id.serch_name);
            convertView.setTag(holder);
        }else{
            holder = (HolderView)convertView.getTag();
        }

        SearchEntry en = mList.get(i);

        holder.serch_name.setText(en.name);

        return convertView;
    }

    class HolderView {

        TextView serch_name;
    }
}
