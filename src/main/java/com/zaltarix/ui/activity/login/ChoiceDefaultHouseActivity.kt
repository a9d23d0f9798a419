/*
 * Lets a logged-in user pick which of their houses is current. The rows come from the login
 * model's houseModelList. Tapping a row stores that house as curHouseModel and asks the presenter
 * to switch to it, passing the full list as well. navigatorToHomeActivity opens the home screen
 * with FLAG_ACTIVITY_CLEAR_TOP and finishes this one. Analytics page sessions are opened in
 * onResume and closed in onPause.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.ChoiceDefaultHousePresenter
import com.zaltarix.presenter.contract.ChoiceDefaultHouseContract
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.adapter.ChoiceDefaultHouseAdapter
import com.umeng.analytics.MobclickAgent

class ChoiceDefaultHouseActivity : BaseActivity<ChoiceDefaultHousePresenter>(), ChoiceDefaultHouseContract.View {
    override fun navigatorToHomeActivity(){
        navigator.navigateTo(this, HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    override fun showError(msg: String?) {

    }

    override fun showContentView() {
        val choiceHouseRecyclerView = findViewById<RecyclerView>(R.id.choiceHouseRecyclerView)
        choiceHouseRecyclerView.layoutManager = LinearLayoutManager(this)
        val choiceDefaultHouseAdapter = ChoiceDefaultHouseAdapter(AndroidApplication.getLoginModel().houseModelList)
        findViewById<RecyclerView>(R.id.choiceHouseRecyclerView).adapter = choiceDefaultHouseAdapter
        findViewById<TextView>(R.id.ownerName).text = AndroidApplication.getLoginModel().userName

        // The tapped position indexes houseModelList directly, so the list must be the one the
        // adapter was built from and unchanged since. The current house is replaced before the
        // request is made, so it has already changed while the request runs.
        choiceDefaultHouseAdapter.setOnItemClickListener { adapter, view, position ->
            AndroidApplication.getLoginModel().curHouseModel = AndroidApplication.getLoginModel().houseModelList[position]
            mPresenter.requestChangeRoom(AndroidApplication.getLoginModel().curHouseModel, AndroidApplication.getLoginModel().houseModelList)
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_choice_default_house
    }

    override fun initEventAndData() {
        setSimulateToolBar("选择住房")
        mPresenter.getContactData()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
