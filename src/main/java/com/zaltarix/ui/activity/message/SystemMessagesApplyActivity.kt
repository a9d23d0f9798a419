/*
 * Lists owner-side family applications and lets the user accept or reject each one. On every
 * resume, and on pull-to-refresh, the presenter is asked for the first page, and it answers
 * through showApplyView, showMoreApplyView or showEndApplyView. Rejecting sends the check request
 * at once. Accepting first fetches family-ship options and shows them in a dialog, and the
 * dialog's confirm callback then completes the request. The tapped message is kept in
 * selectedApplyMessage across that round trip.
 */
package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.model.message.ApplyMessageModel
import com.zaltarix.presenter.SystemMessageApplyPresenter
import com.zaltarix.presenter.contract.SystemMessageApplyContract
import com.zaltarix.ui.adapter.SystemMessagesApplyAdapter
import com.zaltarix.ui.dialog.SelectFamilyShipsDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 *
 *@Description:业主申请家人消息列表
 **/
class SystemMessagesApplyActivity : BaseActivity<SystemMessageApplyPresenter>(), SystemMessageApplyContract.View,
  SelectFamilyShipsDialog.DialogItemClickListener {

  // Null until the first showApplyView, so the load-more callbacks below do nothing before then.
  // It is replaced on each later first-page result.
  private var systemMessagesAdapter: SystemMessagesApplyAdapter? = null
  // Set by each accept or reject tap and read by onDialogItemClick, which uses !! and so depends
  // on an accept tap having happened first.
  private var selectedApplyMessage: ApplyMessageModel? = null

  override fun finishRefresh(isSuccess: Boolean) {
    commonRefreshLayout.finishRefresh(isSuccess)
  }

  override fun thisContext(): Activity {
    return this
  }

  override fun showContentView() {
    setSimulateToolBar("申请消息")
  }

  override fun initInject() {
    activityComponent.inject(this)
  }

  override fun getLayout(): Int {
    return R.layout
      .common_layout_toolbar_tran_and_recyclerview
  }

  override fun initEventAndData() {
    mPresenter.getContactData()
    commonRefreshLayout.setEnableRefresh(true)
    commonRefreshLayout.setEnableLoadMore(false)
    // Refresh repeats the same first-page request as onResume; the presenter ends the spinner
    // through finishRefresh.
    commonRefreshLayout.setOnRefreshListener { refreshLayout -> mPresenter.requestSystemApplyMessage() }
  }

  override fun showMoreApplyView(rows: MutableList<ApplyMessageModel>) {
    systemMessagesAdapter?.addData(rows)
    systemMessagesAdapter?.loadMoreComplete()
  }


  // The list is reloaded every time the screen comes back to the front, not only on first open.
  override fun onResume() {
    super.onResume()
    MobclickAgent.onResume(this)
    // 加载网络数据
    mPresenter.requestSystemApplyMessage()
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }

  override fun showEndApplyView() {
    systemMessagesAdapter?.loadMoreEnd()
  }

  override fun showApplyView(rows: MutableList<ApplyMessageModel>) {
    // Each first-page result builds a new adapter, so the empty view and all listeners are
    // attached again here.
    systemMessagesAdapter = SystemMessagesApplyAdapter(rows)
    commonRecyclerView.layoutManager = LinearLayoutManager(this)
    // 设置数据为空的时候显示的默认界面
    systemMessagesAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
    commonRecyclerView.adapter = systemMessagesAdapter
    systemMessagesAdapter?.setOnLoadMoreListener({
      // 加载更多网络分页数据
      mPresenter.requestSystemApplyMessageMore()
    }, commonRecyclerView)
    systemMessagesAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
      when (view.id) {
        R.id.applySure -> {
          // 同意，获取关系
          selectedApplyMessage = systemMessagesAdapter!!.getItem(position)!!
          mPresenter.requestFamilyShips()
        }
        R.id.applyReject -> {
          // 拒绝操作
          selectedApplyMessage = systemMessagesAdapter!!.getItem(position)!!
          // Reject sends code "2", while confirming a relation in onDialogItemClick sends "1"
          // after setting familyShip.
          mPresenter.requestCheckApplyMessage("2", selectedApplyMessage!!)
        }
      }
    }
  }

  override fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?) {
    val dialog = SelectFamilyShipsDialog(this, R.style.BaseDialog, data?.toMutableList())
    dialog.dialogItemClickListener = this
    dialog.show()
  }

  /**
   * 选择关系回调
   */
  override fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialog, selectedItemString: String?) {
    // Only the confirm button acts; any other view id from the dialog is ignored.
    when (viewId) {
      R.id.sureSelected -> {
        selectedApplyMessage!!.familyShip = selectedItemString
        mPresenter.requestCheckApplyMessage("1", selectedApplyMessage!!)
      }
    }
  }

  // Errors reported by the presenter are ignored here.
  override fun showError(msg: String?) {

  }
}
