/*
 * Builds and shows a bottom-anchored goods selection dialog with name, cover image, prices, stock,
 * a quantity counter and rows of specification options generated from the goods entry.
 * ShowGoodsSelectDialog inflates the layout, binds the ViewHolder, sizes and shows the window,
 * then posts initTypeSelects, which creates one option TextView per specification value and stores
 * them on each SpecificationEntry as numTvs. Tapping an option sends the current selections as a
 * JSON array to the presenter, and refreshMdialog stores a product detail and updates prices and
 * stock. The confirm button reads spList, goodsDetailEntry and the counter text, so these fields
 * form state shared across all the callbacks.
 */
package com.velvovio.obsessive.exchange.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.SpecificationEntry;
import com.velvovio.obsessive.exchange.presenter.impl.MainDetailPresenterImpl;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MDialog {
    /**
     * The dialog created by the latest ShowGoodsSelectDialog call; closeDialog dismisses this one.
     */
    Dialog dialog;
    /**
     * Set in initTypeSelects to the goods entry's own specification list, so the numTvs written
     * there live on the entries of that list.
     */
    List<SpecificationEntry> spList;
    public interface DialogItemClickListener {
        /**
         * id is the goods or product id, count the counter text, type is "goods" or "product",
         * typeDescr the text from getTypeDescrp and price the matching sell price.
         */
        void confirm(String id, String count, String type, String typeDescr, String price);
    }
    /**
     * Stays null until refreshMdialog runs; confirm does nothing for goods with specifications
     * while it is null.
     */
    public GoodsDetailEntry goodsDetailEntry;
    /**
     * The context must be an Activity because the screen size helpers cast it, and
     * goodsEntry.photoList needs at least one element because the cover image is read with get(0).
     */
    public Dialog ShowGoodsSelectDialog(Context mContext, String msg, final GoodsEntry goodsEntry, final DialogItemClickListener dialogClickListener, final MainDetailPresenterImpl presenter){
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setCancelable( true );

        View view = LayoutInflater.from( mContext ).inflate( R.layout.dialog_goods_select, null );
        dialog.setContentView( view );
        TextView okBt=(TextView) view.findViewById(R.id.dialog_goods_select_bt);
        okBt.setText(msg);
        //确定回调事件
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String descrip=getTypeDescrp();
                String type="goods";
                String goods_id=goodsEntry.goods_id;
                //默认商品售价--规格商品售价
                String price=goodsEntry.sell_price;
                // For goods with specifications the product detail must already be loaded;
                // otherwise the tap returns early and the dialog stays open.
                if(goodsEntry.specificationlist!=null){
                    if(!goodsEntry.specificationlist.isEmpty()) {
                        if(goodsDetailEntry==null){
                            return;
                        }
                        type="product";
                        goods_id = goodsDetailEntry.products_id;
                        price=goodsDetailEntry.sell_price;
                    }
                }
                // viewHolder is read when the button is tapped, not when the listener is created,
                // so it has been assigned a few lines below by then.
                dialogClickListener.confirm(goods_id,viewHolder.countShow.getText().toString(),type,descrip,price);
                dialog.dismiss();
            }
        });
        viewHolder=new ViewHolder(view);
        //设置价格前缀
        CommUtil.setTextOldPriceTip(viewHolder.dialogGoodsMaketpriceTv);
        //设置商品名
        viewHolder.dialogGoodsNameTv.setText(goodsEntry.goods_name);
        //加号减号事件
        CommUtil comm=new CommUtil();
        comm.initCountAddOrReduce(viewHolder.countAdd,viewHolder.countReduce,viewHolder.countShow,"1000",null);
        //封面图片Glide异步
        String url= "http://203.0.113.10:802/"+goodsEntry.photoList.get(0).img;
        Glide.with(viewHolder.dialogGoodsIv.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.dialogGoodsIv);
        //商品价格
        if(goodsEntry.specificationlist==null||goodsEntry.specificationlist.isEmpty()) {
            viewHolder.dialogGoodsMaketpriceTv.setText("¥"+goodsEntry.market_price);
            viewHolder.dialogGoodsSellpriceTv.setText("¥"+goodsEntry.sell_price);
        }
        //显示屏幕底部
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //屏幕宽度
        lp.width=getScreenWidth(mContext);
        // Integer division runs before the multiply: a 1920 px screen gives 1920/20=96, so
        // 96*13=1248 px with more than one specification group and 96*12=1152 px otherwise.
        if (goodsEntry.specificationlist != null && goodsEntry.specificationlist.size() > 1) {
            lp.height = getScreenHeight(mContext) / 20 * 13;
        } else {
            lp.height = getScreenHeight(mContext) / 20 * 12;
        }
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);

        //消失监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.show();
        //规格选择点击事件
        final View.OnClickListener onclick=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                //控制背景
                if(!view.isSelected()){
                    view.setSelected(true);
                    //通过改bean控制选择背景
                    SpecificationEntry en=spList.get(pos);
                    for(int i=0;i<en.numTvs.size();i++){
                        // Only options in the tapped view's own group are deselected; selections
                        // in other groups stay as they are.
                        if(view!=en.numTvs.get(i)){
                            en.numTvs.get(i).setSelected(false);
                        }
                    }
                    try {
                        JSONArray ja = new JSONArray();
                        //组成json
                        for (int i = 0; i < spList.size(); i++) {
                            SpecificationEntry goEn = spList.get(i);
                            for (int j = 0; j < goEn.numTvs.size(); j++) {
                                if (goEn.numTvs.get(j).isSelected()) {
                                    JSONObject jo = new JSONObject();
                                    jo.put("id", goEn.id);
                                    jo.put("type", goEn.type);
                                    jo.put("name", goEn.name);
                                    jo.put("value", goEn.numTvs.get(j).getText().toString());
                                    ja.put(jo);
                                    break;
                                }
                            }
                        }
                        // The request always carries the base goods_id together with the full
                        // selection array, not the id of a product.
                        presenter.getGoodsInfoDetail(goodsEntry.goods_id, ja.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        //动态添加
        viewHolder.dialogGoodsRootLl.post(new Runnable(){
            @Override
            public void run() {
                initTypeSelects(viewHolder.dialogGoodsRootLl,mContext,goodsEntry,onclick);
            }
        });
        return dialog;
    }
    //获取屏幕的宽度
    public static int getScreenWidth(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    //获取屏幕的高度
    public static int getScreenHeight(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * Builds "name:value " for each group, for example groups Color with Red selected and Size
     * with nothing selected give "Color:Red Size: "; it returns an empty string while spList is
     * null.
     */
    public String getTypeDescrp(){
        StringBuilder ms=new StringBuilder();
        if(spList!=null) {
            for (int i = 0; i < spList.size(); i++) {
                SpecificationEntry en = spList.get(i);
                List<TextView> tvList = en.numTvs;
                ms.append(en.name);
                ms.append(":");
                for (int j = 0; j < tvList.size(); j++) {
                    if (tvList.get(j).isSelected()) {
                        ms.append(tvList.get(j).getText().toString());
                        break;
                    }
                }
                ms.append(" ");
            }
        }
        return ms.toString();
    }
    /**
     * Lays options out as wrapped rows whose width limit is the full screen width rather than the
     * measured width of rootLayout.
     */
    public  void initTypeSelects(LinearLayout rootLayout,final Context context,GoodsEntry goodsEntry,final View.OnClickListener onclick){
        int marginLeft=10;
        int marginRight=10;
        int margintop=5;
        int marginBottom=10;
        int rootLayoutWith=getScreenWidth(context);
        spList=goodsEntry.specificationlist;
        if(spList==null||spList.isEmpty()){
            return;
        }
        LayoutInflater inflater=LayoutInflater.from(context);
        for(int i=0;i<spList.size();i++) {
            SpecificationEntry spEn = spList.get(i);
            LinearLayout layout= (LinearLayout) inflater.inflate( R.layout.item_mdialog_type,null);
            LinearLayout mdialog_type_item = (LinearLayout)layout.findViewById(R.id.mdialog_type_item);
            TextView titleName = (TextView) layout.findViewById(R.id.item_mdialog_name);
            titleName.setText(spEn.name);
            try {
                JSONArray ja=spEn.value;
                List<TextView> mNumTvList=new ArrayList<>();
                for(int j=0;j<ja.length();j++) {
                    String value=ja.getString(j);
                    TextView textView= (TextView) inflater.inflate(R.layout.t_item_num, null);
                    // The group index is what the shared click listener uses to find the sibling
                    // options to deselect.
                    textView.setTag(i);
                    textView.setOnClickListener(onclick);
                    textView.setText(value);
                    mNumTvList.add(textView);
                }
                spEn.numTvs=mNumTvList;
                LinearLayout itmeLayout=new LinearLayout(context);
                itmeLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Wraps options into horizontal rows: if the current row's width plus this
                // option's width exceeds the screen width, a new row is started; a row is added to
                // the group container once it ends, either at the last option or when the next
                // option would not fit. For example, with a 1080 px screen, a row already 900 px
                // wide and a 200 px option, 1100 > 1080 opens a new row.
                for(int m=0;m<spEn.numTvs.size();m++){
                    //当前view
                    TextView numTv=spList.get(i).numTvs.get(m);
                    int numTvWidth=getViewWith(numTv);
                    int itemLayoutWidth=getViewWith(itmeLayout);
                    if(itemLayoutWidth+numTvWidth>rootLayoutWith){
                        //新建一个itemLayout
                        itmeLayout=new LinearLayout(context);
                        itmeLayout.addView(numTv);
                        //设置间距
                        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) numTv.getLayoutParams();
                        param.setMargins(marginLeft,margintop,marginRight,marginBottom);
                        numTv.setLayoutParams(param);
                        //再根据目前情况看最后一个view是否添加     首先看是不是总的最后一个项 还有例如只有2项情况
                        if(m==this.spList.get(i).numTvs.size()-1){
                              mdialog_type_item.addView(itmeLayout);
                        }
                        //再根据目前情况看是否再添加一项 后一个view是否添加
                        if(m+1<this.spList.get(i).numTvs.size()){
                            TextView numTvLater=spList.get(i).numTvs.get(m+1);
                            int numTvLaterWidth=getViewWith(numTvLater);
                            int itemLayoutWidth1=getViewWith(itmeLayout);
                            // Look-ahead: the row is committed now if the next option would
                            // overflow, since the next pass replaces itmeLayout with a new row.
                            if(itemLayoutWidth1+numTvLaterWidth>rootLayoutWith){
                                mdialog_type_item.addView(itmeLayout);
                            }
                        }
                    }else{
                        itmeLayout.addView(numTv);
                        //设置间距
                        LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) numTv.getLayoutParams();
                        param.setMargins(marginLeft,margintop,marginRight,marginBottom);
                        numTv.setLayoutParams(param);
                        //再根据目前情况看是否再添加一项 后一个view是否添加
                        if(m==this.spList.get(i).numTvs.size()-1){
                            mdialog_type_item.addView(itmeLayout);
                        }else{
                            if(m+1<this.spList.get(i).numTvs.size()){
                                TextView numTvLater=spList.get(i).numTvs.get(m+1);
                                int numTvLaterWidth=getViewWith(numTvLater);
                                int itemLayoutWidth1=getViewWith(itmeLayout);
                                if(itemLayoutWidth1+numTvLaterWidth>rootLayoutWith){
                                    mdialog_type_item.addView(itmeLayout);
                                }
                            }
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            rootLayout.addView(layout);
        }
        //规格默认选择第一个
        for(int n=1;n<this.spList.size();n++){
            this.spList.get(n).numTvs.get(0).setSelected(true);
        }
        this.setDefulat();
    }
    /**
     * 计算控件的宽
     * */
    public  int getViewWith(View view){
        // An UNSPECIFIED spec measures the view at its natural size, with no limit from a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }
    /**
     * Must run after ShowGoodsSelectDialog has set viewHolder; empty fields leave the current text
     * unchanged. A non-empty credit_points other than "0" is appended to the sell price, for
     * example "¥99+50积分".
     */
    public void refreshMdialog(GoodsDetailEntry en){
        goodsDetailEntry=en;
        if(!TextUtils.isEmpty(en.market_price))
            viewHolder.dialogGoodsMaketpriceTv.setText("¥"+en.market_price);
        if(!TextUtils.isEmpty(en.sell_price)){
            if(!TextUtils.isEmpty(en.credit_points)&&!"0".equals(en.credit_points)) {
                viewHolder.dialogGoodsSellpriceTv.setText("¥"+en.sell_price+"+"+en.credit_points+"积分");
            }else{
                viewHolder.dialogGoodsSellpriceTv.setText("¥"+en.sell_price);
            }
        }
        if(!TextUtils.isEmpty(en.store_nums))
            viewHolder.dialogGoodsStockTv.setText("库存" + en.store_nums+"件");
        // The out-of-stock note shows when store_nums is empty or "0" and is hidden for any other
        // value.
        if (!TextUtils.isEmpty(en.store_nums)&&!"0".equals(en.store_nums)) {
            viewHolder.dialogGoodsNogoodsNote.setVisibility(View.GONE);
        }else{
            viewHolder.dialogGoodsNogoodsNote.setVisibility(View.VISIBLE);
        }
    }
    //默认第一个选中
    public void setDefulat(){
        if(spList==null||spList.isEmpty()){
            return;
        }else{
            if(spList.get(0).numTvs!=null)
                spList.get(0).numTvs.get(0).callOnClick();
        }
    }
    /**
     * 取消Dialog
     * */
    public  void closeDialog(){
        // dialog is null until ShowGoodsSelectDialog has run at least once.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Its fields are filled by the generated binding class during ButterKnife.bind; the Unbinder
     * that bind returns is not kept, so they are never cleared through it.
     */
    static class ViewHolder {
        @BindView(R.id.dialog_goods_name_tv)
        TextView dialogGoodsNameTv;//商品名称
        @BindView(R.id.dialog_goods_sellprice_tv)
        TextView dialogGoodsSellpriceTv;//商品销售价
        @BindView(R.id.dialog_goods_maketprice_tv)
        TextView dialogGoodsMaketpriceTv;//商品市场价
        @BindView(R.id.dialog_goods_stock_tv)
        TextView dialogGoodsStockTv;//商品库存
        @BindView(R.id.count_reduce)
        TextView countReduce; //商品买的数量减号
        @BindView(R.id.count_show)
        TextView countShow; //商品买的数量显示
        @BindView(R.id.count_add)
        TextView countAdd; //商品买的数量加号
        @BindView(R.id.dialog_goods_nogoods_note)
        TextView  dialogGoodsNogoodsNote; //暂无货备注
        @BindView(R.id.dialog_goods_select_bt)
        TextView dialogGoodsSelectBt;
        @BindView(R.id.goods_select_root_ll)
        LinearLayout dialogGoodsRootLl;
        @BindView(R.id.dialog_goods_name_iv)
        ImageView  dialogGoodsIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Null until ShowGoodsSelectDialog creates it; refreshMdialog and the confirm button both read
     * it.
     */
    ViewHolder viewHolder;
    public interface OnAlertViewClickListener {
        void confirm(String content);

        void cancel();
    }
    public interface OnTimeAlertViewClickListener {
        void confirm();
    }
}
