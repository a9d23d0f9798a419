/*
 * Shared helpers for the shop screens. They build intents that open goods lists, goods details,
 * payment, logistics, comments, the dialer and a video viewer, parse strings into numbers
 * leniently, size images and attach compound drawables to TextViews. Most helpers are static, but
 * startGoodsListActivity, doBillStatus and the quantity stepper are instance members, so static
 * callers such as doAd create a throwaway CommUtil. The stepper keeps per-instance state:
 * initCountAddOrReduce stores the callback and links the plus and minus buttons to the count
 * TextView through view tags, which the shared onclick listener reads back on each click.
 */
package com.velvovio.obsessive.exchange.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.velvovio.obsessive.exchange.ui.activity.cart.LogisticalActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.StoreCartPayActivity;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.ui.activity.main.CommentAddActivity;
import com.velvovio.obsessive.exchange.ui.activity.main.MainDetailActivity;
import com.zaltarix.R;
import com.zaltarix.app.AndroidApplication;

import java.io.File;

public class CommUtil {

    public static float STATU_BAR_HEIGHT = 32f;
    public static float STATU_BAR_MARGINI_BOTTOM = 13f;

    /**
     * Button labels for order actions; doBillStatus matches the incoming status text against them
     * exactly, so the label shown and the status passed in must be the same string.
     */
    public static String FLAG_CANCEL_BILL = "取消订单";
    public static String FLAG_GO_PAY = "立即付款";
    public static String FLAG_GO_LOGISTICAL = "查看物流";
    public static String FLAG_DEL_BILL = "删除订单";
    public static String FLAG_SURE_SH = "确认收货";



