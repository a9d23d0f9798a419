/*
 * Shows a Pmdata goods list as fixed-width product cards, sized so that 2.5 cards fit the screen
 * width, or 3 cards when the width passed in is over 720. Each card shows the goods name, price
 * and market price with a ￥ prefix, and an image that Glide loads from a server address. Tapping a
 * card opens the goods detail screen for the goods id stored on the card. Holders are built with
 * the AutoAdjustRecylerView passed to the constructor, so that view must be non-null before
 * onCreateViewHolder runs.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.zaltarix.R;

public class MainType3RecylerViewAdapter extends RecyclerView.Adapter<MainType3RecylerViewHolder> {
    // 一屏显示的条目数
    private static float MAIN_MAX_LINE_NUM = 2.5f;
    private AutoAdjustRecylerView mAutoAdjustRecylerView = null;
    private Pmdata mDatas;
    private int mScreenWidth;
    public MainType3RecylerViewAdapter(AutoAdjustRecylerView recyclerView, Pmdata datas,int screenWidth) {
        mScreenWidth=screenWidth;
        mAutoAdjustRecylerView = recyclerView;
        mDatas = datas;
    }
    public void setList(Pmdata list){
        mDatas = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null Pmdata gives zero rows; otherwise the count comes straight from its goods list.
        return mDatas==null?0:mDatas.getGoods_list().size();
    }

    @Override
    public void onBindViewHolder(final MainType3RecylerViewHolder holder, int position) {

        // MAIN_MAX_LINE_NUM is static, so every instance shares it and each bind sets it again.
        // For example, a width of 1080 gives 1080 / 3 = 360 per card, and a width of 720 gives
        // (int)(720 / 2.5) = 288.
        if(mScreenWidth > 720){
            MAIN_MAX_LINE_NUM=3f;
        }else{
            MAIN_MAX_LINE_NUM=2.5f;
        }
        int itemLayoutWidth = (int)((float) mScreenWidth / MAIN_MAX_LINE_NUM);
        ViewGroup.LayoutParams lp=holder.root.getLayoutParams();
        // Overriding the root width on every bind keeps recycled cards the same size as new ones.
        lp.width = itemLayoutWidth;
        holder.root.setLayoutParams(lp);

        holder.item_maint_type3_goods_name.setText(mDatas.getGoods_list().get(position).getGoods_name());
        holder.price.setText("￥"+mDatas.getGoods_list().get(position).getPrice());
        holder.mkt_price.setText("￥"+mDatas.getGoods_list().get(position).getMkt_price());
        String imgPath = "";
        // The server prefix is added only when the goods record has an image path.
        if (!TextUtils.isEmpty(mDatas.getGoods_list().get(position).getImg())){
            imgPath = "http://203.0.113.10:802/"+mDatas.getGoods_list().get(position).getImg();
        }
        Glide.with(holder.item_maint_type3_iv.getContext()).load(imgPath).into(holder.item_maint_type3_iv);
        // The goods id travels on the view's tag, so the click listener reads the id of the goods
        // currently bound instead of a captured position. The tag is cast back to String on click.
        holder.root.setTag(mDatas.getGoods_list().get(position).getGoods_id());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goods_id = (String) view.getTag();
                // 跳转页
                Context mContext = view.getContext();
                CommUtil.goGoodsDetailActivity(mContext, goods_id);

            }
        });
    }

    @Override
    public MainType3RecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.itme_main_type3_autoadjust,
                        parent, false);
        // The holder is an inner class of AutoAdjustRecylerView, so it needs the stored recycler
        // view as its enclosing instance.
        return new MainType3RecylerViewHolder(mAutoAdjustRecylerView, view);
    }
}
