/*
 * Builds an editing screen for the room held in the shared roomApartmentModel, with one row per
 * air conditioner, curtain and light: an intention switch, an on/off radio group and, for air
 * conditioners and lights, radio groups of modes. showContentView inflates these rows into three
 * container layouts. setIntentionRelevanceOperation links each switch to its on/off group and mode
 * groups and writes each choice back into the device model. intentionToView records which devices
 * are switched on, and every onPause turns that map into ElecListBean entries that replace the
 * contents of the shared elecSet. roomApartmentModel must be non-null before initEventAndData
 * runs, because every use of it is forced with !!.
 */
package com.zaltarix.ui.activity.contextual

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.contextual.ElecListBean
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.DeviceCurtainModel
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.presenter.AddContextualModelPresenter.Companion.roomApartmentModel
import com.zaltarix.presenter.EditContextualModelPresenter
import com.zaltarix.presenter.contract.EditContextualModelContract
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity.Companion.elecSet
import com.kyleduo.switchbutton.SwitchButton
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_edit_contextual_layout.*

class EditContextualModelActivity : BaseActivity<EditContextualModelPresenter>(), EditContextualModelContract.View {


    // Keys are the intention SwitchButtons of devices whose intention is on, and values are their
    // device models. setIntentionRelevanceOperation adds and removes entries as the switches
    // change. HashMap iteration order does not follow insertion, so the order of entries built
    // later in handContextualData does not follow the screen order.
    var intentionToView: MutableMap<View, Any> = HashMap()

    // Builds the rows in three passes, one each for air conditioners, curtains and lights. A pass
    // only runs, and only reveals its container layout, when its device list is non-empty. A null
    // roomApartmentModel throws here.
    override fun showContentView() {
        if (ObjectUtils.isNotEmpty(roomApartmentModel!!.deviceAirModels)) {
            airEditLayout.visibility = View.VISIBLE
            roomApartmentModel!!.deviceAirModels!!.forEach { airModel ->
                val intentionSwitchButton = handSwitchView(airEditLayout, airModel.deviceName, resIcon = R.mipmap.icon_scene_aircondition)

                // The on/off label is the device name with a fixed suffix. The visibility set on
                // the next line is set again by setIntentionRelevanceOperation, which also
                // restores the checked button.
                val deviceOnOffRadioGroup = handRadioGroupCommonView(airEditLayout, "${airModel.deviceName!!}开关")
                deviceOnOffRadioGroup.visibility = if (airModel.isIntentionOpen) View.VISIBLE else View.GONE
                // Collects only the mode groups that have options, so they can be shown or hidden
                // together. For example, an air conditioner with wind options only gets a single
                // group.
                val modeViews = mutableListOf<View>()
                if (ObjectUtils.isNotEmpty(airModel.airWindsCommon)) {
                    // The label literal also acts as the key that handAirRadioGroupViews and
                    // setAirModeSelectedMode use to choose the option list and the selected field,
                    // so all three literals must match exactly.
                    modeViews.add(handAirRadioGroupViews(airModel, "风速", R.mipmap.icon_wind_speed))
                }
                if (ObjectUtils.isNotEmpty(airModel.airModesCommon)) {
                    modeViews.add(handAirRadioGroupViews(airModel, "模式", R.mipmap.icon_pattern))
                }
                if (ObjectUtils.isNotEmpty(airModel.airEconomizesCommon)) {
                    modeViews.add(handAirRadioGroupViews(airModel, "节能", R.mipmap.icon_efficient))
                }
                // Air conditioners pass their groups as a list; lights pass a single view instead.
                setIntentionRelevanceOperation(intentionSwitchButton, deviceOnOffRadioGroup, airModel, modeViews = modeViews)
            }

        }

        // Curtains have no mode options, so each gets only a switch and an on/off group.
        if (ObjectUtils.isNotEmpty(roomApartmentModel!!.deviceCurtainModels)) {
            curtainEditLayout.visibility = View.VISIBLE
            roomApartmentModel!!.deviceCurtainModels!!.forEach { curtainModel ->
                val intentionSwitchButton = handSwitchView(curtainEditLayout, curtainModel.deviceName!!, resIcon = R.mipmap.icon_scene_sunshade)

                val deviceOnOffRadioGroup = handRadioGroupCommonView(curtainEditLayout, "${curtainModel.deviceName!!}开关")
                deviceOnOffRadioGroup.visibility = if (curtainModel.isIntentionOpen) View.VISIBLE else View.GONE
                setIntentionRelevanceOperation(intentionSwitchButton, deviceOnOffRadioGroup, curtainModel)

            }
        }

        if (ObjectUtils.isNotEmpty(roomApartmentModel!!.deviceLightModels)) {
            lightEditLayout.visibility = View.VISIBLE
            roomApartmentModel!!.deviceLightModels!!.forEach { lightModel ->
                val intentionSwitchButton = handSwitchView(lightEditLayout, lightModel.deviceName!!, resIcon = R.mipmap.icon_scene_lighting)

                val deviceOnOffRadioGroup = handRadioGroupCommonView(lightEditLayout, "${lightModel.deviceName!!}开关")
                deviceOnOffRadioGroup.visibility = if (lightModel.isIntentionOpen) View.VISIBLE else View.GONE
                // Stays null when the light has no modes; setIntentionRelevanceOperation uses
                // null-safe calls, so a missing group is skipped.
                var modeRadioGroup: View? = null
                if (ObjectUtils.isNotEmpty(lightModel.lightModes))
                    modeRadioGroup = handLightRadioGroupViews(lightModel, "模式", R.mipmap.icon_pattern)

                setIntentionRelevanceOperation(intentionSwitchButton, deviceOnOffRadioGroup, lightModel, modeRadioGroup)
            }
        }
    }


