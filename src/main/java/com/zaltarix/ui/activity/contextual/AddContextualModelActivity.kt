/*
 * Builds the screen for adding or editing a contextual mode. It lists every room from
 * HomeAutomationModelMapper.sAllRoomRoomModel, topped by three header rows: mode name, mode icon
 * and arming choice. The mode being built lives in companion-object fields that outlive this
 * activity, and onResume copies them back into the headers and the tapped room row each time the
 * screen returns. Tapping a room hands it to the presenter's shared roomApartmentModel, and the
 * commit button asks the presenter to save. clearData resets all of this state when the user backs
 * out.
 */
package com.zaltarix.ui.activity.contextual

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.contextual.ElecListBean
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.presenter.AddContextualModelPresenter
import com.zaltarix.presenter.contract.AddContextualModelContract
import com.zaltarix.ui.activity.IconLibraryActivity
import com.zaltarix.ui.activity.me.CommonEditTextActivity
import com.zaltarix.ui.adapter.AddContextualModelAdapter
import com.zaltarix.utils.SystemUtil
import com.umeng.analytics.MobclickAgent

class AddContextualModelActivity : BaseActivity<AddContextualModelPresenter>(), AddContextualModelContract.View {
    override fun thisContext(): Activity = this

    // 情景模式 选择的item
    var selectTextView: TextView? = null

    /**
     * Inflated in showContentView and added as adapter headers. onResume refreshes their contents
     * from the companion fields.
     */
    private var modeHeaderView: View? = null
    private var modeIconHeaderView: View? = null
    private var modeSafeHeaderView: View? = null

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Created in showContentView over all rooms. Item clicks read the tapped room back from it by
     * position.
     */
    private var addContextualModelAdapter: AddContextualModelAdapter? = null

    override fun getLayout(): Int = R.layout.activity_add_contextual_layout

    /**
     * Shared across instances and kept while other activities are open. Only clearData resets it.
     */
    companion object {
        var contextualId: String? = null // 情景模式ID
        var modeName: String? = null //模式名称
        var modeIconId: String? = null//模式ID
        var modeIconUri: String? = null//模式图标
        var modeIconUriSelected: String? = null //模式移动端图标
        /**
         * Device settings chosen for the mode. onResume joins their descriptions, and
         * updateRoomApartmentModelData applies them to the tapped room's device models.
         */
        var elecSet: MutableSet<ElecListBean> = HashSet() //选取的数据


        /**
         * Arming choice. The values -1, 1 and 2 match radio buttons 0, 1 and 2, and null means
         * nothing has been chosen yet.
         */
        var safetyCode: Int? = null  // 布防模式

        /**
         * When true, tapping a room first writes elecSet onto that room's devices before it is
         * edited.
         */
        var isEditContextualModel: Boolean = false // 是否为编辑情景模式
    }

    override fun initEventAndData() {
        setSimulateToolBar("添加情景模式")

        mPresenter.getContactData()
    }

    /**
     * 填充 Map
     */
    fun fillDeviceMap(devicesMap: HashMap<String, BaseDeviceModel>, devices: List<BaseDeviceModel>?) {
        // A null or empty list leaves the map unchanged.
        if (devices.isNullOrEmpty()) return

        devices?.forEach {
            // Keyed by deviceId, so a later device with the same id replaces an earlier one. A
            // null deviceId throws here.
            devicesMap[it.deviceId!!] = it
        }
    }

