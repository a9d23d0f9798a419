/*
 * Shows a paged list of the user's orders for one status tab, chosen by the "pos" argument. Each
 * time the fragment becomes visible, it creates a fresh presenter and, if the user is logged in,
 * requests page 1 with a page size of 10. The presenter reports back through refreshListData,
 * addMoreListData and setPullOver. Pull-to-refresh restarts at page 1 and load-more asks for the
 * next page. Rows can cancel an order or confirm receipt, after which the list reloads from page
 * 1.
 */
package com.velvovio.obsessive.exchange.ui.fragment

import android.os.Bundle
import android.view.View

import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry
import com.velvovio.obsessive.exchange.bean.CartBillEntry
import com.velvovio.obsessive.exchange.common.OnCommonPageSelectedListener
import com.velvovio.obsessive.exchange.common.ParamUtil
import com.velvovio.obsessive.exchange.presenter.CartBillListPresenter
import com.velvovio.obsessive.exchange.presenter.impl.CartBillListPresenterImpl
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseFragment
import com.velvovio.obsessive.exchange.ui.adpter.CartBillAdapter
import com.velvovio.obsessive.exchange.utils.CommUtil
import com.velvovio.obsessive.exchange.view.CartBillListViewStore
import com.velvovio.obsessive.library.eventbus.EventCenter
import com.velvovio.obsessive.library.pla.PLAAdapterView
import com.zaltarix.R
import com.zy.view.XListView

