/*
 * Shows a vertical list of cart bill items. After dependency injection, the fragment creates a
 * CartBillAdapter over a new empty list and attaches it, with a linear layout manager, to the
 * layout's RecyclerView.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zaltarix.R
import com.zaltarix.base.BaseFragment
import com.zaltarix.presenter.CartBillListFragPresenter
import com.zaltarix.presenter.contract.CartBillListFragContract
import com.zaltarix.ui.adapter.CartBillAdapter

class CartBillListFragment : BaseFragment<CartBillListFragPresenter>(),
    CartBillListFragContract.View {
    var mCartBillAdapter: CartBillAdapter? = null
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun thisContext(): Activity {
        return activity!!
    }

    override fun getLayout(): Int = R.layout.fragment_recycler_view

    /**
     * Must run after the fragment's view exists, because both view!! calls throw otherwise. The
     * adapter starts with zero items, and nothing in this class ever adds any.
     */
    override fun initEventAndData() {
        var list = ArrayList<com.zaltarix.model.CartBillModel>()
        mCartBillAdapter = CartBillAdapter(list)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@CartBillListFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mCartBillAdapter
    }

    override fun showError(msg: String?) {

    }

    override fun showContentView() {

    }
}
