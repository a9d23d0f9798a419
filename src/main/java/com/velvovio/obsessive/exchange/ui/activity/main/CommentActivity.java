/*
 * Shows a goods item's comments in a pull-to-refresh list, one page at a time. initViewsAndEvents
 * reads the goods id, builds the adapter and list, then asks the presenter for page 1. The
 * presenter answers through getCommentList and setRefreshListViewOver. The page field is shared
 * between requests and replies: refresh resets it to 1, and each reply replaces the list when page
 * is 1 or appends otherwise, then advances it, so load-more always asks for the page after the
 * last one received.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.velvovio.obsessive.exchange.api.ApiConstants;
import com.velvovio.obsessive.exchange.common.CommentEntry;
import com.velvovio.obsessive.exchange.presenter.impl.ComentPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.CommentViewStore;
import com.velvovio.obsessive.library.adapter.ListViewDataAdapter;
import com.velvovio.obsessive.library.adapter.ViewHolderBase;
import com.velvovio.obsessive.library.adapter.ViewHolderCreator;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

public class CommentActivity extends StoreBaseActivity implements
        CommentViewStore, XListView.IXListViewListener {


    /**
     * Read from the "goods_id" intent extra and passed as the goods key on every comment request.
     */
    private String goods_id;
    private XListView mListView = null;
    /**
     * Number of the next page to request; 1 means the next reply replaces the whole list.
     */
    private int page = 1;
    @BindView(R.id.toolbarTitle)
    TextView mTopbarTitle;
    ComentPresenterImpl comentPresenter;
    ListViewDataAdapter mListViewDataAdapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment;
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
        goods_id = getIntent().getStringExtra("goods_id");
        mTopbarTitle.setText("评价列表");
        comentPresenter = new ComentPresenterImpl(this, this);
        initPullList();
        // The page goes as a string; the last argument is true only for this first request and
        // false for refresh and load-more.
        comentPresenter.getComentList(null, goods_id, "" + page, null, true);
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

    private void initPullList() {
        // Each row gets its own holder: createView inflates item_comment and caches its child
        // views, and showData fills them from one CommentEntry.
        mListViewDataAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CommentEntry>() {
            @Override
            public ViewHolderBase<CommentEntry> createViewHolder(int position) {
                return new ViewHolderBase<CommentEntry>() {
                    ImageView item_comment_logo;
                    TextView item_comment_name;
                    TextView item_comment_time;
                    TextView item_coment_rank;
                    TextView item_comment_content;
                    RatingBar ratingBar;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View convertView = layoutInflater.inflate(R.layout.item_comment, null);
                        item_comment_logo = (ImageView) ButterKnife.findById(convertView, R.id.item_comment_logo);
                        item_comment_name = (TextView) ButterKnife.findById(convertView, R.id.item_comment_name);
                        item_comment_time = (TextView) ButterKnife.findById(convertView, R.id.item_comment_time);
                        item_coment_rank = (TextView) ButterKnife.findById(convertView, R.id.item_coment_rank);
                        item_comment_content = (TextView) ButterKnife.findById(convertView, R.id.item_comment_content);
                        ratingBar = (RatingBar) ButterKnife.findById(convertView, R.id.ratingBar);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, CommentEntry itemData) {
                        item_comment_name.setText(itemData.user_name);
                        item_comment_content.setText(itemData.contents);
                        item_comment_time.setText(itemData.comment_time);
                        // rank is a string: it is parsed for the stars and shown as text followed
                        // by 分, so "4" gives four stars and "4分".
                        ratingBar.setRating(CommUtil.stringToFloat(itemData.rank));
                        item_coment_rank.setText(itemData.rank + "分");
                        // Entries without an avatar show the local header32 image; the others load
                        // the avatar through ApiConstants.doUrl_100_100, cropped to a circle with
                        // a cross-fade.
                        if(TextUtils.isEmpty(itemData.user_ico)){
                            item_comment_logo.setImageResource(R.mipmap.header32);
                        }else {
                            Glide.with(item_comment_logo.getContext())
                                    .load(ApiConstants.doUrl_100_100(itemData.user_ico))
                                    .apply(RequestOptions.circleCropTransform())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(item_comment_logo);
                        }
                    }
                };
            }
        });

        mListView = (XListView) findViewById(R.id.activity_bill_mlistview);
        // Load-more stays off until the first reply shows a full page.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mListViewDataAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        comentPresenter.getComentList(null, goods_id, "" + page, null, false);
    }

    @Override
    public void onLoadMore() {
        // page was already advanced by the last reply, so this requests the following page without
        // incrementing here.
        comentPresenter.getComentList(null, goods_id, "" + page, null, false);
    }

    @Override
    public void getCommentList(String event_tag, CommentEntry data) {
        // A first page with fewer than 12 entries means nothing more is expected, so load-more is
        // turned off; 12 or more turns it on.
        if (page == 1) {
            mListViewDataAdapter.getDataList().clear();
            if (data.mList != null) {
                mListViewDataAdapter.getDataList().addAll(data.mList);
            }
            mListViewDataAdapter.notifyDataSetChanged();
            if (data.mList == null || data.mList.size() < 12) {
                mListView.setPullLoadEnable(false);
            } else {
                mListView.setPullLoadEnable(true);
            }
        } else {
            // Later pages are appended. For example, after a first reply of 12 entries page
            // becomes 2, so load-more requests "2"; a reply of 5 is appended and page becomes 3.
            if (data.mList != null) {
                mListViewDataAdapter.getDataList().addAll(data.mList);
            }
            mListViewDataAdapter.notifyDataSetChanged();
        }
        page++;
        // A null or empty page on any request stops further load-more; a short but non-empty later
        // page leaves it enabled.
        if (data.mList == null || data.mList.isEmpty()) {
            mListView.setPullLoadEnable(false);
        }
    }

    @Override
    public void setRefreshListViewOver() {
        // mListView is set only in initPullList, so this check covers a call that arrives before
        // the list exists.
        if (mListView != null) {
            mListView.refreshComplem();
        }
    }
}