    /**
     * 更新数据
     */
    private fun updateRoomApartmentModelData() {

        // Merges the light, curtain and air devices of the room last stored in the presenter, so
        // each selection can be found by id in one lookup.
        val devicesMap = HashMap<String, BaseDeviceModel>()

        // 全屋所有灯设备
        fillDeviceMap(devicesMap, AddContextualModelPresenter.roomApartmentModel?.deviceLightModels)

        // 遍历窗纱
        fillDeviceMap(devicesMap, AddContextualModelPresenter.roomApartmentModel?.deviceCurtainModels)

        // 遍历空调
        fillDeviceMap(devicesMap, AddContextualModelPresenter.roomApartmentModel?.deviceAirModels)

        // A selection whose device is not in this room finds null, and the safe calls below then
        // change nothing.
        for (it in elecSet) {
            // 找到所选的设备
            val device: BaseDeviceModel? = devicesMap[it.deviceId]

            // Marks the device as part of the mode.
            device?.deviceIntentionStatus = 1

            // 开关选择
            if (it.modeType == "0") {
                // Switch entries only set on or off: 1 when switchCode is "openCode", otherwise 0.
                // The continue skips the mode matching below.
                device?.deviceSetStatus = if (it.switchCode == "openCode") 1 else 0
                continue
            }

            // Type "1" applies only to lights, and types "2" to "4" only to air devices. A type
            // that does not fit the device class is ignored. If several modes share the modeId,
            // the last one wins.
            if (it.modeType == "1" && device is DeviceLightModel) {
                device.lightModes
                        ?.forEach { modeData ->
                            if (modeData.modeId == it.modeId) {
                                device.selectedLightModel = modeData
                            }
                        }
            } else if (it.modeType == "2" && device is DeviceAirModel) { // 空调模式选择
                device.airModesCommon?.forEach { modeData ->
                    if (modeData.modeId == it.modeId) {
                        device.selectedAirMode = modeData
                    }
                }
            } else if (it.modeType == "3" && device is DeviceAirModel) { // 空调经济模式选择
                device.airEconomizesCommon?.forEach { modeData ->
                    if (modeData.modeId == it.modeId) {
                        device.selectedAirEconomize = modeData
                    }
                }
            } else if (it.modeType == "4" && device is DeviceAirModel) { // 空调风速选择
                device.airWindsCommon?.forEach { modeData ->
                    if (modeData.modeId == it.modeId) {
                        device.selectedAirWind = modeData
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        modeHeaderView?.findViewById<TextView>(R.id.contextualContentName)?.visibility = View.VISIBLE
        modeHeaderView?.findViewById<TextView>(R.id.contextualContentName)?.text = modeName

        // The icon is loaded only when a URI is set, with a 40 by 40 size passed to
        // SystemUtil.getImageUri and a cross-fade on display.
        if (ObjectUtils.isNotEmpty(modeIconUri)) {
            modeIconHeaderView!!.findViewById<ImageView>(R.id.contextualContentIcon).visibility = View.VISIBLE

            val requestBuilder = Glide.with(this).asBitmap().load(SystemUtil.getImageUri(modeIconUri, 40f, 40f)).transition(BitmapTransitionOptions.withCrossFade())
            requestBuilder.into(modeIconHeaderView!!.findViewById<ImageView>(R.id.contextualContentIcon)!!)
        }

        if (safetyCode != null) {

            // Maps the code to a radio index. Any code other than -1, 1 or 2 falls back to index
            // 0.
            var j = 0
            when (safetyCode) {
                -1 -> j = 0
                1 -> j = 1
                2 -> j = 2
            }

            // Clears the group first, then checks the j-th child only if it exists.
            modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).clearCheck()
            if (modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).getChildAt(j) != null) {
                modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).check(modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).getChildAt(j).id)
            }
        }

        // Each non-null description is added after a space, so beans "A" and "B" give " A B" with
        // a leading space. The order follows the HashSet iteration order.
        var elecString = ""

        for (elecListBean in elecSet) {
            if (elecListBean.desString != null) {
                elecString = "${elecString} ${elecListBean.desString}"
            }
        }
        // Writes the summary into the room row tapped last, if there is one.
        selectTextView?.text = elecString
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * 显示内容视图
     */
    override fun showContentView() {
        addContextualModelAdapter = AddContextualModelAdapter(HomeAutomationModelMapper.sAllRoomRoomModel)
        findViewById<RecyclerView>(R.id.commonRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commonRecyclerView).adapter = addContextualModelAdapter

        // Headers are added in the order name, icon, arming, and they appear above the room rows.
        modeHeaderView = LayoutInflater.from(this).inflate(R.layout.item_edit_contextual_model, null)
        modeHeaderView!!.findViewById<TextView>(R.id.contextualName).text = "模式名称"
        addContextualModelAdapter?.addHeaderView(modeHeaderView)

        // Opens the shared text editor in "editModeName" mode, prefilled with the current name.
        modeHeaderView?.setOnClickListener {
            modeHeaderView!!.findViewById<TextView>(R.id.contextualContentName).visibility = View.VISIBLE
            val bundle = Bundle()
            bundle.putString("go.home.EXTRA_COMMON_EDIT_TEXT_TYPE", "editModeName")
            bundle.putString("go.home.EXTRA_COMMON_EDIT_TEXT_TEXT", modeHeaderView!!.findViewById<TextView>(R.id.contextualContentName).text.toString())
            navigator.navigateTo(thisContext(), CommonEditTextActivity::class.java, bundle)
        }

        modeIconHeaderView = LayoutInflater.from(this).inflate(R.layout.item_edit_contextual_model, null)
        modeIconHeaderView!!.findViewById<TextView>(R.id.contextualName).text = "模式图标"
        addContextualModelAdapter?.addHeaderView(modeIconHeaderView)

        // Opens the icon library for the scene icon type.
        modeIconHeaderView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(IconLibraryActivity.ICON_LIBRARY_TYPE, IconLibraryActivity.TYPE_SCENE)
            navigator.navigateTo(this@AddContextualModelActivity, IconLibraryActivity::class.java, bundle)
        }

        modeSafeHeaderView = LayoutInflater.from(this).inflate(R.layout.item_edit_contextual_safe_model, null)
        // On first display, defaults to -1 and checks the first button. The listener is attached
        // only afterwards, so it does not fire for this default.
        if (safetyCode == null) {
            safetyCode = -1

            (modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).getChildAt(0) as RadioButton).isChecked = true
        }

