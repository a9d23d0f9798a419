/*
 * Turns each AdvertisementBean into a full-size ImageView for BannerView, loading the ad's file
 * with Glide. A tap passes the ad's url to a listener, which is looked up at tap time, so it can
 * be set before or after the pages are built.
 */
package com.zaltarix.ui.widgets.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltarix.data.bean.ad.AdvertisementBean;
import com.zaltarix.utils.SystemUtil;

/**
 * Builds BannerView pages as full-size images of each ad's file; a tap passes the ad's url to the
 * BannerViewOnClickListener.
 */
public class BannerViewFactory implements BannerView.ViewFactory {
    /**
     * Null until set; taps do nothing while it is unset.
     */
    private BannerViewOnClickListener mBannerViewOnClickListener;

    @Override
    public View create(final AdvertisementBean item, int position, ViewGroup container) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Centre crop fills the page and cuts off whatever part of an image does not fit the
        // banner's shape.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).load(SystemUtil.getImageUri(item.getFilePath())).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad without a url has nowhere to go.
                if (mBannerViewOnClickListener != null && item.getUrl() != null) {
                    mBannerViewOnClickListener.onClickAd(item.getUrl());
                }
            }
        });
        return imageView;
    }

    public void setBannerViewOnClickListener(BannerViewOnClickListener bannerViewOnClickListener) {
        mBannerViewOnClickListener = bannerViewOnClickListener;
    }

    public interface BannerViewOnClickListener {
        void onClickAd(String url);
    }
}
