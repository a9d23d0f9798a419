/*
 * Shows one maintenance work order and lets the owner reply, attach photos, evaluate and pay. The
 * order id comes from the intent and is stored in the presenter and in the companion's
 * payMaintainId. The showMaintainView contract callback then fills every section and wires the
 * buttons. A photo travels from TakePhotoBusiness to onTakeSuccess, then to the presenter's
 * upload, and comes back through showAccessoryFile into the reply dialog. An RxBus string event
 * triggers a fresh fetch, and the subscription is dropped in onDestroy.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.presenter.MaintainDetailPresenter
import com.zaltarix.presenter.contract.MaintainDetailContract
import com.zaltarix.ui.adapter.AccessoryAdapter
import com.zaltarix.ui.adapter.MaintainFeeAdapter
import com.zaltarix.ui.adapter.PropertyReplyAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyGridLayoutManager
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager
import com.zaltarix.ui.dialog.ReplyMessageDialog
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog
import com.zaltarix.ui.widgets.tag.TagBaseAdapter
import com.zaltarix.ui.widgets.tag.TagCloudLayout
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

import org.devio.takephoto.model.TResult

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MaintainDetailActivity : BaseActivity<MaintainDetailPresenter>(),MaintainDetailContract.View ,TakeSuccessListener,ReplyMessageDialog.DialogItemClickListener {

    /**
     * Nullable because it is created in onCreate. Every lifecycle call forwarded to it uses a safe
     * call.
     */
    var mBusiness: TakePhotoBusiness? = null
    /**
     * Assigned only inside showMaintainView, so showAccessoryFile and onDialogItemClick need at
     * least one order to have been shown first; before that, reading it throws.
     */
    private lateinit var replyMessageDialog: ReplyMessageDialog

    override fun onTakeSuccess(result: TResult?) {
        // The non-null assertions mean a null result, image or compressPath throws. Only the
        // compressed file path is uploaded, under the maintain image type.
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_MAINTAIN,result!!.image!!.compressPath!!)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity as the receiver, so EasyPermissions can send the outcome to
        // callbacks such as onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only when at least one of the denied permissions was denied for good is the user sent to
        // the system settings screen with the camera rationale; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setRationale(R.string.permission_camera_rationale)
                    .build().show();

        }
    }

    override fun showAccessoryFile(maintainImageUris: MutableList<String>) {
        // Replaces the dialog's attachment list with the given URIs and then shows the dialog
        // again.
        replyMessageDialog.setAccessoryRecyclerViewData(maintainImageUris)
        replyMessageDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The photo helper is built with this activity as its TakeSuccessListener and given the
        // saved state before super.onCreate runs, so it exists before the base class's own setup.
        mBusiness = TakePhotoBusiness(this,this)
        mBusiness?.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState)
    }


    override fun onSaveInstanceState(outState: Bundle?) {
        // Lets the photo helper keep its pending capture state across recreation, next to the
        // activity's own state.
        mBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and album results go to the helper first, which reports a picked photo through
        // onTakeSuccess.
        mBusiness?.onActivityResult(requestCode,resultCode,data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        // Injection fills mPresenter, which every other method here uses.
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_property_maintain_details
    }

    override fun initEventAndData() {
        // The same extra is read twice. The presenter's serviceId drives fetching and the evaluate
        // screen, and payMaintainId is a shared companion value that each newly opened detail
        // screen overwrites. Because payMaintainId is non-null, a missing extra throws here.
        mPresenter.serviceId = intent.getStringExtra("go.home.EXTRA_MAINTAIN_ID")
        payMaintainId = intent.getStringExtra("go.home.EXTRA_MAINTAIN_ID")
        mPresenter.getContactData()//获取联系方式
        setSimulateToolBar("工单详情");
        // Only the evaluate tag string triggers a refetch; any other string posted on the bus is
        // ignored.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<String>() {
            override fun onEvent(arg: String) {
                when(arg){
                    "EVALUATE_TO_MAINTAIN_DETAIL_ACTIVITY_RXBUS_TAG" -> {
                        updateDetailView()
                    }
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from calling back into a destroyed activity.
        RxBus.getDefault().unregister(this)
    }

    override fun showMaintainView(item: MaintainRowsBean?) {

        // A null order leaves every view as it was.
        item ?: return
        val tvDate  = findViewById<TextView>(R.id.maintainDate)//报修编号
        tvDate.text = "编号："+item.jobNumber
        val tvOwner  = findViewById<TextView>(R.id.maintainOwner)//报修内容
        tvOwner.text =item.content
        val tvStatus = findViewById<TextView>(R.id.maintainStatus)//报修状态
        // dealStatus must be non-null, or this throws.
        dealStatusString(tvStatus, item.dealStatus!!)


        // file is one comma-separated string: "a.jpg,b.jpg" gives two cells in a three-column
        // grid, and tapping the second opens the viewer at position 1. The else branch hides only
        // the grid, not accessoryLayout.
        if(item?.file?.isNotEmpty() == true){//附件（图片）
            findViewById<LinearLayout>(R.id.accessoryLayout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.accessoryRecyclerView).layoutManager = FullyGridLayoutManager(this,3)
            // Nested scrolling is off so the grid scrolls with the page instead of on its own.
            findViewById<RecyclerView>(R.id.accessoryRecyclerView).isNestedScrollingEnabled = false
            val imageUris = item.file!!.split(",")
            val accessoryAdapter = AccessoryAdapter(R.layout.item_accessory_large,imageUris)
            findViewById<RecyclerView>(R.id.accessoryRecyclerView).adapter = accessoryAdapter
            accessoryAdapter.setOnItemChildClickListener { adapter, view, position ->
                if(view.id == R.id.accessory){
                    ShowImagesDialog(this,imageUris,position).show()
                }
            }
        }else{
            findViewById<RecyclerView>(R.id.accessoryRecyclerView).visibility = View.GONE
        }


        if(item?.serveItemList?.isNotEmpty() == true){//报修项
            // Each service item contributes its name as one tag, and a null itemName throws.
            var mTags = ArrayList<String>()
            for (serveItem in item.serveItemList!!) {
                mTags.add(serveItem.itemName!!)
            }
            findViewById<TagCloudLayout>(R.id.maintainShowTagCloud).apply {
                visibility = View.VISIBLE
                setAdapter(TagBaseAdapter(this@MaintainDetailActivity,mTags,R.layout.tagview_maintain_detail));
            }
        }else{
            findViewById<TagCloudLayout>(R.id.maintainShowTagCloud).visibility = View.GONE
        }

        if(item?.replyList?.isNotEmpty() == true){//物业回复
            findViewById<RecyclerView>(R.id.propertyReplyRecyclerView).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.propertyReplyRecyclerView).layoutManager =FullyLinearLayoutManager(this)
            // Replies are shown in the reverse of the order in which they were received.
            val reverseOrderReplyList = item.replyList!!.reversed()
            findViewById<RecyclerView>(R.id.propertyReplyRecyclerView).adapter = PropertyReplyAdapter(reverseOrderReplyList).apply {
                // This flag is true when there is no evaluation (list null or empty) and false
                // when one exists; dealStatus must be non-null.
                isHaveEvaluateList = item.evaluateList?.isEmpty()?:true
                maintainStatus = item.dealStatus!!
            }
        }else{
            findViewById<RecyclerView>(R.id.propertyReplyRecyclerView).visibility = View.GONE
        }

        if(item?.evaluateList?.isNotEmpty() == true){//评价
            findViewById<LinearLayout>(R.id.maintainEvaluateLayout).visibility = View.VISIBLE
            // Only the first evaluation is shown: its level picks both the label and the icon, and
            // the evaluate button is hidden because the order is already rated.
            findViewById<TextView>(R.id.maintainEvaluate).text = evaluateString(item.evaluateList!![0].level!!)
            findViewById<ImageView>(R.id.maintainEvaluateImage).setImageResource(evaluateImageRes(item.evaluateList!![0].level!!))
            findViewById<TextView>(R.id.maintainEvaluateContent).text = item.evaluateList!![0].content!!
            findViewById<TextView>(R.id.maintainEvaluateTime).text = item.evaluateList!![0].createTimeStr
            findViewById<Button>(R.id.commitEvaluate).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.maintainEvaluateLayout).visibility = View.GONE
            // A finished order shows the evaluate button when there is no charge list, or when the
            // list has at least one entry and the first is paid ("1"). Otherwise the button keeps
            // its layout visibility.
            if(item.dealStatus ==Constants.MAINTAIN_DEAL_STATUS_FINISH
                    && item.operatChargeList ==null ){
                findViewById<Button>(R.id.commitEvaluate).visibility = View.VISIBLE
            }else if(item.dealStatus ==Constants.MAINTAIN_DEAL_STATUS_FINISH
                    && item.operatChargeList !=null && item.operatChargeList!!.size>0 && item.operatChargeList!![0].payStatus =="1"){
                //完成且已经缴费完成
                findViewById<Button>(R.id.commitEvaluate).visibility = View.VISIBLE
            }
        }
        // The listener is attached whatever the button's visibility and always uses the
        // presenter's serviceId.
        findViewById<Button>(R.id.commitEvaluate).setOnClickListener {
            val bun = Bundle()
            bun.putString("go.home.EXTRA_MAINTAIN_ID",mPresenter.serviceId)
            navigator.navigateTo(this@MaintainDetailActivity,EvaluateActivity::class.java,bun)
        }

        // The timeline connectors and the filled dot appear when there is at least one reply or
        // one evaluation; otherwise the lines are hidden and the other dot icon is used.
        if(item?.replyList?.isNotEmpty()?:false ||item?.evaluateList?.isNotEmpty()?:false ){
            findViewById<View>(R.id.maintainCommitLine).visibility = View.VISIBLE
            findViewById<View>(R.id.timeLine).visibility = View.VISIBLE
            findViewById<View>(R.id.smallDotDownLine).visibility = View.VISIBLE
            findViewById<View>(R.id.maintainCommitEventDot).background = resources.getDrawable(R.mipmap.icon_shijiandian)
        }else{
            findViewById<View>(R.id.maintainCommitLine).visibility = View.GONE
            findViewById<View>(R.id.timeLine).visibility = View.GONE
            findViewById<View>(R.id.smallDotDownLine).visibility = View.GONE
            findViewById<View>(R.id.maintainCommitEventDot).background = resources.getDrawable(R.mipmap.icon_shijiandian2)
        }


        // isNotEmpty is false for both a null list and an empty list. More than five charges shows
        // both fee layouts with the "收起" label; five or fewer hides the expandable part and shows
        // "展开".
        if(ObjectUtils.isNotEmpty(item.operatChargeList)){
            when {
                item.operatChargeList!!.size>5 -> {
                    //大于五个 默认展开
                    findViewById<LinearLayout>(R.id.expandMaintainFeeLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.collapsingMaintainFeeLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.maintainOperation).text = "收起"
                }
                else ->{
                    findViewById<LinearLayout>(R.id.expandMaintainFeeLayout).visibility = View.GONE
                    findViewById<TextView>(R.id.maintainOperation).text = "展开"
                }
            }
            //显示费用
            findViewById<RecyclerView>(R.id.feesRecyclerView).adapter = MaintainFeeAdapter(item.operatChargeList!!)
            findViewById<RecyclerView>(R.id.feesRecyclerView).layoutManager = FullyLinearLayoutManager(this)
            // Charges are summed as Double: "12.5" and "30" give 42.5. A null money value throws,
            // and so does a non-numeric one, as a NumberFormatException.
            var fee = 0.0
            if(item.operatChargeList != null) {
                for (chargeBean in item.operatChargeList!!) {
                    fee += chargeBean.money!!.toDouble()
                }
            }
            // The first charge's pay status stands for the whole list in this summary line.
            findViewById<TextView>(R.id.feeCount).text = "费用合计：¥ $fee\t${dealPayStatusString(item.operatChargeList!![0].payStatus!!)}"
            // Payment shows only when the first charge is "0" and the order status is "2", which
            // dealStatusString displays as completed.
            if(item.operatChargeList!![0].payStatus=="0"&& item.dealStatus=="2"){
                //未支付且工单已完成才显示支付
                findViewById<Button>(R.id.payment).visibility = View.VISIBLE
                findViewById<Button>(R.id.payment).text = "支付：¥ $fee"
            }else{
                findViewById<Button>(R.id.payment).visibility = View.GONE
            }

        }else{
            findViewById<LinearLayout>(R.id.expandMaintainFeeLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.collapsingMaintainFeeLayout).visibility = View.GONE
        }


        // A new dialog is built on every call, so after a refresh the reply button opens a fresh
        // dialog and earlier typed text is not carried over.
        replyMessageDialog = ReplyMessageDialog(this,R.style.BaseDialog)
        replyMessageDialog.dialogItemClickListener = this

        findViewById<Button>(R.id.replyProperty).setOnClickListener {
            replyMessageDialog.show()
        }

        findViewById<TextView>(R.id.maintainOperation).setOnClickListener {
            // The expanded or collapsed state lives only in the label text; the label is compared,
            // then swapped along with the fee layout's visibility.
            if(findViewById<TextView>(R.id.maintainOperation).text=="收起"){
                findViewById<TextView>(R.id.maintainOperation).text="展开"
                findViewById<LinearLayout>(R.id.expandMaintainFeeLayout).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.expandMaintainFeeLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.maintainOperation).text="收起"
            }
        }


        findViewById<Button>(R.id.payment).setOnClickListener {
            // Ids are joined with a trailing comma, so ids 7 and 9 give "7,9,". They are sent with
            // charge type "2" to the pay-mode screen.
            var billIdsString =""
            if (ObjectUtils.isNotEmpty(item.operatChargeList)) {
                for (chargeBean in item.operatChargeList!!) {
                    billIdsString+= "${chargeBean.id},"
                }
            }
            val bun =Bundle()
            bun.putString("billIds",billIdsString)
            bun.putString("chargeType","2")

            navigator.navigateTo(this@MaintainDetailActivity,PayModeListActivity::class.java,bun)
        }
    }

    override fun onDialogItemClick(viewId: Int) {
        // Only the two handled view ids act; clicks on any other view are ignored.
        when(viewId){
            // Add-image closes the reply dialog and opens the photo picker; the chosen photo reaches
            // onTakeSuccess, and showAccessoryFile refills the dialog and reopens it.
            R.id.addPropertyImage ->{
                replyMessageDialog.dismiss()
                mBusiness?.showTakePhotoDialog()
            }
            R.id.sureCheck ->{
                // Sends whatever text the dialog holds at this moment as the owner's reply.
                mPresenter.uploadServeAddProprietorReply(replyMessageDialog.content)
            }
        }
    }

    /**
     * Maps a status code to a label and a text color. An unknown code shows "未知" and keeps the
     * view's current color.
     */
    private fun dealStatusString(tvStatus: TextView, dealStatus: String): Unit {
        val dealString = when(dealStatus){
            "0"->{
                tvStatus.setTextColor(resources.getColor(R.color.text_color_red))
                "待处理"
            }
            "1"-> {
                tvStatus.setTextColor(resources.getColor(R.color.main_blue))
                " 处理中"
            }
            "2"-> {
                tvStatus.setTextColor(resources.getColor(R.color.black_1))
                " 已完成"
            }
           else -> "未知"
        }
        tvStatus.text = dealString
    }

    /**
     * Maps an evaluation level code to its label; an unknown code gives an empty string.
     */
    private fun evaluateString(evaluate:String):String{
        return when(evaluate){
            "0"->   " 好评"
            "1"->   " 中评"
            "2"->   " 差评"

            else-> ""
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics session follows the activity's resume and pause.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Public so the bus callback can ask the presenter to fetch the order again.
     */
    fun updateDetailView() {
        mPresenter.requestPropertyReportInfo();
    }
    /**
     * An unknown level returns 0, and setImageResource(0) leaves the view without an image.
     */
    private fun evaluateImageRes(evaluate:String):Int{
        return when(evaluate){
            "0"->  R.mipmap.icon_haoping
            "1"->   R.mipmap.icon_zhongping

            "2"->   R.mipmap.icon_chaping
            else-> 0
        }
    }

    /**
     * Maps a charge's pay status code to the text shown after the fee total.
     */
    private fun dealPayStatusString(dealStatus: String): String {
        return when(dealStatus){
            "0"-> "未支付"
            "1"-> "已支付"
            "2"-> " 处理中"
            else -> "未知"
        }
    }

    companion object {
        /**
         * Shared across all instances and set in initEventAndData, so it holds the id of the most
         * recently opened order.
         */
        var payMaintainId:String = ""
        const val MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG = "MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG"
    }
}