        // Maps the checked child's index back to a code. An index outside 0..2, such as after
        // clearCheck in onResume, leaves safetyCode unchanged.
        modeSafeHeaderView!!.findViewById<RadioGroup>(R.id.safeContextualRadioGroup).setOnCheckedChangeListener { group, checkedId ->
            when (group.indexOfChild(group.findViewById<View>(checkedId))) {
                0 -> {
                    safetyCode = -1
                }
                1 -> {
                    safetyCode = 1
                }
                2 -> {
                    safetyCode = 2
                }
            }
        }
        addContextualModelAdapter?.addHeaderView(modeSafeHeaderView)

        // Stores the tapped room in the presenter's shared field and remembers the row's text
        // view, so onResume can later write the chosen device summary into that row.
        addContextualModelAdapter?.setOnItemClickListener { _, view, position ->
            AddContextualModelPresenter.roomApartmentModel = addContextualModelAdapter!!.getItem(position)
            // 更新数据
            if (isEditContextualModel) {
                updateRoomApartmentModelData()
            }
            selectTextView = view.findViewById(R.id.contextualContentName)
            navigator.navigateTo(this@AddContextualModelActivity, EditContextualModelActivity::class.java)
        }

        // Saving is left to the presenter, which reads the companion fields set here.
        findViewById<Button>(R.id.contextualCommit).setOnClickListener {
            mPresenter.requestAddOrUpdateContextual()
        }

    }

    /**
     * Resets the shared state after the normal back handling, so the next opening of the screen
     * starts empty.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        clearData()
    }

    /**
     * Replaces elecSet with a new set instead of emptying the old one, and clears the contextual
     * data on the current room model.
     */
    override fun clearData() {
        contextualId = null //情景模式ID
        modeName = null  //情景模式名称
        modeIconId = null    //情景模式id
        modeIconUri = null   //情景模式图标
        modeIconUriSelected = null //模式mobile端图标
        elecSet = HashSet()  //选取的数据
        safetyCode = null
        isEditContextualModel = false // 是否为编辑情景模式
        AddContextualModelPresenter.roomApartmentModel?.clearContextual()
    }

    /**
     * Errors are ignored on this screen.
     */
    override fun showError(msg: String?) {

    }
}
