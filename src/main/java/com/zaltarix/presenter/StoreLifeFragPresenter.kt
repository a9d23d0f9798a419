/*
 * Loads the home-page top data through a MainFragmentInteractorImpl and also fetches a shopping
 * token for the logged-in user. The interactor is built with this presenter as its
 * BaseLoadedListener, so its results come back through onSuccess, onError or onException.
 * getContactData starts the flow with the fragment's stored coordinates, and onSuccess sends each
 * result to the view or to a toast. requestGetShoppingToken is a separate Rx request whose only
 * visible effect is writing AndroidApplication.STORE_TOKEN.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.velvovio.obsessive.exchange.bean.main.MainRootEntry
import com.velvovio.obsessive.exchange.common.ParamUtil
import com.velvovio.obsessive.exchange.interactor.impl.MainFragmentInteractorImpl
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener
import com.velvovio.obsessive.exchange.presenter.StoreFragmentPresenter
import com.velvovio.obsessive.exchange.ui.fragment.StoreDiscoveryFragment
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.store.StoreTokenDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.StoreLifeFragContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class StoreLifeFragPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<StoreLifeFragContract.View>(), StoreLifeFragContract.Presenter,
        StoreFragmentPresenter, BaseLoadedListener<Any> {
    private val regsterInteractor: MainFragmentInteractorImpl


    init {
        // Passing this as the listener routes the interactor's results to the callbacks below.
        regsterInteractor = MainFragmentInteractorImpl(this)
    }

    override fun getContactData() {
        getTopData(ParamUtil.TAG_MAIN_TOP, "http://203.0.113.10/main/home.html", StoreDiscoveryFragment.getLongitude,
                StoreDiscoveryFragment.getLatitude)
    }

    override fun getTopData(tag: String, url: String, longitude: Double, latitude: Double) {
        val params = ParamUtil.getCommParam()
        // A latitude of exactly 0.0 means there is no location, and then both coordinates are left
        // out. For example, latitude 0.0 with longitude 120.5 sends neither value.
        if (latitude != 0.0) {
            params.put("latitude", "" + latitude.toString())
            params.put("longitude", "" + longitude.toString())
        }
        regsterInteractor.goTopData(tag, url, params)
    }

    override fun onSuccess(event_tag: String, data: Any) {
        // The content view is shown for every successful tag, before the tag is checked.
        mView.showContentView()
        if (ParamUtil.TAG_MAIN_TOP == event_tag) {
            // The cast needs the TAG_MAIN_TOP payload to be a MainRootEntry, or a
            // ClassCastException is thrown.
            val commEn = data as MainRootEntry
            if (ParamUtil.STATUS_NET == commEn.status) {
                mView.refreshTopView(commEn)
            } else {
                ToastUtils.showShort(commEn.msg)
            }
        }
    }

    /**
     * Errors and exceptions only show a toast; the view is not switched to content here.
     */
    override fun onError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onException(msg: String) {
        ToastUtils.showShort(msg)
    }

    fun requestGetShoppingToken(){
        // The !! on the next line depends on this null check of the same login model field.
        if(AndroidApplication.getLoginModel().userId==null){
            return
        }
        // A response with null data stores a null STORE_TOKEN.
        var subscription = retrofitHelper.requestGetShoppingToken(AndroidApplication.getLoginModel().userId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    AndroidApplication.STORE_TOKEN = response.data?.token
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<StoreTokenDataBean>>())
        addDisposable(subscription)
    }

}