    /**
     * Routes an ad tap by its type: shop opens the goods list filtered by seller, goods opens the
     * detail page, and brand and category open the goods list filtered by brand or category. Any
     * other type, or an empty value, does nothing.
     */
    public static void doAd(Context mContext, String type, String value){
        if ("shop".equals(type)&&!TextUtils.isEmpty(value)) {
            CommUtil commUtil=new CommUtil();
            // Only the ten-argument overload takes seller_id, which here receives the value.
            commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS_SHOP, null, null, null, null, null,null,null,value);
        }else if ("goods".equals(type)&&!TextUtils.isEmpty(value)) {
            CommUtil.goGoodsDetailActivity(mContext,value);
        }else if ("brand".equals(type)&&!TextUtils.isEmpty(value)) {
            CommUtil commUtil=new CommUtil();
            commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS_BRAND, null, value, null, null, null,null,null);
        }else if ("category".equals(type)&&!TextUtils.isEmpty(value)) {
            CommUtil commUtil=new CommUtil();
            commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS, value, null, null, null, null,null,null);
        }
    }

    /**
     * ACTION_DIAL only fills the number into the dialer and the user still presses call; NEW_TASK
     * lets a non-Activity context start it.
     */
    public static void doTel(Context context,String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface DoBillStatusCallBack {
        void doBillCallBack(String status, String bill_id);
    }

    /**
     * Cancel, delete and confirm-receipt are handed to callBack with the order id for the caller
     * to handle, while pay and view-logistics open their screens here. callBack is only used for
     * those three labels, and an unmatched label does nothing.
     */
    public void doBillStatus(String status, Context mContext, String order_id, String order_no,
                             String total_fee, String receiver_name, String phone_number, String address,
                             String total_bonus, String img, DoBillStatusCallBack callBack)
    {
        if (FLAG_CANCEL_BILL.equals(status)) {//取消订单
            callBack.doBillCallBack(status, order_id);
        } else if (FLAG_GO_PAY.equals(status)) {//立即支付
            Intent intent = new Intent(mContext, StoreCartPayActivity.class);
            intent.putExtra("from", "ORDER ");
            intent.putExtra("order_id", order_id);
            intent.putExtra("money", total_fee);
            intent.putExtra("accept_name", receiver_name);
            intent.putExtra("mobile", phone_number);
            intent.putExtra("address", address);
            intent.putExtra("total_points", total_bonus);
            mContext.startActivity(intent);
        } else if (FLAG_GO_LOGISTICAL.equals(status)) {//查看物流
            Intent intent=new Intent(mContext,LogisticalActivity.class);
            intent.putExtra("order_no",order_no);
            // The order's image path is joined onto a fixed server base address to form a full
            // image URL.
            intent.putExtra("order_img","http://203.0.113.10:802/"+img);
            mContext.startActivity(intent);
        } else if (FLAG_DEL_BILL.equals(status)) {//删除订单
            callBack.doBillCallBack(status, order_id);
        } else if (FLAG_SURE_SH.equals(status)) {//确定收货
            callBack.doBillCallBack(status, order_id);
        }
    }

    /**
     * 去评价界面
     *
     * @param mContext
     */

    public static void goComentAddActivity(Context mContext, String ordergoods_id,String goods_img,
                                           String goods_name,String quantity,String total_retail,String spec) {
        // The extra keys differ from the parameter names (ordergoods_id becomes comment_id, and so
        // on), so the receiving screen must read these key names.
        Intent in = new Intent(mContext, CommentAddActivity.class);
        in.putExtra("comment_id", ordergoods_id);
        in.putExtra("pic", goods_img);
        in.putExtra("name", goods_name);
        in.putExtra("num", quantity);
        in.putExtra("price", total_retail);
        in.putExtra("spec", spec);
        mContext.startActivity(in);
    }

    public static void goGoodsDetailActivity(Context context, String goods_id) {
        Intent in = new Intent(context, MainDetailActivity.class);
        in.putExtra("goods_id", goods_id);
        context.startActivity(in);
    }

    /**
     * Login is judged only by a non-empty store token kept on the application object; null and
     * empty both count as logged out.
     */
    public static boolean isUserLogin() {
        if (TextUtils.isEmpty(AndroidApplication.STORE_TOKEN))
            return false;
        return true;
    }

    /**
     * 获取字符串最后四位
     * @param st
     * @return
     */
    public static String getCut(String st) {
        // Example: "13812345678" gives "5678"; a string of four characters or fewer comes back
        // unchanged. st must not be null.
        return (st.length() > 4 ? st.substring(st.length() - 4, st.length()) : st);
    }



    /**
     * Returns 0 for null or empty input and for text that does not parse, so a 0 result cannot be
     * told apart from a real zero.
     */
    public static float stringToFloat(String num) {
        if (ObjectUtils.isEmpty(num))
            return 0;
        try {
            return Float.parseFloat(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Any parse failure yields 0 after the stack trace is printed, including null, empty, decimal
     * text such as "1.5", or a value beyond int range.
     */
    public static int stringToInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setTextOldPriceTip(TextView tv) {
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
    }

    /**
     * 计算图片显示高度 用宽度和高度的比例去算出显示高度
     * @param bmpWidth  图片原始宽度
     * @param bmpHeight 图片原始高度
     * @param imgShowWidth 图片需要显示的宽度
     * @return
     */
    public static int getImgShowHeight(int imgShowWidth, float bmpWidth, float bmpHeight) {
        // Keeps the image's aspect ratio, with pid being how many source pixels map to one shown
        // pixel. Example: an 800x600 bitmap shown 400 wide gives pid 2.0 and a height of 300. A
        // show width of 0 makes pid infinite and the result 0.
        float pid = bmpWidth / imgShowWidth;
        return (int) (bmpHeight / pid);
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable 可以是Button,imageView 等 Drawable
     * @return
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // Only works when the drawable is a BitmapDrawable; any other Drawable makes the cast
        // throw ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    public static Drawable bitmapToDrawable(Bitmap bmp) {
        return new BitmapDrawable(bmp);
    }

    /**
     * 获取视频第一帧的图片
     *
     * @param filePath
     * @return
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        // Stays null when setDataSource or frame extraction fails, since those exceptions are
        // caught and only printed.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs in finally so the retriever is freed whether or not a frame was
                // read.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return bitmap;
    }


    /**
     * The FileProvider authority is the package name plus ".fileprovider" and must match a
     * provider declared with that authority, or getUriForFile throws. The read-permission grant
     * lets the receiving player open the content URI.
     */
    public static Intent getVideoFileIntent(File videoFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Context context = AndroidApplication.getInstance();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "video/*");
        return intent;
    }


    /**
     * 设置textview Drawables Top 图片
     *
     * @param tv
     * @param bmp
     */
    public static void setTextviewDrawablesTop(TextView tv, Bitmap bmp) {
        Drawable drawable = bitmapToDrawable(bmp);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its intrinsic minimum first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    public static void setTextviewDrawablesTop2(TextView tv, int id, Context context) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * 设置textview Drawables Left 图片
     *
     * @param tv
     * @param id
     */
    public static void setTextviewDrawablesLeft(TextView tv,int id,Context context) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * @param mContext
     * @param category_id 分类ID
     * @param favorite    1:已关注 0：未关注
     * @param brand_id    品牌ID
     * @param order       根据价格排序 asc:从低到高 desc:从高到低 price:根据综合默认评分
     * @param max_price   最高价
     * @param min_price   最低价
     * @param word        关键字搜索
     * @param flag        区分品牌类别商圈
     */
    public void startGoodsListActivity(Context mContext, String flag, String category_id, String brand_id,
                                       String word, String order, String favorite,
                                       String min_price, String max_price) {
        // Delegates with a null seller_id, which the other overload then leaves out of the intent.
        startGoodsListActivity(mContext, flag, category_id, brand_id, word, order, favorite, min_price, max_price, null);

    }

    public void startGoodsListActivity(Context mContext, String flag, String category_id, String brand_id,
                                       String word, String order, String favorite,
                                       String min_price, String max_price, String seller_id) {
        // Each filter is added only when non-empty, so the list screen sees a missing extra rather
        // than an empty one; order goes under the upper-case key "ORDER", and flag is always put,
        // even when null.
        Intent in = new Intent(mContext, GoodsListActivity.class);
        if (!TextUtils.isEmpty(category_id))
            in.putExtra("category_id", category_id);
        if (!TextUtils.isEmpty(brand_id))
            in.putExtra("brand_id", brand_id);
        if (!TextUtils.isEmpty(word))
            in.putExtra("word", word);
        if (!TextUtils.isEmpty(order))
            in.putExtra("ORDER", order);
        if (!TextUtils.isEmpty(favorite))
            in.putExtra("favorite", favorite);
        if (!TextUtils.isEmpty(min_price))
            in.putExtra("min_price", min_price);
        if (!TextUtils.isEmpty(max_price))
            in.putExtra("max_price", max_price);
        if (!TextUtils.isEmpty(seller_id))
            in.putExtra("seller_id", seller_id);

        in.putExtra("flag", flag);

        mContext.startActivity(in);
    }


    public interface AddCallBack {
        public void addCallBack(int count);
    }

    /**
     * Set by initCountAddOrReduce and shared by every stepper wired through this instance, so the
     * last call's callback wins.
     */
    AddCallBack addCallBack;

    /**
     * 加减监听
     */
    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reads the chain set up by initCountAddOrReduce: the button's tag is the count
            // TextView, and that view's tag is the stock string.
            TextView showTv = (TextView) v.getTag();
            String stockStr=(String) showTv.getTag();
            int stock =CommUtil.stringToInt(stockStr) ;
            // A null or empty stock means no limit was given, so a cap of 1000 is used; a
            // non-numeric stock parses to 0, which blocks every increase.
            if(TextUtils.isEmpty(stockStr)){
                stock = 1000;
            }
            String showStr = showTv.getText().toString();
            int show = CommUtil.stringToInt(showStr);
            // Example with stock "3": a shown 2 becomes 3, while a shown 3 triggers the
            // out-of-stock toast. When a callback is set it receives the new count and the
            // listener leaves the text alone, so the callback must update the display.
            if (v.getId() == R.id.count_add) {
                if(show<stock){
                    if (addCallBack != null) {
                        addCallBack.addCallBack(show + 1);
                    } else {
                        showTv.setText("" + (show + 1));
                    }

                }else {
                    Toast.makeText(v.getContext(),"库存暂不足，请与商家联系",Toast.LENGTH_SHORT).show();
                }
            } else if (v.getId() == R.id.count_reduce) {
                // The count never drops below 1; a press at 1 does nothing.
                if (show > 1) {
                    if (addCallBack != null) {
                        addCallBack.addCallBack(show - 1);
                    } else {
                        showTv.setText("" + (show - 1));
                    }
                }
            }
        }
    };


    /**
     * 减少或者加多少
     *
     * @param countAdd
     * @param countReduce
     * @param countShow
     */
    public void initCountAddOrReduce(TextView countAdd, TextView countReduce, TextView countShow,String stock,AddCallBack addCallBack) {
        // The tags must be set before any click, since the listener casts them directly; stock is
        // kept as a string on the count view.
        this.addCallBack = addCallBack;
        countAdd.setOnClickListener(onclick);
        countReduce.setOnClickListener(onclick);
        countAdd.setTag(countShow);
        countReduce.setTag(countShow);
        countShow.setTag(stock);
    }

}
