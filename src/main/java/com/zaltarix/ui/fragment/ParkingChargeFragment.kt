/*
 * Shows the parking fee page for the logged-in user's current house and routes its two entries to
 * the parking fee screens. Instances come from newInstance, and initEventAndData only starts
 * loading through the presenter. The address labels and both click handlers are bound only inside
 * showContentView, which reads the house from AndroidApplication's login model.
 */
package com.zaltarix.ui.fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseFragment
import com.zaltarix.presenter.ParkingChargeFragPresenter
import com.zaltarix.presenter.contract.ParkingChargeFragContract
import com.zaltarix.ui.activity.property.MonthlyRentParkingFeesActivity
import com.zaltarix.ui.activity.property.ParkingChargesActivity
import com.zaltarix.ui.activity.property.ShortParkingFeesActivity
import com.blankj.utilcode.util.ToastUtils

class ParkingChargeFragment : BaseFragment<ParkingChargeFragPresenter>(),
    ParkingChargeFragContract.View {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun thisContext(): Activity {
        return activity!!
    }

    /**
     * Set only by newInstance; reading it on an instance built any other way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentTitle: String

    companion object {
        fun newInstance(title: String): ParkingChargeFragment {
            val pageFragment = ParkingChargeFragment()
            pageFragment.fragmentTitle = title
            return pageFragment
        }
    }

    override fun getLayout(): Int = R.layout.activity_parking_fees_details

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        // Throws ClassCastException unless the host activity is ParkingChargesActivity, whose
        // navigator both click handlers use.
        val activity = activity as ParkingChargesActivity
        val addressStr = view!!.findViewById<TextView>(R.id.addressStr)
        addressStr.text = AndroidApplication.getLoginModel().curHouseModel.addressStr
        val villageAddress = view!!.findViewById<TextView>(R.id.villageAddress)
        villageAddress.text = AndroidApplication.getLoginModel().curHouseModel.villageName

        view!!.findViewById<LinearLayout>(R.id.toWaitBill).setOnClickListener {
            activity.navigator.navigateTo(activity, ShortParkingFeesActivity::class.java)
        }
        view!!.findViewById<LinearLayout>(R.id.toHouseBill).setOnClickListener {
            // The monthly rent screen opens only when userType equals the string "1"; any other
            // value shows a long toast instead.
            if (AndroidApplication.getLoginModel().userType == "1") {
                activity.navigator.navigateTo(
                    activity,
                    MonthlyRentParkingFeesActivity::class.java
                )
            } else {
                ToastUtils.showLong("业主才能管理月租车位")
            }
        }
    }

    override fun showError(msg: String?) {

    }
}
