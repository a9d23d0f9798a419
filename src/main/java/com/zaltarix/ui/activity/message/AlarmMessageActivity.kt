/*
 * Shows a list of alarm messages that the presenter loads, with pull-to-refresh, paged loading,
 * tap-to-open, mark-read, mark-all-read and long-press delete. Startup passes the message type
 * from the intent to the presenter before any data is requested, and onResume asks for the list
 * again every time the screen returns. The presenter answers through showAlarmListView,
 * showMoreAlarmListView, showEndAlarmListView, deleteAdapterItem and toLeChengBackView. The
 * adapter field is the shared state between them, and the methods that assert it non-null assume
 * showAlarmListView has already run.
 */
package com.zaltarix.ui.activity.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.alarm.RowsBean
import com.zaltarix.model.message.LeChengBackDataModel
import com.zaltarix.presenter.AlarmMessagePresenter
import com.zaltarix.presenter.contract.AlarmMessageContract
import com.zaltarix.ui.activity.security.ez.EZMessageImageActivity
import com.zaltarix.ui.activity.security.leCheng.mediaplay.LeChengMediaPlayActivity
import com.zaltarix.ui.adapter.AlarmMessageAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 * 报警消息
 */
class AlarmMessageActivity : BaseActivity<AlarmMessagePresenter>(), AlarmMessageContract.View {


    companion object {

        /**
         * Intent extra key whose int value is read in initEventAndData to choose which messages
         * the presenter fetches.
         */
        val EXTRA_ALARM_MSG_TYPE = "go.home.EXTRA_ALARM_MSG_TYPE"

        /**
         * Type values handed to setMsgType; unread is the fallback when the caller sets no extra.
         */
        val ALARM_TYPE_UNREAD = 0
        val ALARM_TYPE_ALL = 2
    }

    /**
     * 报警消息适配器
     */
    private var alarmMessageAdapter: AlarmMessageAdapter? = null

    private var alarmTypeList: List<String>? = null

    // autoRefresh fires the refresh listener registered in initEventAndData, so this reloads the
    // list through requestAlarmList.
    override fun deleteRefreshView() {
        findViewById<SmartRefreshLayout>(R.id.commonRefreshLayout).autoRefresh()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        setSimulateToolBar("报警消息")
        // The type must be set before any request. A missing extra gives ALARM_TYPE_UNREAD (0).
        mPresenter.setMsgType(intent.getIntExtra(EXTRA_ALARM_MSG_TYPE,ALARM_TYPE_UNREAD))
        mPresenter.getContactData()

        commonRefreshLayout.setEnableRefresh(true)
        // Load-more stays off here because paging runs through the adapter's load-more listener
        // set in showAlarmListView.
        commonRefreshLayout.setEnableLoadMore(false)
        commonRefreshLayout.setOnRefreshListener ({
            mPresenter.requestAlarmList()
        })
    }

    override fun finishRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Reloads on every resume, so read or deleted state changed on other screens shows when
        // the user comes back.
        mPresenter.requestAlarmList()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * 点击全部已读
     */
    override fun showContentView() {
        // The "mark all read" action only appears once the presenter calls showContentView.
        toolbarRightTextView.text = "全部已读"
        toolbarRightTextView.visibility = View.VISIBLE
        toolbarRightTextView.setOnClickListener({
            mPresenter.requestAlarmMessageReadAll()
        })

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        commonRecyclerView.layoutManager = layoutManager
    }

    override fun thisContext(): Activity {
        return this
    }

