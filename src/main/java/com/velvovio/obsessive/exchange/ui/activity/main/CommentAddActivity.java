/*
 * Lets the user rate and comment on one purchased item. initViewsAndEvents takes the item's id,
 * picture path, name, count, price and spec from intent extras and shows them. onClick checks
 * three ratings and the text, then hands them to ComentAddPresenterImpl, whose success reply,
 * addCommSucc, shows a thank-you toast and closes the screen.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.presenter.impl.ComentAddPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.view.CommentAddViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

public class CommentAddActivity extends StoreBaseActivity implements
        CommentAddViewStore {
    /**
     * Id sent with the comment; it and the fields below are read from same-named intent extras in
     * initViewsAndEvents, so any of them is null if the caller left that extra out.
     */
    String comment_id;
    String pic;
    String name;
    String num;
    String price;
    String spec;
    @BindView(R.id.toolbarTitle)
    TextView mTopbarTitle;
    @BindView(R.id.toolbarRightView2)
    ImageView topbarRightIv2;
    @BindView(R.id.toolbarRightView1)
    ImageView topbarRightIv1;
    @BindView(R.id.toolbarRightText)
    TextView topbarRightText;
    @BindView(org.devio.takephoto.R.id.toolbar)
    CompatToolbar commonToolbar;
    @BindView(R.id.cart_chioce_img)
    ImageView cartChioceImg;
    @BindView(R.id.item_cart_img_iv)
    ImageView itemCartImgIv;
    @BindView(R.id.item_cart_title)
    TextView itemCartTitle;
    @BindView(R.id.item_cart_decript)
    TextView itemCartDecript;
    @BindView(R.id.item_cart_price)
    TextView itemCartPrice;
    @BindView(R.id.itme_cart_count_js_tv)
    TextView itmeCartCountJsTv;
    @BindView(R.id.itme_bill_coment_tv)
    ImageView itmeBillComentTv;
    @BindView(R.id.count_reduce)
    TextView countReduce;
    @BindView(R.id.count_show)
    TextView countShow;
    @BindView(R.id.count_add)
    TextView countAdd;
    @BindView(R.id.comment_input_et)
    EditText commentInputEt;
    @BindView(R.id.commadd_rel_point)
    RatingBar commaddRelPoint;
    @BindView(R.id.commadd_deliver_point)
    RatingBar commaddDeliverPoint;
    @BindView(R.id.commadd_service_point)
    RatingBar commaddServicePoint;
    @BindView(R.id.commadd_ok)
    TextView commaddOk;
    /**
     * Created in initViewsAndEvents with this activity as its view, so its results arrive in
     * addCommSucc.
     */
    ComentAddPresenterImpl presenter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_add;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        comment_id= getIntent().getStringExtra("comment_id");
        pic=getIntent().getStringExtra("pic");
        name=getIntent().getStringExtra("name");
        num=getIntent().getStringExtra("num");
        price=getIntent().getStringExtra("price");
        spec=getIntent().getStringExtra("spec");
        mTopbarTitle.setText("评价");
        presenter = new ComentAddPresenterImpl(this, this);
        // pic holds a path that is appended to a fixed server base to form the image URL.
        String img_url = "http://203.0.113.10:802/" + pic;
        Glide.with(this)
                .load(img_url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemCartImgIv);
        itemCartTitle.setText(name);
        // The price is shown after a yuan sign and the count after an "x", so price "9.9" and num
        // "2" read "￥9.9" and "x2".
        itemCartPrice.setText("￥" + price);
        itmeCartCountJsTv.setText("x" + num);
        // A missing or empty spec hides the description line; the text is set in either case, so
        // an absent spec leaves it empty.
        if(TextUtils.isEmpty(spec)){
            itemCartDecript.setVisibility(View.GONE);
        }else {
            itemCartDecript.setVisibility(View.VISIBLE);
        }
        itemCartDecript.setText(spec);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void addCommSucc(String event_tag) {
        showToast("感谢您的评价");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects commadd_ok to onClick through
        // CommentAddActivity_ViewBinding, after the superclass onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.commadd_ok})
    public void onClick() {
        // Checks run in order and stop at the first failure: the three ratings come first, each
        // with the same prompt, then the text.
        String contents=commentInputEt.getText().toString();
        float rel_point = commaddRelPoint.getRating();
        float deliver_point = commaddDeliverPoint.getRating();
        float service_point = commaddServicePoint.getRating();
        // A RatingBar reports 0 when no star is set, so 0 counts as not rated.
        if(rel_point==0){
            showToast("请对所有评价项进行评分");
            return;
        }
        if(deliver_point==0){
            showToast("请对所有评价项进行评分");
            return;
        }
        if(service_point==0){
            showToast("请对所有评价项进行评分");
            return;
        }
        if(TextUtils.isEmpty(contents)){
            showToast("请填写评价内容");
            return;
        }
        // Ratings go as strings made from floats, so three and a half stars becomes "3.5" and four
        // becomes "4.0".
        presenter.addComment(comment_id,contents,""+rel_point,""+deliver_point,""+service_point);
    }
}
