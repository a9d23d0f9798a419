/*
 * Lists the device models of one brand, then has the user scan a device's QR code and passes the
 * result on to AddApparatusActivity. The brand id arrives from BrandsActivity in the intent and is
 * handed to the presenter before its data is requested. Tapping a model builds addDeviceModel and
 * starts the scanner. onActivityResult then reads that same model, so the scan must follow a tap.
 * The scanned text is tested against several formats, most of them tied to a brand id. The first
 * format that matches fills the model's serial fields and navigates away. If none matches, a toast
 * asks for a valid code.
 */
package com.zaltarix.ui.activity.brands

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean
import com.zaltarix.model.device.AddDeviceModel
import com.zaltarix.presenter.DevicesAndDetectorsPresenter
import com.zaltarix.presenter.contract.DevicesAndDetectorsContract
import com.zaltarix.ui.activity.security.associate.AddApparatusActivity
import com.zaltarix.ui.adapter.DevicesAndDetectorsAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.utils.SystemUtil
import com.yzq.zxinglibrary.android.CaptureActivity
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

import java.util.regex.Pattern

class DevicesAndDetectorsActivity : BaseActivity<DevicesAndDetectorsPresenter>() ,DevicesAndDetectorsContract.View{

    /**
     * Rebuilt every time showDeviceAndDetectorsData runs, and stays null until the data arrives.
     */
    var devicesAndDetectorsAdapter: DevicesAndDetectorsAdapter? = null

    companion object {
        /**
         * 请求扫描Code
         */
        var REQUEST_CODE_SCAN = 1000
            /**
             * Readable from outside but settable only inside the companion. No code here changes
             * it, so it stays 1000, and onActivityResult compares against it to spot results from
             * this scan.
             */
            private set
    }

    /**
     * Created afresh on each model tap and filled in later by the scan result, which reads it with
     * !!, so it must be set before a scan result comes back.
     */
    var addDeviceModel: AddDeviceModel? = null

    override fun showError(msg: String?) {
    }

