/*
 * Lists package entries in a ListView and opens the package details screen on any tap.
 * initEventAndData fills the list, hands it together with the activity to PackageAdapter, and
 * registers this fragment as the item click listener, so onItemClick is the only route out of the
 * list.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.zaltarix.R
import com.zaltarix.base.BaseFragment
import com.zaltarix.model.HomeItemModel
import com.zaltarix.presenter.PackageFragPresenter
import com.zaltarix.presenter.contract.PackageFragContact
import com.zaltarix.ui.activity.PackageDetailsActivity
import com.zaltarix.ui.adapter.PackageAdapter

@Deprecated(message = "未使用")
class PackageFragment : BaseFragment<PackageFragPresenter>(), PackageFragContact.View,
    AdapterView.OnItemClickListener {
    private var mAdapter: PackageAdapter? = null

    override fun onUserVisible() {
    }

    override fun onUserInvisible() {
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun thisContext(): Activity {
        return activity!!
    }

    override fun getLayout(): Int {
        return R.layout.fragment_package
    }

    /**
     * Appends five identical "1" entries to the shared list, so a second call would leave ten
     * rows.
     */
    override fun initEventAndData() {
        mlist.add("1")
        mlist.add("1")
        mlist.add("1")
        mlist.add("1")
        mlist.add("1")
        mAdapter = PackageAdapter(thisContext(), mlist)
        view!!.findViewById<ListView>(R.id.lv_package_content).adapter = mAdapter
        view!!.findViewById<ListView>(R.id.lv_package_content).onItemClickListener =
            this
    }

    override fun showError(msg: String?) {
    }

    /**
     * Position and id are ignored: every row starts PackageDetailsActivity with an empty Intent
     * that carries no extras.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val intent = Intent()
        intent.setClass(context!!, PackageDetailsActivity::class.java)
        startActivity(intent)
    }

    override fun showContentView(homeItemBeens: List<HomeItemModel>) {

    }

    /**
     * Initialized when the fragment is constructed, so it already exists before initEventAndData
     * runs, even though it is declared last.
     */
    private val mlist = ArrayList<String>()
}
