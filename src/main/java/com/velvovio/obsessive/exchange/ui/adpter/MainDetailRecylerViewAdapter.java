/*
 * Lays out the item cells of a RecyclerView over a list of MainMenuEntry. Each cell is created
 * from main_detail_recyle_item and sized so that two cells fit across the screen width passed to
 * the constructor. Binding sets the width and styles the market price text but does not read the
 * entries, so the list is used only for its size.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.obsessive.exchange.bean.MainMenuEntry;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;

import java.util.List;

public class MainDetailRecylerViewAdapter extends RecyclerView.Adapter<MainDetailRecylerViewAdapter.MyViewHolder> {

    private Context context;
    private List<MainMenuEntry> list;
    private Resources res;
    /**
     * Number of cells that fit across the screen, used as the divisor for the cell width.
     */
    private static int MAIN_MAX_LINE_NUM = 2;
    private int mScreenWidth;


    public MainDetailRecylerViewAdapter(Context context, List<MainMenuEntry> list, int ScreenWidth) {
        this.context = context;
        this.list = list;
        res = context.getResources();
        mScreenWidth = ScreenWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_detail_recyle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Integer division drops any remainder. For example, a 1080 px screen gives 540 px cells,
        // and 1081 px also gives 540.
        int width = mScreenWidth / MAIN_MAX_LINE_NUM;
        ViewGroup.LayoutParams params = holder.item_detail_root.getLayoutParams();
        // The cell's existing layout params are changed and applied again, so other params set by
        // the layout file keep their values.
        params.width = width;
        holder.item_detail_root.setLayoutParams(params);
        CommUtil.setTextOldPriceTip(holder.oldPrice);


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before any data exists.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView oldPrice;
        private FrameLayout item_detail_root;

        public MyViewHolder(View view) {
            super(view);
            item_detail_root = (FrameLayout) view.findViewById(R.id.item_detail_root);
            oldPrice = (TextView) view.findViewById(R.id.mkt_price);

        }
    }
}
