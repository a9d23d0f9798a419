/*
 * Shows the shopping tab: a pull-to-refresh XListView whose StoreAdapter renders a top section
 * from a MainRootEntry fetched through the presenter, plus a top-bar avatar and cart badge. Top
 * data is requested on pull-to-refresh, and on each repeat visibility while none is held.
 * refreshTopView stores it, stops the refresh indicator and rebinds the adapter. Every visibility
 * also requests a shopping token and reloads the avatar and cart count. Repeat visibilities first
 * post a message event on the default EventBus.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velvovio.obsessive.exchange.bean.MessageEntity
import com.velvovio.obsessive.exchange.bean.main.MainRootEntry
import com.velvovio.obsessive.exchange.common.ParamUtil
import com.velvovio.obsessive.exchange.ui.activity.StoreDiscoveryActivity
import com.velvovio.obsessive.exchange.ui.activity.cart.CartActivity
import com.velvovio.obsessive.exchange.ui.adpter.StoreAdapter
import com.velvovio.obsessive.exchange.ui.fragment.StoreDiscoveryFragment
import com.velvovio.obsessive.exchange.utils.CommUtil
import com.velvovio.obsessive.exchange.utils.FileUtil
import com.velvovio.obsessive.library.eventbus.EventCenter
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseFragment
import com.zaltarix.presenter.StoreLifeFragPresenter
import com.zaltarix.presenter.contract.StoreLifeFragContract
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.utils.GlideUtil
import com.orhanobut.logger.Logger
import com.zy.view.XListView

import org.greenrobot.eventbus.EventBus

class StoreLifeFragment : BaseFragment<StoreLifeFragPresenter>(), StoreLifeFragContract.View {

    /**
     * Created in showContentView. refreshTopView uses safe calls on it, so data arriving while it
     * is null updates nothing in the list.
     */
    var mStoreAdapter: StoreAdapter? = null
    /**
     * The last top data received. While it is null, onUserVisible requests it again.
     */
    var mainRootEntry: MainRootEntry? = null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun thisContext(): Activity = activity!!

    override fun getLayout(): Int {
        return R.layout.fragment_store_layout
    }

    override fun initEventAndData() {
        Logger.e("initEventAndData")
        setSimulateToolBar("生活", false)
    }

    /**
     * Errors are ignored, so a failed fetch leaves mainRootEntry null and the next repeat
     * visibility retries.
     */
    override fun showError(msg: String?) {
    }

    override fun showContentView() {

        // Pull-to-refresh is on and load-more is off, which is why onLoadMore does nothing.
        view!!.findViewById<XListView>(R.id.fragment_main_list).setPullRefreshEnable(true)
        view!!.findViewById<XListView>(R.id.fragment_main_list).setPullLoadEnable(false)
        view!!.findViewById<XListView>(R.id.fragment_main_list).setXListViewListener(object : XListView.IXListViewListener{
            override fun onRefresh() {
                // The request uses the coordinates read from StoreDiscoveryFragment's static
                // getLongitude and getLatitude.
                mPresenter.getTopData(ParamUtil.TAG_MAIN_TOP, "http://203.0.113.10/main/home.html", StoreDiscoveryFragment.getLongitude, StoreDiscoveryFragment.getLatitude)
            }
            override fun onLoadMore() {}
        })

        // The tags "shop_circle" and "offline_shop" open StoreDiscoveryActivity. Any other tag
        // dials the number stored under "tel" in FileUtil, and nothing happens when that value is
        // empty or absent.
        mStoreAdapter = StoreAdapter(activity, 0, view!!.findViewById<XListView>(R.id.fragment_main_list), object : StoreAdapter.CallBack {
            override fun callBack(tag: String?) {
                if (tag == "shop_circle" || tag == "offline_shop") {
                    val intent = Intent(context, StoreDiscoveryActivity::class.java)
                    startActivity(intent)
                } else {
                    val tel = FileUtil.getString(activity, "tel")
                    if (!TextUtils.isEmpty(tel)) {
                        CommUtil.doTel(activity!!, tel)
                    }
                }
            }
        })
        view!!.findViewById<XListView>(R.id.fragment_main_list).adapter = mStoreAdapter

        // The cart opens only for a logged-in user; for anyone else the tap does nothing.
        view!!.findViewById<RelativeLayout>(R.id.fragment_main_list_topright_iv).setOnClickListener {
            if (CommUtil.isUserLogin()) {
                // A null activity becomes an NPE at !!. A non-HomeActivity host throws
                // ClassCastException at the cast.
                val act = (activity as HomeActivity?)!!
                act.navigator.navigateTo(thisContext(), CartActivity::class.java)
            }
        }
    }

    override fun refreshTopView(en: MainRootEntry) {
        // Any exception is printed and swallowed. If the view lookup throws first, mainRootEntry
        // is not updated and the adapter keeps its old data.
        try {
            if (view!!.findViewById<XListView>(R.id.fragment_main_list) != null) {
                view!!.findViewById<XListView>(R.id.fragment_main_list).refreshComplem()
            }

            mainRootEntry = en
            mStoreAdapter?.setTopData(en)
            mStoreAdapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // First visibility does not fetch top data. That comes from pull-to-refresh or a later
        // onUserVisible while mainRootEntry is still null.
        mPresenter.getContactData()
        setUserIcon()
        setCartCount()
        mPresenter.requestGetShoppingToken()

    }

    override fun onUserVisible() {
        super.onUserVisible()
        // On every repeat visibility, and never the first, a message event whose entity title is
        // "msg" goes to subscribers of the default EventBus.
        EventBus.getDefault().post(EventCenter<MessageEntity>(EventCenter.EVENT_CODE_MSG, MessageEntity().apply {
            title = "msg"
        }))

        // Once top data is held, the list changes only through pull-to-refresh.
        if (mainRootEntry == null) {
            mPresenter.getTopData(ParamUtil.TAG_MAIN_TOP, "http://203.0.113.10/main/home.html", StoreDiscoveryFragment.getLongitude, StoreDiscoveryFragment.getLatitude)
        }
        mPresenter.requestGetShoppingToken()
        setUserIcon()
        setCartCount()
    }

    private fun setUserIcon() {
        // Skipped when detached. Otherwise it loads the login model's avatar as a cross-faded
        // circle into the top-bar image.
        activity?.run {
            Glide.with(activity!!)
                    .load(AndroidApplication.getLoginModel().userAvatarAll)
                    .apply(GlideUtil.headerCircle)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view!!.findViewById<ImageView>(R.id.main_topbar_left_iv))
        }
    }

    private fun setCartCount() {
        try {
            // Reads the count saved by FileUtil. For example, 3 shows a visible "3", while 0 hides
            // the badge. Any failure is printed and leaves the badge as it was.
            val count = FileUtil.getCartCount(activity)
            view!!.findViewById<TextView>(R.id.custom_tab_msg_note).text = "" + count.toString()
            if (count == 0) {
                view!!.findViewById<TextView>(R.id.custom_tab_msg_note).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.custom_tab_msg_note).visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
