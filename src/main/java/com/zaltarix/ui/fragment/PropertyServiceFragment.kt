/*
 * Shows the property-service tab of the home screen: shortcuts for payments, maintenance and a
 * call to the property office, a four-column grid of maintenance types, and an optional ad banner.
 * initEventAndData asks the presenter for contact data. Each later visibility asks it for
 * maintenance types. showMaintainTypeView and showBannerView are the contract callbacks that fill
 * the page with fetched data. Taps navigate through the hosting activity cast to HomeActivity, so
 * the fragment only works inside that activity.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseFragment
import com.zaltarix.data.bean.ad.AdvertisementBean
import com.zaltarix.data.bean.property.PropertyServiceDataBean
import com.zaltarix.model.property.MaintainTypeModel
import com.zaltarix.presenter.PropertyServiceFragPresenter
import com.zaltarix.presenter.contract.PropertyServiceFragContract
import com.zaltarix.ui.activity.CommonWebViewActivity
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.activity.property.LivingPaymentActivity
import com.zaltarix.ui.activity.property.MaintainListActivity
import com.zaltarix.ui.adapter.MaintainTypeAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyGridLayoutManager
import com.zaltarix.ui.widgets.ad.BannerViewFactory
import com.zaltarix.utils.SystemUtil

class PropertyServiceFragment : BaseFragment<PropertyServiceFragPresenter>(), PropertyServiceFragContract.View {

    /**
     * Force-unwraps the activity, so calling this before attach or after detach throws.
     */
    override fun thisContext(): Activity = this.activity!!

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_property
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar("物业")

        // The back arrow is hidden on this tab's toolbar. Like every view!! lookup here, it needs
        // the layout to already be inflated.
        val toolbarBack = view!!.findViewById<ImageView>(R.id.toolbarBack)
        toolbarBack.visibility = View.GONE

        val propertyFees = view!!.findViewById<LinearLayout>(R.id.propertyFees)
        propertyFees.setOnClickListener {
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than HomeActivity.
            val act = activity as HomeActivity
            act.navigator.navigateTo(act.thisContext(), LivingPaymentActivity::class.java)
        }

        val propertyMaintain = view!!.findViewById<LinearLayout>(R.id.propertyMaintain)
        propertyMaintain.setOnClickListener {  }

        val propertyHelp = view!!.findViewById<LinearLayout>(R.id.propertyHelp)
        propertyHelp.setOnClickListener {
            // The property office number is read from the global login model at tap time, so it
            // follows whichever house is current when tapped.
            SystemUtil.doTel(context, AndroidApplication.getLoginModel().curHouseModel.propertyPhone)
        }
    }

    lateinit var adapter: MaintainTypeAdapter

    override fun showMaintainTypeView(propertyServiceDataBeen: List<PropertyServiceDataBean>?) {

        // With no proprietor the grid is never built. This also keeps the click handler below from
        // reaching its force-unwrapped proprietor fields.
        if (AndroidApplication.getLoginModel().proprietor == null) return

        val maintainTypes = view!!.findViewById<RecyclerView>(R.id.maintainTypes)

        // A span of 4 puts, for example, six service types in one row of 4 and one row of 2.
        val layoutManager = FullyGridLayoutManager(context, 4)
        maintainTypes.layoutManager = layoutManager

        // toMutableList copies the incoming list; a null list reaches the adapter as null.
        val adapter = MaintainTypeAdapter(propertyServiceDataBeen?.toMutableList())
        maintainTypes.adapter = adapter

        // The tapped item is read back from the listener's own adapter parameter, cast to
        // MaintainTypeAdapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            val serviceDataBean = (adapter as MaintainTypeAdapter).getItem(position)

            val bundle = Bundle()
            // Every field is unwrapped with !!. A tap needs the proprietor's company id, id, name
            // and phone, the current house's id and name, and the service's id and name to all be
            // present, or it throws.
            val maintainType = MaintainTypeModel(
                    AndroidApplication.getLoginModel().proprietor!!.proprietorComId!!,
                    AndroidApplication.getLoginModel().curHouseModel.id!!,
                    AndroidApplication.getLoginModel().curHouseModel.houseName!!,
                    serviceDataBean!!.id!!,
                    AndroidApplication.getLoginModel().proprietor!!.proprietorId!!,
                    AndroidApplication.getLoginModel().proprietor!!.proprietorName!!,
                    AndroidApplication.getLoginModel().proprietor!!.phoneNumber!!,
                    serviceDataBean.serveName!!)

            bundle.putParcelable("go.home.EXTRA_MAINTAIN_TYPE", maintainType)

            (activity as HomeActivity).navigator.navigateTo(activity!!, MaintainListActivity::class.java, bundle)
        }
    }

    override fun showBannerView(data: List<AdvertisementBean>?) {
        // A null or empty list returns early, so the banner keeps the visibility it has in the
        // layout.
        if (ObjectUtils.isEmpty(data)) return

        val bannerViewFactory = BannerViewFactory()
        // The factory is set before dataList and start(), so the banner builds its pages with it.
        view!!.findViewById<com.zaltarix.ui.widgets.ad.BannerView>(R.id.propertyServiceAd).visibility = View.VISIBLE
        view!!.findViewById<com.zaltarix.ui.widgets.ad.BannerView>(R.id.propertyServiceAd).setViewFactory(bannerViewFactory)
        view!!.findViewById<com.zaltarix.ui.widgets.ad.BannerView>(R.id.propertyServiceAd).dataList = data
        view!!.findViewById<com.zaltarix.ui.widgets.ad.BannerView>(R.id.propertyServiceAd).start()

        // A tapped ad opens its URL in CommonWebViewActivity, passing control key 1 together with
        // the URL.
        bannerViewFactory.setBannerViewOnClickListener(object : BannerViewFactory.BannerViewOnClickListener{
            override fun onClickAd(url: String) {
                val act = activity as HomeActivity
                val bun = Bundle()
                bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY", 1)
                bun.putString("go.home.EXTRA_COMMON_WEB_URL", url)
                act.navigator.navigateTo(thisContext(), CommonWebViewActivity::class.java, bun)
            }
        })
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The scroll to top runs 200 ms later on a new Handler. view!! inside the runnable throws
        // if the view is gone by then.
        Handler().postDelayed({
            view!!.findViewById<NestedScrollView>(R.id.propertyScrollView).smoothScrollTo(0, 0)
        }, 200)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Maintenance types are fetched again on every return to the tab, but not on first
        // visibility, which only scrolls.
        mPresenter.requestMaintainType()
        Handler().postDelayed({
            view!!.findViewById<NestedScrollView>(R.id.propertyScrollView).smoothScrollTo(0, 0)
        }, 200)
    }

}