    // Wires the three levels: the intention switch shows or hides the on/off group, and the on/off
    // choice shows or hides the mode views. It also restores the saved state before any listener
    // can react. Either singleModeView or modeViews may be null.
    private fun setIntentionRelevanceOperation(intentionSwitchButton: SwitchButton, deviceOnOffRadioGroupLayout: View, deviceModel: BaseDeviceModel, singleModeView: View? = null, modeViews: List<View>? = null) {
        // The saved state is applied without firing the listener attached next, so loading the
        // screen does not clear or rewrite the device model.
        intentionSwitchButton.setCheckedNoEvent(deviceModel.isIntentionOpen)
        intentionSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Turning intention off hides the on/off group and unchecks it.
                // RadioGroup.clearCheck reports checkedId -1 to the listener, which matches
                // neither child, so deviceSetStatus is left as is. The device is then dropped from
                // the map and its model is cleared.
                deviceOnOffRadioGroupLayout.visibility = View.GONE
                deviceOnOffRadioGroupLayout.findViewById<RadioGroup>(R.id.onOffRadioGroup).clearCheck()
                intentionToView.remove(intentionSwitchButton)
                deviceModel.clearContextual()
                controlModeView(singleModeView, modeViews, View.GONE)
            } else {
                // Turning intention on reveals the on/off group but leaves the mode views hidden.
                // After an earlier off, the group has nothing checked, so the user must pick open
                // or close before the mode views appear.
                deviceOnOffRadioGroupLayout.visibility = View.VISIBLE
                deviceModel.deviceIntentionStatus = 1
                intentionToView[intentionSwitchButton] = deviceModel
            }
        }
        // Runs before the group listener is attached, so checking a button here does not write
        // deviceSetStatus again. clearCheck first removes any earlier selection.
        if (deviceModel.isIntentionOpen) {
            intentionToView[intentionSwitchButton] = deviceModel
            deviceOnOffRadioGroupLayout.visibility = View.VISIBLE
            deviceOnOffRadioGroupLayout.findViewById<RadioGroup>(R.id.onOffRadioGroup).clearCheck()
            if (deviceModel.isSetOpen) {
                // Assumes the layout's first child is the open button and its second is the close
                // button, and that both are RadioButtons.
                val openBtn = deviceOnOffRadioGroupLayout.findViewById<RadioGroup>(R.id.onOffRadioGroup).getChildAt(0) as RadioButton
                openBtn.isChecked = true
                controlModeView(singleModeView, modeViews, View.VISIBLE)
            } else {
                val closeBtn = deviceOnOffRadioGroupLayout.findViewById<RadioGroup>(R.id.onOffRadioGroup).getChildAt(1) as RadioButton
                closeBtn.isChecked = true
                controlModeView(singleModeView, modeViews, View.GONE)
            }
        } else {
            deviceOnOffRadioGroupLayout.visibility = View.GONE
        }
        // Matches checkedId against the first two children. Open sets deviceSetStatus to 1 and
        // reveals the mode views; close sets it to 0 and hides them.
        deviceOnOffRadioGroupLayout.findViewById<RadioGroup>(R.id.onOffRadioGroup).setOnCheckedChangeListener { group, checkedId ->
            val openBtn = group.getChildAt(0)
            if (openBtn.id == checkedId) {
                singleModeView?.visibility = View.VISIBLE
                if (ObjectUtils.isNotEmpty(modeViews))
                    modeViews!!.forEach { it.visibility = View.VISIBLE }
                deviceModel.deviceSetStatus = 1
            }

            val closeBtn = group.getChildAt(1)
            if (closeBtn.id == checkedId) {
                singleModeView?.visibility = View.GONE
                if (ObjectUtils.isNotEmpty(modeViews))
                    modeViews!!.forEach { it.visibility = View.GONE }
                deviceModel.deviceSetStatus = 0
            }
        }
    }

    // Applies one visibility to whichever mode view form is present, either the single view or
    // every view in the list.
    private fun controlModeView(singleModeView: View?, modeViews: List<View>?, viewVisibility: Int) {
        singleModeView?.visibility = viewVisibility
        if (ObjectUtils.isNotEmpty(modeViews))
            modeViews!!.forEach { it.visibility = viewVisibility }
    }


    // Builds the light's mode group with one button per entry in lightModes, in list order. The
    // saved selectedLightModel is matched by modeId. If nothing is saved, the first mode is
    // checked and stored. Example: with modes A, B and C and no saved selection, A is checked and
    // written to selectedLightModel; with B saved, B is checked.
    private fun handLightRadioGroupViews(deviceLightModel: DeviceLightModel, radioGroupText: String, radioGroupResInt: Int?): View {
        val lightModesRadioGroupView = LayoutInflater.from(this).inflate(R.layout.activity_edit_radio_group_layout, null)
        deviceLightModel.lightModes!!.forEachIndexed { index, lightMode ->
            val addedView = addRadioButtonToGroup(lightMode.modeName!!, lightModesRadioGroupView)
            if (deviceLightModel.selectedLightModel != null && lightMode.modeId == deviceLightModel.selectedLightModel!!.modeId) {
                addedView.isChecked = true
            }
            if (index == 0 && deviceLightModel.selectedLightModel == null) {
                addedView.isChecked = true
                deviceLightModel.selectedLightModel = lightMode
            }
        }
        setTextViewLeftDrawableImage(radioGroupResInt, lightModesRadioGroupView.findViewById(R.id.radioGroupTextView))
        lightModesRadioGroupView.findViewById<TextView>(R.id.radioGroupTextView).text = radioGroupText
        // Starts hidden; setIntentionRelevanceOperation reveals it only when the light is set to
        // open.
        lightModesRadioGroupView.visibility = View.GONE
        lightModesRadioGroupView.findViewById<RadioGroup>(R.id.editRadioGroup).setOnCheckedChangeListener { group, checkedId ->
            for (index in 0..group.childCount) {
                val viewChild = group.getChildAt(index)
                if (viewChild != null && viewChild.id == checkedId && ObjectUtils.isNotEmpty(deviceLightModel.lightModes)) {
                    deviceLightModel.selectedLightModel = deviceLightModel.lightModes!![index]
                }
            }
        }
        // The group is appended to the light container after the light's switch row and on/off
        // row, so it sits directly under that device.
        findViewById<LinearLayout>(R.id.lightEditLayout).addView(lightModesRadioGroupView)
        return lightModesRadioGroupView
    }

    // Picks the option list and current selection by the label text. An unrecognised label leaves
    // an empty list and a null selection, giving a group with no buttons and no listener.
    private fun handAirRadioGroupViews(deviceAir: DeviceAirModel, radioGroupText: String, radioGroupResInt: Int? = null): View {
        var airModels: List<AirCommonModel>? = mutableListOf()
        var selectedAirModel: AirCommonModel? = null
        when (radioGroupText) {
            "风速" -> {
                airModels = deviceAir.airWindsCommon
                selectedAirModel = deviceAir.selectedAirWind
            }
            "模式" -> {
                airModels = deviceAir.airModesCommon
                selectedAirModel = deviceAir.selectedAirMode
            }
            "节能" -> {
                airModels = deviceAir.airEconomizesCommon
                selectedAirModel = deviceAir.selectedAirEconomize
            }
        }
        val airModesView = LayoutInflater.from(this).inflate(R.layout.activity_edit_radio_group_layout, null)
        if (ObjectUtils.isNotEmpty(airModels)) {
            airModels!!.forEachIndexed { index, airModel ->
                val addedView = addRadioButtonToGroup(airModel.modeName!!, airModesView)
                // Preselection follows the same rule as for lights: the saved option is matched by
                // modeId, or else the first option is checked and stored through
                // setAirModeSelectedMode.
                if (selectedAirModel != null && airModel.modeId == selectedAirModel.modeId) {
                    addedView.isChecked = true
                }
                if (index == 0 && selectedAirModel == null) {
                    addedView.isChecked = true
                    setAirModeSelectedMode(radioGroupText, deviceAir, airModel)
                }
            }
            // The listener is attached after the buttons are checked, so preselection does not
            // fire it. Child index and list index are assumed to line up one to one.
            airModesView.findViewById<RadioGroup>(R.id.editRadioGroup).setOnCheckedChangeListener { group, checkedId ->
                airModels!!.forEachIndexed { index, airModel ->
                    val viewChild = group.getChildAt(index)
                    if (viewChild.id == checkedId) {
                        setAirModeSelectedMode(radioGroupText, deviceAir, airModel)
                    }
                }
            }

        }

        setTextViewLeftDrawableImage(radioGroupResInt, airModesView.findViewById(R.id.radioGroupTextView))
        airModesView.findViewById<TextView>(R.id.radioGroupTextView).text = radioGroupText
        // Hidden until the device is set to open.
        airModesView.visibility = View.GONE
        findViewById<LinearLayout>(R.id.airEditLayout).addView(airModesView)
        return airModesView
    }

    // Writes the chosen option into the field that matches the label. Any other label changes
    // nothing.
    private fun setAirModeSelectedMode(radioGroupText: String, deviceAir: DeviceAirModel, airModel: AirCommonModel) {
        when (radioGroupText) {
            "风速" -> deviceAir.selectedAirWind = airModel
            "节能" -> deviceAir.selectedAirEconomize = airModel
            "模式" -> deviceAir.selectedAirMode = airModel
        }

    }

    // Inflates a switch row, labels it and adds its optional icon, adds it to rootView and returns
    // the SwitchButton. Air conditioner names are passed without a null check, so the title can be
    // null.
    private fun handSwitchView(rootView: LinearLayout, titleName: String?, resIcon: Int? = null): SwitchButton {
        val airSwitch = LayoutInflater.from(this).inflate(R.layout.activity_edit_switch_layout, null)
        airSwitch.findViewById<TextView>(R.id.editSwitch).text = titleName
        setTextViewLeftDrawableImage(resIcon, airSwitch.findViewById(R.id.editSwitch))
        rootView.addView(airSwitch)
        return airSwitch.findViewById<SwitchButton>(R.id.contextualSwitchButton)
    }

    // The icon parameter is optional, and none of the calls in showContentView pass one, so on/off
    // labels show no icon.
    private fun handRadioGroupCommonView(rootView: LinearLayout, titleName: String, resIcon: Int? = null): View {
        val editRootRadioGroupLayout = LayoutInflater.from(this).inflate(R.layout.activity_edit_open_close_radio_layout, null)
        editRootRadioGroupLayout.findViewById<TextView>(R.id.onOffText).text = titleName
        if (resIcon != null) setTextViewLeftDrawableImage(resIcon, editRootRadioGroupLayout.findViewById(R.id.onOffText))
        rootView.addView(editRootRadioGroupLayout)
        return editRootRadioGroupLayout
    }

    private fun setTextViewLeftDrawableImage(resIcon: Int?, view: TextView) {
        if (resIcon == null) return
        // A null resIcon has already returned above, so the forced resource lookup only runs with
        // a real id.
        val drawable = resources.getDrawable(resIcon)
        // setCompoundDrawables uses the drawable's existing bounds, so bounds are set from the
        // minimum size first; without them the icon would not be drawn at a usable size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }

    // Adds a mode button to the row's editRadioGroup. When a RadioButton without an id is added,
    // RadioGroup generates one, which is what lets the checkedId comparisons find the right child.
    private fun addRadioButtonToGroup(modeName: String, view: View): RadioButton {
        val radioButtonView = LayoutInflater.from(this).inflate(R.layout.item_edit_radio_button_layout, null) as RadioButton
        radioButtonView.text = modeName
        view.findViewById<RadioGroup>(R.id.editRadioGroup).addView(radioButtonView)
        return radioButtonView
    }

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_edit_contextual_layout

    // The toolbar title is the room name, and the presenter is then asked for the data.
    override fun initEventAndData() {
        setSimulateToolBar(roomApartmentModel!!.roomName)
        mPresenter.getContactData()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    // The shared elecSet is rebuilt on every pause, so it reflects the current switches whenever
    // this screen is left or covered.
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        handContextualData()
    }

    override fun showError(msg: String?) {

    }

    // Rebuilds the shared elec set from every device whose intention switch is on
    fun handContextualData() {
        // Entries collect here and replace elecSet only at the end, so devices switched off since
        // the last pause disappear from it.
        val eleclist = mutableListOf<ElecListBean>()
        if (ObjectUtils.isEmpty(intentionToView.keys)) {
            elecSet.clear()
        }
        intentionToView.keys.forEach {
            if (it is SwitchButton) {
                // A light yields one switch entry with deviceType "1". When it is set to open, it
                // also yields a mode entry with modeType "1".
                if (intentionToView[it] is DeviceLightModel) {
                    val deviceLightModel = intentionToView[it] as DeviceLightModel
                    with(ElecListBean()) {
                        desString = if (deviceLightModel.isSetOpen) "${deviceLightModel.deviceName}开" else "${deviceLightModel.deviceName}关"
                        // switchCode holds the literal name of the chosen code field, while code
                        // holds the value read from that field.
                        switchCode = if (deviceLightModel.isSetOpen) "openCode" else "closeCode"
                        controlCode = deviceLightModel.controlCode
                        positionId = roomApartmentModel!!.roomId
                        deviceType = "1"
                        deviceId = deviceLightModel.deviceId
                        code = if (deviceLightModel.isSetOpen) deviceLightModel.openCode else deviceLightModel.closeCode
                        eleclist.add(this)
                    }
                    // The mode entry is added even when selectedLightModel is null; in that case
                    // it carries no mode fields.
                    if (deviceLightModel.isSetOpen) {
                        with(ElecListBean()) {
                            controlCode = deviceLightModel.controlCode
                            positionId = roomApartmentModel!!.roomId
                            deviceType = "1"
                            deviceId = deviceLightModel.deviceId
                            if (deviceLightModel.selectedLightModel != null) {
                                modeId = deviceLightModel.selectedLightModel!!.modeId
                                modeType = "1"
                                code = deviceLightModel.selectedLightModel!!.modeCode
                            }
                            eleclist.add(this)
                        }
                    }
                }
                // A curtain yields only a switch entry, with deviceType "2".
                if (intentionToView[it] is DeviceCurtainModel) {
                    val deviceCurtainModel = intentionToView[it] as DeviceCurtainModel
                    with(ElecListBean()) {
                        desString = if (deviceCurtainModel.isSetOpen) "${deviceCurtainModel.deviceName}开" else "${deviceCurtainModel.deviceName}关"
                        switchCode = if (deviceCurtainModel.isSetOpen) "openCode" else "closeCode"
                        controlCode = deviceCurtainModel.controlCode
                        positionId = roomApartmentModel!!.roomId
                        deviceType = "2"
                        deviceId = deviceCurtainModel.deviceId
                        code = if (deviceCurtainModel.isSetOpen) deviceCurtainModel.openCode else deviceCurtainModel.closeCode
                        eleclist.add(this)
                    }
                }
                // An air conditioner's switch entry has deviceType "3" and, unlike the light and
                // curtain entries, no code value.
                if (intentionToView[it] is DeviceAirModel) {
                    val deviceAirModel = intentionToView[it] as DeviceAirModel
                    with(ElecListBean()) {
                        desString = if (deviceAirModel.isSetOpen) "${deviceAirModel.deviceName}开" else "${deviceAirModel.deviceName}关"
                        switchCode = if (deviceAirModel.isSetOpen) "openCode" else "closeCode"
                        controlCode = deviceAirModel.controlCode
                        positionId = roomApartmentModel!!.roomId
                        deviceId = deviceAirModel.deviceId
                        deviceType = "3"
                        eleclist.add(this)
                    }
                    // Each selected option adds one entry while the unit is set to open: modeType
                    // "4" for wind, "3" for economize and "2" for mode. Example: an open unit with
                    // wind and mode chosen but no economize gives three entries, the switch entry
                    // plus two mode entries.
                    if (deviceAirModel.isSetOpen && deviceAirModel.selectedAirWind != null) {
                        with(ElecListBean()) {
                            controlCode = deviceAirModel.controlCode
                            positionId = roomApartmentModel!!.roomId
                            deviceId = deviceAirModel.deviceId
                            deviceType = "3"
                            if (deviceAirModel.selectedAirWind != null) {
                                modeId = deviceAirModel.selectedAirWind!!.modeId
                                modeType = "4"
                                code = deviceAirModel.selectedAirWind!!.code
                            }
                            eleclist.add(this)
                        }
                    }
                    if (deviceAirModel.isSetOpen && deviceAirModel.selectedAirEconomize != null) {
                        with(ElecListBean()) {
                            controlCode = deviceAirModel.controlCode
                            positionId = roomApartmentModel!!.roomId
                            deviceId = deviceAirModel.deviceId
                            deviceType = "3"
                            if (deviceAirModel.selectedAirEconomize != null) {
                                modeId = deviceAirModel.selectedAirEconomize!!.modeId
                                modeType = "3"
                                code = deviceAirModel.selectedAirEconomize!!.code
                            }
                            eleclist.add(this)
                        }

                    }
                    if (deviceAirModel.isSetOpen && deviceAirModel.selectedAirMode != null) {
                        with(ElecListBean()) {
                            controlCode = deviceAirModel.controlCode
                            positionId = roomApartmentModel!!.roomId
                            deviceId = deviceAirModel.deviceId
                            deviceType = "3"
                            if (deviceAirModel.selectedAirMode != null) {
                                modeId = deviceAirModel.selectedAirMode!!.modeId
                                modeType = "2"
                                code = deviceAirModel.selectedAirMode!!.code
                            }
                            eleclist.add(this)
                        }

                    }
                }
            }
        }
        // The shared set's contents are replaced, not merged, so only the devices currently in the
        // map remain.
        elecSet.clear()
        elecSet.addAll(eleclist)
    }


}