    /**
     * 显示报警消息
     */
    override fun showAlarmListView(rowsBeans: List<RowsBean>?) {
        // Each full load builds a new adapter, which is why all listeners below are attached again
        // on every call.
        alarmMessageAdapter = AlarmMessageAdapter(rowsBeans)
        alarmMessageAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = alarmMessageAdapter

        // This guard stops repeated loads from stacking one more 0.5dp divider each time.
        if (commonRecyclerView.itemDecorationCount == 0) {
            commonRecyclerView.addItemDecoration(
                    SpacesItemDecoration(0, ConvertUtils.dp2px(0.5f), resources.getColor(com.zaltarix.R.color.div_black))
            )
        }
        alarmMessageAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, position ->
                    val adapter = baseQuickAdapter as AlarmMessageAdapter

                    when (view.id) {
                        R.id.message, R.id.messageTime, R.id.messageLayout -> {
                            // The brand checks are separate ifs. For brandId "1" the row is passed
                            // as a parcelable to the image screen.
                            if (adapter.getItem(position)!!.brandId == "1") {
                                val bundle = Bundle()
                                bundle.putParcelable("com.videogo.EXTRA_ALARM_INFO", adapter.getItem(position)!!)
                                navigator.navigateTo(this@AlarmMessageActivity, EZMessageImageActivity::class.java, bundle)

                            }
                            // Both values are asserted non-null and throw if missing. The
                            // presenter's answer comes back through toLeChengBackView.
                            if (adapter.getItem(position)!!.brandId == "3") {
                                mPresenter.requestLeChengDeviceInfoByLeCheng(adapter.getItem(position)!!.deviceSerial!!
                                        , adapter.getItem(position)!!.createTimeStr!!)
                            }
                            // Read marking runs for any brand, but only for rows whose isReadApp
                            // is "0".
                            if (adapter.getItem(position)?.isReadApp == "0") {
                                mPresenter.requestAlarmMessageRead(adapter.getItem(position)?.id)
                            }

                        }
                        else -> {
                        }
                    }
                }

        alarmMessageAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.requestAlarmListMore()
        }, commonRecyclerView)

        alarmMessageAdapter?.onItemChildLongClickListener = BaseQuickAdapter.OnItemChildLongClickListener { _, _, position ->
            val dialogPlus = DialogPlus.newDialog(thisContext())
                    .setContentHolder(ViewHolder(R.layout.dialog_confirm_operation))
                    .setCancelable(true)
                    .setOnClickListener { dialog, view ->
                        when (view.id) {
                            R.id.tvDelete -> {
                                // The row is looked up by position in this call's rowsBeans.
                                // getOrNull sends a null id instead of throwing when the position
                                // is past its end.
                                mPresenter.requestAlarmMessageDelete(rowsBeans?.getOrNull(position)?.id)
                            }
                        }
                        // Any click inside the dialog closes it, whether or not it was the delete
                        // button.
                        dialog.dismiss()
                    }.create()
            dialogPlus.show()
            // Returning true consumes the long press.
            true
        }

    }

    /**
     * 删除消息后更新列表
     */
    override fun deleteAdapterItem(alarmIdList: List<String>) {

        // filter builds a separate list first, so removing from data inside forEach never changes
        // the list being iterated. For example, ids ["a","c"] on data [a,b,c] leave [b].
        alarmMessageAdapter!!.data.filter {
            alarmIdList.contains(it.id)
        }.forEach {
            alarmMessageAdapter!!.data.remove(it)
        }
        // The selection is cleared so that no removed row stays selected.
        alarmMessageAdapter!!.selectedAlarms.clear()
        updateAdapter()

    }

    override fun showMoreAlarmListView(alarmDataBeen: List<RowsBean>?) {
        alarmDataBeen?.let {
            // A null batch changes nothing and does not call loadMoreComplete either.
            alarmMessageAdapter!!.addData(it)
            alarmMessageAdapter!!.loadMoreComplete()
        }
    }

    override fun showEndAlarmListView() {
        // Tells the adapter that no further pages exist, which stops further load-more requests.
        alarmMessageAdapter!!.loadMoreEnd()
    }

    override fun updateAdapter() {
        if (alarmMessageAdapter != null) {
            alarmMessageAdapter!!.notifyDataSetChanged()
        }
    }

    override fun toLeChengBackView(deviceId: String, code: String, startTime: Long, endTime: Long, uuid: String) {
        val intent = Intent(this, LeChengMediaPlayActivity::class.java)
        // The five playback values travel as one LeChengBackDataModel under "RES", and "TYPE"
        // marks it as a remote recording.
        intent.putExtra("RES",
                LeChengBackDataModel(deviceId, code, startTime, endTime, uuid))
        intent.putExtra("TYPE",
                LeChengMediaPlayActivity.IS_VIDEO_REMOTE_RECORD)
        intent.putExtra("MEDIA_TITLE", "录像播放")
        startActivity(intent)
    }

}
