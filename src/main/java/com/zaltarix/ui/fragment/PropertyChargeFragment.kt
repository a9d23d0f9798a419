/*
 * Shows the property fee page for the logged-in user's current house and links to the pending bill
 * and house bill screens. newInstance creates the fragment with a title, and initEventAndData asks
 * the presenter for data. showContentView fills the address and village labels from
 * AndroidApplication's login model and binds both click handlers.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseFragment
import com.zaltarix.presenter.PropertyChargeFragPresenter
import com.zaltarix.presenter.contract.PropertyChargeFragContract
import com.zaltarix.ui.activity.property.HouseBillActivity
import com.zaltarix.ui.activity.property.PropertyChargesActivity
import com.zaltarix.ui.activity.property.WaitBillActivity

class PropertyChargeFragment : BaseFragment<PropertyChargeFragPresenter>(),
    PropertyChargeFragContract.View {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun thisContext(): Activity {
        return activity!!
    }

    /**
     * Assigned only in newInstance; reading it on an instance created any other way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentTitle: String

    companion object {
        fun newInstance(title: String): PropertyChargeFragment {
            val pageFragment = PropertyChargeFragment()
            pageFragment.fragmentTitle = title
            return pageFragment
        }
    }

    override fun getLayout(): Int = R.layout.activity_property_fees_details

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        // The cast fails with ClassCastException unless the fragment is hosted by
        // PropertyChargesActivity. Its navigator opens either screen, with no user type check.
        val activity = activity as PropertyChargesActivity
        val addressStr = view!!.findViewById<TextView>(R.id.addressStr)
        addressStr.text = AndroidApplication.getLoginModel().curHouseModel.addressStr
        val villageAddress = view!!.findViewById<TextView>(R.id.villageAddress)
        villageAddress.text = AndroidApplication.getLoginModel().curHouseModel.villageName

        view!!.findViewById<LinearLayout>(R.id.toWaitBill).setOnClickListener {
            activity.navigator.navigateTo(activity, WaitBillActivity::class.java)
        }
        view!!.findViewById<LinearLayout>(R.id.toHouseBill).setOnClickListener {
            activity.navigator.navigateTo(activity, HouseBillActivity::class.java)
        }
    }

    override fun showError(msg: String?) {

    }
}