@Suppress("DEPRECATION")
class CartBillListFragmentStore : StoreBaseFragment(), CartBillListViewStore,


        OnCommonPageSelectedListener, PLAAdapterView.OnItemClickListener {

    var cartAdapter: CartBillAdapter? = null
    private var cartBillListPresenter: CartBillListPresenter? = null
    /**
     * Tab index, sent to the presenter as a string (for example, 2 becomes "2"); onPageSelected
     * updates it.
     */
    private var mCurrentPos = 0
    /**
     * Last page loaded successfully; it starts at 1 and only grows in addMoreListData, so a failed
     * load-more asks for the same page again.
     */
    private var mCurrentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without arguments; a missing "pos" gives
        // 0.
        mCurrentPos = arguments!!.getInt("pos")
    }

    /**
     * The refresh, load-more and row callbacks all use the presenter with !!, so they rely on this
     * method or onUserVisible having run first.
     */
    override fun onFirstUserVisible() {
        mCurrentPage = 1
        cartBillListPresenter = CartBillListPresenterImpl(mContext, this)
        if (CommUtil.isUserLogin()) {
            // The final flag is false for loads triggered by visibility and true for pull
            // gestures.
            cartBillListPresenter!!.loadListData(CartBillListPresenterImpl.EVENT_REFRESH_DATA, mCurrentPage, 10, null, "" + Integer.toString(mCurrentPos), false)
        }
    }

    /**
     * Runs on every later return to visibility, so the list restarts at page 1 and drops any pages
     * loaded after it.
     */
    override fun onUserVisible() {
        mCurrentPage = 1
        cartBillListPresenter = CartBillListPresenterImpl(mContext, this)
        if (CommUtil.isUserLogin()) {
            cartBillListPresenter!!.loadListData(CartBillListPresenterImpl.EVENT_REFRESH_DATA, mCurrentPage, 10, null, "" + Integer.toString(mCurrentPos), false)
        }
    }

    override fun onUserInvisible() {

    }

    override fun getLoadingTargetView(): View? {
        return view!!.findViewById<XListView>(R.id.fragmentListView)
    }

    override fun initViewsAndEvents() {
        // The row callback maps FLAG_CANCEL_BILL to a "cancel" request and FLAG_SURE_SH to a
        // "confirm" request; it ignores any other flag.
        cartAdapter = CartBillAdapter(mContext, mScreenWidth, mCurrentPos, object : CartBillAdapter.CartBillCallBack {
            override fun cartBillCallBack(flag: String?, order_id: String?) {
                if (CommUtil.FLAG_CANCEL_BILL == flag) {//普通退货
                    cartBillListPresenter!!.cancleOrShouHuoBill(order_id, "cancel")
                } else if (CommUtil.FLAG_SURE_SH == flag) {//确认收货
                    cartBillListPresenter!!.cancleOrShouHuoBill(order_id, "confirm")
                }
            }
        })
        view!!.findViewById<XListView>(R.id.fragmentListView).setAdapter(cartAdapter)
        view!!.findViewById<XListView>(R.id.fragmentListView).setPullRefreshEnable(true)
        // Load-more starts disabled and is only turned on once a page returns at least 10 orders.
        view!!.findViewById<XListView>(R.id.fragmentListView).setPullLoadEnable(false)
        view!!.findViewById<XListView>(R.id.fragmentListView).setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                mCurrentPage = 1
                cartBillListPresenter!!.loadListData(CartBillListPresenterImpl.EVENT_REFRESH_DATA, mCurrentPage, 10, null, "" + Integer.toString(mCurrentPos), true)
            }

            override fun onLoadMore() {
                // Asks for the next page without moving the counter; for example, with 3 pages
                // loaded it requests page 4, and mCurrentPage becomes 4 only once addMoreListData
                // sees a success status.
                cartBillListPresenter!!.loadListData(CartBillListPresenterImpl.EVENT_LOAD_MORE_DATA, mCurrentPage + 1, 10, null, "" + Integer.toString(mCurrentPos), true)
            }
        })
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_images_list
    }

    override fun onPubEvent(eventCenter: EventCenter<*>?) {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun getCartBillDetail(tag: String?, cartBillDetailEntry: CartBillDetailEntry?) {

    }

    override fun refreshListData(en: CartBillEntry?) {
        // A null or empty list clears the rows first, so old orders do not stay on screen when the
        // result is empty.
        if (en?.mBillList == null || en.mBillList!!.isEmpty()) {
            cartAdapter!!.clear()
            cartAdapter!!.notifyDataSetChanged()
        }

        // Only a success status that comes with a list replaces the rows; any other status shows
        // the server's message as a toast.
        if (ParamUtil.STATUS_NET == en!!.mComm!!.statusStr && en.mBillList != null) {
            if (cartAdapter != null) {
                cartAdapter!!.clear()
                cartAdapter!!.list.addAll(en.mBillList!!)
                cartAdapter!!.notifyDataSetChanged()
                // A full page of 10 means more may exist, so load-more is enabled; for example, 7
                // orders disables it.
                if (en.mBillList!!.size >= 10) {
                    view!!.findViewById<XListView>(R.id.fragmentListView).setPullLoadEnable(true)
                } else {
                    view!!.findViewById<XListView>(R.id.fragmentListView).setPullLoadEnable(false)
                }
            }
        } else {
            showToast(en.mComm!!.msg)
        }

    }

    override fun addMoreListData(en: CartBillEntry?) {
        if (ParamUtil.STATUS_NET == en!!.mComm!!.statusStr) {
            // The page counter advances on a success status even when the list is null.
            mCurrentPage += 1
            if (cartAdapter != null && en.mBillList != null) {
                cartAdapter!!.list.addAll(en.mBillList!!)
                cartAdapter!!.notifyDataSetChanged()
            }
            // Same rule as on refresh: a page of 10 or more keeps load-more on, while fewer orders
            // or no list turns it off.
            if (en.mBillList != null && en.mBillList!!.size >= 10) {
                view!!.findViewById<XListView>(R.id.fragmentListView).setPullLoadEnable(true)
            } else {
                view!!.findViewById<XListView>(R.id.fragmentListView).setPullLoadEnable(false)
            }
        } else {
            showToast(en.mComm!!.msg)
        }
    }

    override fun setPullOver() {
        if (view!!.findViewById<XListView>(R.id.fragmentListView) != null) {
            // Ends the pull-refresh or load-more animation once the presenter has finished a
            // request.
            view!!.findViewById<XListView>(R.id.fragmentListView).refreshComplem()
        }

    }

    override fun showError(msg: String?) {

    }

    override fun onPageSelected(position: Int, keywords: String?) {
        // Only records the new tab; nothing reloads until the next visibility event, refresh or
        // load-more.
        mCurrentPos = position
    }

    override fun onItemClick(parent: PLAAdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun cancelOrReceiveBillSucc(tag: String?) {
        mCurrentPage = 1
        // After a cancel or confirm succeeds, the list reloads from page 1, dropping any further
        // pages, and then shows a success toast.
        cartBillListPresenter!!.loadListData(CartBillListPresenterImpl.EVENT_REFRESH_DATA, mCurrentPage, 10, null, "" + Integer.toString(mCurrentPos), false)
        showToast("操作成功")
    }

}
