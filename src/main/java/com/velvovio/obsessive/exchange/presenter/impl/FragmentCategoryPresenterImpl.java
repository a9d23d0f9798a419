/*
 * Fetches category data, brand data and A–Z brand data through FragmentCategoryInteractorImpl for
 * the category view. getData forwards the caller's tag, while the two brand requests use the fixed
 * tags getBrandData and getBrandAZData. The interactor calls back into this presenter. onSuccess
 * hides the dialog and routes the payload by tag: each brand tag has its own entity type and view
 * method, and any other tag is treated as a category response. Errors and exceptions hide the
 * dialog and toast the message.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;

import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.FragmentCategoryInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.FragmentCategoryPresenter;
import com.velvovio.obsessive.exchange.view.FragmentCategoryViewStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：分类presenter接口的实现类
 */
public class FragmentCategoryPresenterImpl implements FragmentCategoryPresenter, BaseLoadedListener<Object> {
    public static String FLAG_EVENT_FIRST = "0";
    public static String FLAG_EVENT_SECENT = "1";
    public static String getBrandData = "getBrandData";//获取品牌数据
    public static String getBrandAZData = "getBrandAZData";//获取品牌
    private Context mContext = null;
    private FragmentCategoryViewStore mView = null;
    private FragmentCategoryInteractorImpl categoryInteractor;

    /**
     * 初始化
     *
     * @param context
     * @param categoryView implements FragmentCategoryViewStore
     */
    public FragmentCategoryPresenterImpl(Context context, FragmentCategoryViewStore categoryView) {
        if (categoryView == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        this.mContext = context;
        this.mView = categoryView;
        this.categoryInteractor = new FragmentCategoryInteractorImpl(this);
    }

    @Override
    public void onSuccess(String event_tag, Object data) {
        mView.hideLoadingDialog();
        if (getBrandData.equals(event_tag)) {
            CategoryBrandEntity brandEntity = (CategoryBrandEntity) data;
            if (ParamUtil.STATUS_NET.equals(brandEntity.mComm.statusStr)) {
                mView.getCategoryBrandSuccess(event_tag, brandEntity);
            } else {
                mView.showToast(brandEntity.mComm.msg);
            }
        } else if (getBrandAZData.equals(event_tag)) {
            CategoryBrandAZEntity brandEntity = (CategoryBrandAZEntity) data;
            if (ParamUtil.STATUS_NET.equals(brandEntity.mComm.statusStr)) {
                mView.getCategoryBrandAzSuccess(event_tag, brandEntity);
            } else {
                mView.showToast(brandEntity.mComm.msg);
            }
        } else {
            // Every tag other than the two brand tags lands here and is cast to CategoryEntity; a
            // getData tag equal to either brand tag would be routed to a brand branch instead.
            CategoryEntity en = (CategoryEntity) data;

            if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
                mView.getCategorySuccess(event_tag, en);
            } else {
                mView.showToast(en.mComm.msg);
            }
        }
    }

    @Override
    public void onError(String msg) {
        mView.hideLoadingDialog();
        mView.showToast(msg);
    }

    @Override
    public void onException(String msg) {
        mView.hideLoadingDialog();
        mView.showToast(msg);
    }

    /**
     * 获取品类数据
     *
     * @param tag
     * @param url
     * @param category_id
     */
    @Override
    public void getData(String tag, String url, String category_id) {
        // No loading dialog is shown for category requests, unlike the brand requests, though
        // onSuccess still hides one.
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", category_id);
        // The caller's tag is handed on unchanged, and getCategorySuccess receives whatever tag
        // onSuccess is called with.
        categoryInteractor.getData(tag, "http://203.0.113.1/category/list.html", params);
    }

    /**
     * 获取品牌数据
     *
     * @param tag
     * @param url
     */
    @Override
    public void getBrandData(String tag, String url) {
        // Any dialog already showing is hidden before a new one is shown.
        mView.hideLoadingDialog();
        mView.showLoadingDialog("加载中...");
        Map<String, String> params = new HashMap<String, String>();
        // Both ids are sent as the string "0".
        params.put("brand_category_id", "0");
        params.put("category_id", "0");
        categoryInteractor.getBrandData(getBrandData, "http://203.0.113.1/brand/list.html", params);
    }

    @Override
    public void getBrandAZData(String tag, String url) {
        mView.hideLoadingDialog();
        mView.showLoadingDialog("加载中...");
        Map<String, String> params = new HashMap<String, String>();
        // The A–Z request carries an empty parameter map and the fixed getBrandAZData tag.
        categoryInteractor.getBrandA_ZData(getBrandAZData, "http://203.0.113.1/brand/alphabet.html", params);
    }
}
