/*
 * Feeds the discovery screen from CircleInteractor with three requests, each tagged by one of the
 * static strings: followed shops, nearby shops with filters and paging, and the scope list. Every
 * callback, success or failure, hides the loading dialog and ends the view's refresh state, so a
 * refresh never stays open after a response arrives. onSuccess casts the payload by tag, then
 * passes it to the matching view setter or shows the server message as a toast.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.obsessive.exchange.bean.ScopeEntry;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.CircleInteractor;
import com.velvovio.obsessive.exchange.interactor.impl.CircleInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CirclePresenter;
import com.velvovio.obsessive.exchange.utils.MLog;
import com.velvovio.obsessive.exchange.view.DiscoveryViewStore;

import java.util.HashMap;
import java.util.Map;

public class CirclePresenterImpl implements CirclePresenter, BaseLoadedListener<Object> {
    public static String getAttentionShopList = "getAttentionShopList";
    public static String getAroundShopList = "getAroundShopList";
    public static String getScope = "getScope";
    private Context mContext = null;
    private DiscoveryViewStore mView = null;
    private CircleInteractor interactor;

    public CirclePresenterImpl(Context context, DiscoveryViewStore View) {
        if (View == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        } else {
            this.mContext = context;
            this.mView = View;
            this.interactor = new CircleInteractorImpl(this);
        }
    }

    @Override
    public void onSuccess(String event_tag, Object data) {
        this.mView.hideLoadingDialog();
        this.mView.setRefreshOver();
        // Declared once because both shop branches cast into it; the scope branch uses its own
        // ScopeEntry.
        ShopEntry shopEntry;
        if(getAttentionShopList.equals(event_tag)) {
            shopEntry = (ShopEntry)data;
            if(ParamUtil.STATUS_NET.equals(shopEntry.mComm.statusStr)) {
                this.mView.setAttentionList(event_tag, shopEntry);
            } else if("没有收藏的商家".equals(shopEntry.mComm.msg)) {
                this.mView.setAttentionList(event_tag, shopEntry);
            } else {
                this.mView.showToast(shopEntry.mComm.msg);
            }
        } else if(getAroundShopList.equals(event_tag)) {
            shopEntry = (ShopEntry)data;
            if(ParamUtil.STATUS_NET.equals(shopEntry.mComm.statusStr)) {
                this.mView.setAroundList(event_tag, shopEntry);
            } else {
                this.mView.showToast(shopEntry.mComm.msg);
            }
        } else if(getScope.equals(event_tag)) {
            ScopeEntry scopeEntry = (ScopeEntry)data;
            if(ParamUtil.STATUS_NET.equals(scopeEntry.mComm.statusStr)) {
                this.mView.setScrop(event_tag, scopeEntry);
            } else {
                this.mView.showToast(scopeEntry.mComm.msg);
            }
        }

    }

    @Override
    public void onError(String msg) {
        this.mView.hideLoadingDialog();
        this.mView.showToast(msg);
        this.mView.setRefreshOver();
    }

    @Override
    public void onException(String msg) {
        this.mView.hideLoadingDialog();
        this.mView.showToast(msg);
        this.mView.setRefreshOver();
    }

    @Override
    public void getAttentionShopList(String requestTag) {
        Map<String, String> params = new HashMap<String,String>();
        // The followed-shop request sends an empty parameter map, as does the scope request below.
        this.interactor.attentionShopList(getAttentionShopList, "http://203.0.113.1/seller/user.html", params);
    }

    @Override
    public void getAroundShopList(String type, String area, String word, String longitude, String latitude, int page_no) {
        Map<String, String> params = new HashMap<String,String>();
        // Type and area are sent, under the keys scope and area, only when non-empty; word,
        // longitude and latitude are always put, even when null.
        if(!TextUtils.isEmpty(type)) {
            params.put("scope", type);
        }

        if(!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }

        params.put("word", word);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // page_no 3 is sent as the string "3", and the page size is fixed at 12 items.
        params.put("page_no", page_no + "");
        params.put("page_size", "12");
        // Only this request shows a dialog, though every callback hides one.
        this.mView.showLoadingDialog("加载中...");
        // The full parameter map is logged through MLog before the request is sent.
        MLog.e("=================" + params.toString());
        this.interactor.getAroundShop(getAroundShopList, "http://203.0.113.1/seller/circles.html", params);
    }

    @Override
    public void getScope() {
        Map<String, String> params = new HashMap<String,String>();
        this.interactor.getScope(getScope, "http://203.0.113.1/seller/business.html", params);
    }
}