    override fun showContentView() {
        setSimulateToolBar("添加设备型号")
        commonRefreshLayout.isEnableRefresh = false
        commonRefreshLayout.isEnableLoadMore = false
        commonRecyclerView!!.layoutManager = GridLayoutManager(thisContext(),4)
        // Only one divider decoration is added, because repeated calls would otherwise stack extra
        // dividers.
        if (commonRecyclerView.itemDecorationCount == 0) {
            commonRecyclerView!!.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(0.5F),
                    ConvertUtils.dp2px(0.5F), resources.getColor(R.color.div_black)))
        }
    }

    override fun thisContext(): Activity = this

    override fun showDeviceAndDetectorsData(deviceAndDetectorsDataBean: List<DeviceAndDetectorsDataBean>?) {

        // A null list stays null here, because the safe call skips toMutableList.
        devicesAndDetectorsAdapter = DevicesAndDetectorsAdapter(deviceAndDetectorsDataBean?.toMutableList())

        commonRecyclerView.adapter = devicesAndDetectorsAdapter

        devicesAndDetectorsAdapter!!.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                val detectorsDataBean = baseQuickAdapter.getItem(position) as DeviceAndDetectorsDataBean
                // The model's image URL is turned into an image URI, with 120 by 120 passed as the
                // size.
                val imageUri = SystemUtil.getImageUri(detectorsDataBean.imgUrl, 120f, 120f)

                // The first three arguments are null. The scan result later fills deviceSerial,
                // verifyCode and, for one format, modelNumber.
                addDeviceModel = AddDeviceModel(null, null, null,
                        detectorsDataBean.brandId,
                        detectorsDataBean.categoryCode,
                        detectorsDataBean.deviceModelId,
                        imageUri,
                        detectorsDataBean.name)
                /**
                 * 启动扫描界面
                 */
                val intent = Intent(this@DevicesAndDetectorsActivity, CaptureActivity::class.java)
                // The scanner's answer comes back in onActivityResult with this request code.
                startActivityForResult(intent, REQUEST_CODE_SCAN)

            }
        })
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
       // Set from the key BrandsActivity writes, before getContactData, so the presenter knows
       // which brand to load.
       mPresenter.brandId = this.intent.getStringExtra("com.zaltarix.EXTRA_DEVICE_BRAND_ID")
       mPresenter.getContactData()
    }

    /**
     * 回馈二维码扫描结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        请求返回的Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, a non-OK result code or null data are ignored without
        // any message.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner's result must carry a "codedContent" string, because the !! throws
                // if it is missing.
                val content = data.getStringExtra("codedContent")!!
                // The text is split on carriage returns and trailing empty pieces are dropped. For
                // example, "a ys7\rS1\rV1\rM1\r" gives four parts, the last being "M1".
                val sourceStrArray = content.split("\r".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.i("qrscan","扫描设备获取的内容长度---"+content.length)
                // This format needs exactly four parts with "ys7" in the first. It is used only
                // when the chosen brand id is "1"; otherwise control falls through to the next
                // check.
                if (sourceStrArray.size == 4 && sourceStrArray[0].contains("ys7")) {
                    if (addDeviceModel!!.brandId == "1") {
                        val bundle = Bundle()
                        addDeviceModel!!.deviceSerial = sourceStrArray[1]
                        addDeviceModel!!.verifyCode = sourceStrArray[2]
                        addDeviceModel!!.modelNumber = sourceStrArray[3]
                        bundle.putParcelable("com.zaltarix.EXTRA_DEVICE_MODEL", addDeviceModel)
                        navigator.navigateTo(this, AddApparatusActivity::class.java, bundle)
                        return
                    }
                }

                // take(3) never throws: text shorter than three characters simply fails the
                // comparison.
                val prefix = content.take(3)
                if (prefix == "LH1") {
                    if (addDeviceModel!!.brandId == "2") {
                        val bundle = Bundle()
                        // For this format the whole scanned text, prefix included, becomes the
                        // serial, and no verify code is set.
                        addDeviceModel!!.deviceSerial = content
                        bundle.putParcelable("com.zaltarix.EXTRA_DEVICE_MODEL", addDeviceModel)
                        navigator.navigateTo(this, AddApparatusActivity::class.java, bundle)
                        return
                    }
                }

                if (addDeviceModel!!.brandId == "3") {
                    // All three markers must be present, though their order is not checked. The
                    // text from "{" up to, but not including, the first "}" is split on commas.
                    if (content.contains("{") && content.contains("}") && content.contains("SN:")) {
                        val bundle = Bundle()
                        // For example, "x{SN:A1, RC:B2}" gives "{SN:A1, RC:B2" and the fields
                        // "{SN:A1" and " RC:B2".
                        val resultNew = content.substring(content.indexOf("{"), content.indexOf("}"))
                        val resultNewFields = resultNew.split(",")
                        for (resultNewField in resultNewFields) {
                            if (resultNewField.contains("SN:")) {
                                // Cutting from the first colon and then removing every colon
                                // leaves the value after "SN:". For "{SN:A1" that gives "A1", but
                                // any colon inside the value is removed as well.
                                addDeviceModel!!.deviceSerial = resultNewField.substring(resultNewField.indexOf(":"), resultNewField.length).replace(":", "").trim()
                            }
                            if (resultNewField.contains("RC:")) {
                                // If there is no "RC:" field, verifyCode keeps the value it was
                                // given when the model was built.
                                addDeviceModel!!.verifyCode = resultNewField.substring(resultNewField.indexOf(":"), resultNewField.length).replace(":", "").trim()
                            }
                        }
                        bundle.putParcelable("com.zaltarix.EXTRA_DEVICE_MODEL", addDeviceModel)
                        navigator.navigateTo(this, AddApparatusActivity::class.java, bundle)
                        return
                    }
                }

                /**
                 * 如果是FB
                 */
                if (isFb(content)) {
                    val bundle = Bundle()
                    addDeviceModel!!.deviceSerial = content
                    bundle.putParcelable("com.zaltarix.EXTRA_DEVICE_MODEL", addDeviceModel)
                    navigator.navigateTo(this, AddApparatusActivity::class.java, bundle)
                    return
                }

                ToastUtils.showShort("请扫描正确的设备二维码")
            }
        }
    }

    /**
     * Returns true when the whole string, not just part of it, matches any characters, then "GT",
     * at least one digit, "pass", then anything. For example, "abcGT12passXY" matches and "GTpass"
     * does not. Java's default "." does not match line terminators, so text that contains a line
     * break fails.
     */
    fun isFb(result: String): Boolean {

        var inputStr: CharSequence = result

        //正则表达式规则

        val regEx = "^.*GT([0-9]+)pass(.*)"

        //编译正则表达式

        val pattern = Pattern.compile(regEx)

        //字符串是否与正则表达式相匹配

        val matcher = pattern.matcher(inputStr)

        // matches() tests the entire input, unlike find(), so the "^" anchor adds nothing to the
        // check.
        val rs = matcher.matches()

        return rs

    }
}
