/*
 * Drives the air-conditioner control screen. initEventAndData copies the device and room selected
 * in SmartHomeActivity into the presenter, which then calls the show*View methods to build the
 * wind, mode and scavenging lists and the set* methods to mirror device state. Taps on the switch,
 * the temperature dial and list items go out through the presenter's sendOrder or sendTempOrder.
 * When controlType equals CONTROL_TYPE_FB they send a literal command name and the item's modeId;
 * otherwise they send the item's controlCode and code. Selection state lives in the three
 * adapters, and each change is followed by notifyDataSetChanged so the lists redraw.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.presenter.SmartAirPresenter
import com.zaltarix.presenter.contract.SmartAirContract
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.ui.widgets.TempControlView360
import com.zaltarix.utils.SystemUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_smart_air_condition.*

class SmartAirConditionActivity : BaseActivity<SmartAirPresenter>(), SmartAirContract.View {

    // Each adapter stays null until its show*View call receives a non-empty list, so later uses go
    // through ?.
    var airWindAdapter: AirWindAdapter?=null
    var airModeAdapter: AirModeAdapter?=null
    var airScavengingAdapter:AirScavengingAdapter?=null

    // Selects the wind item whose code equals windCode. If several items share that code, the last
    // match stays selected; an unknown code leaves the selection unchanged.
    override fun setWindView(windCode: String) {
        mPresenter.deviceModel!!.airWindsCommon!!.forEach {

            if (it.code==windCode){
                airWindAdapter?.selectedItem = it
                airWindAdapter?.notifyDataSetChanged()
            }
        }
    }



    // Energy items are group 3 in the mode adapter's selection, so the existing group-3 entry is
    // removed before the new one is added. For example, with an operating mode (group 1) and an
    // energy item selected, a new energy code replaces only the energy item.
    override fun setEnergyView(energyCode: String) {
        mPresenter.deviceModel!!.airEconomizesCommon!!.forEach {
            if (it.code==energyCode){
                removeRepeatMode(3)
                airModeAdapter?.selectedItemModes?.add(it)
                airModeAdapter?.notifyDataSetChanged()
            }
        }


    }

    // Drops the selected mode that belongs to the given group so it can be replaced
    private fun removeRepeatMode(modeValue:Int){
        // If several entries share the group, only the last one found is removed. With no match,
        // model stays null, isNotEmpty returns false and nothing is removed.
        var model:AirCommonModel?=null
        airModeAdapter!!.selectedItemModes.forEach {
            if (it.groupValue==modeValue){
               model=it
            }
        }

        if(ObjectUtils.isNotEmpty(model)){
            airModeAdapter?.selectedItemModes?.remove(model)
        }

    }

    // Operating modes are group 1. Besides replacing that group's selection, this also shows the
    // mode's selected icon above the temperature text.
    override fun setModeView(modeCode: String) {
        mPresenter.deviceModel!!.airModesCommon!!.forEach {
            if (it.code==modeCode){
                removeRepeatMode(1)
                setDrawableTopImage( it.modeIconSelected,tempText)
                airModeAdapter?.selectedItemModes?.add(it)
                airModeAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun showWindView(airWindsCommon: List<AirCommonModel>?) {
        if (ObjectUtils.isNotEmpty(airWindsCommon)) {
            windLayout.visibility = View.VISIBLE
            // Laid out as one horizontal row rather than a grid.
            windRecyclerView.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
            airWindAdapter = AirWindAdapter(airWindsCommon!!)
            windRecyclerView.adapter = airWindAdapter
            // The item is selected locally before the order is sent, so the list shows the choice
            // without waiting for the device.
            airWindAdapter?.setOnItemClickListener { adapter, view, position ->
                airWindAdapter?.selectedItem = airWindsCommon!![position]
                if (mPresenter.deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
                    //风量
                    mPresenter.sendOrder("风量", airWindsCommon[position].modeId)
                } else {
                    mPresenter.sendOrder(airWindsCommon[position].controlCode!!, airWindsCommon[position].code)
                }
                airWindAdapter?.notifyDataSetChanged()
            }
        }else{
            // Hides the whole wind section when the list is null or empty.
            windLayout.visibility=View.GONE
        }

    }


    override fun showModeView(airModesCommon: List<AirCommonModel>?) {
        if (ObjectUtils.isNotEmpty(airModesCommon)) {

            airModeRecyclerView.layoutManager = GridLayoutManager(thisContext(), 4)
            // showModeView can run again on the same RecyclerView. Adding the decoration only when
            // none exists keeps the 10dp spacing from stacking.
            if (airModeRecyclerView.itemDecorationCount == 0)
                airModeRecyclerView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f), resources.getColor(R.color.transparent)))
            airModeAdapter = AirModeAdapter(airModesCommon!!)
            airModeRecyclerView.adapter = airModeAdapter
            airModeAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mPresenter.deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
                    mPresenter.sendOrder("模式", airModesCommon[position].modeId)
                } else {
                    mPresenter.sendOrder(airModesCommon[position].controlCode, airModesCommon[position].code)
                }
                // Unlike setModeView, a tap clears every selected mode, including any group-3
                // energy entry, and leaves only the tapped item.
                airModeAdapter!!.selectedItemModes.clear()
                airModeAdapter!!.selectedItemModes.add(airModeAdapter!!.getItem(position)!!)
                setDrawableTopImage( airModesCommon[position].modeIconSelected,tempText)
                airModeAdapter?.notifyDataSetChanged()
            }
        }
    }

    // Glide loads the image asynchronously, so the icon appears only once onResourceReady runs.
    private fun setDrawableTopImage(imgUrl:String?, textView: TextView){
        Glide.with(this).load(SystemUtil.getImageUri(imgUrl,30f,30f)).into(object :SimpleTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // setCompoundDrawables uses the drawable's existing bounds, so they are set here
                // to its minimum width and height first.
                resource.setBounds(0, 0, resource.minimumWidth, resource.minimumHeight)
                textView.setCompoundDrawables(null, resource, null, null)
            }

        })
    }
    // Follows the same pattern as showWindView. Selection is marked locally, the order depends on
    // controlType, and the section is hidden when the list is null or empty.
    override fun showScavengingView(airScavengingsCommon: List<AirCommonModel>?) {
        if (ObjectUtils.isNotEmpty(airScavengingsCommon)) {
            scavengingLayout.visibility = View.VISIBLE
            scavengingRecyclerView.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
            airScavengingAdapter = AirScavengingAdapter(airScavengingsCommon!!)
            scavengingRecyclerView.adapter = airScavengingAdapter
            airScavengingAdapter?.setOnItemClickListener { adapter, view, position ->
                airScavengingAdapter?.selectedItem = airScavengingsCommon!![position]
                if (mPresenter.deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
                    //扫风
                    mPresenter.sendOrder("扫风", airScavengingsCommon!![position].modeId)
                } else {
                    mPresenter.sendOrder(airScavengingsCommon!![position].controlCode, airScavengingsCommon[position].code)
                }
                airScavengingAdapter?.notifyDataSetChanged()
            }
        }else{
            scavengingLayout.visibility= View.GONE
        }
    }



    // Only the off state touches the lists, clearing all three selections and the icon above the
    // temperature. Turning on only marks the switch selected.
    override fun setAirPower(isOpen: Boolean) {
        airSwitch.isSelected=isOpen
        if (!isOpen){
            airWindAdapter?.selectedItem=null
            airModeAdapter?.selectedItemModes?.clear()
            airScavengingAdapter?.selectedItem=null
            airWindAdapter?.notifyDataSetChanged()
            airModeAdapter?.notifyDataSetChanged()
            airScavengingAdapter?.notifyDataSetChanged()
            tempText.setCompoundDrawables(null,null,null,null)

        }

    }

    override fun showError(msg: String?) {
    }


    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, SmartAirConditionActivity::class.java)
        }
    }

    // Updates both the number text and the dial so the two agree.
    override fun setInnerTemp(innerTemperature: Int) {

        tempText.text = innerTemperature.toString()
        tempControlView.setCurTemp(innerTemperature)
    }

    override fun setEnvironmentTempView(outTemperature: Int) {
        // The value received as outTemperature is shown in the inDoorTemp label, between a literal
        // prefix and ℃.
        inDoorTemp.text = "室内${outTemperature}℃"
    }

    // MobclickAgent.onResume here is paired with MobclickAgent.onPause in onPause.
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    // Order matters here. deviceModel must be set before temperatureList is read from its first
    // mode and before getContactData runs. The FB defaults are written only after the device is
    // known. The cast and [0] require the selected device to be a DeviceAirModel with at least one
    // mode.
    override fun initEventAndData() {
        setSimulateToolBar(SmartHomeActivity.selectedDeviceModel?.deviceName)
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        mPresenter.deviceModel = SmartHomeActivity.selectedDeviceModel as DeviceAirModel
        mPresenter.temperatureList = mPresenter.deviceModel!!.airModesCommon!![0].temperatureList
        // The 24 passed here matches the currentTemp default written by initFbDefaultMap.
        tempControlView.setTemp(16,30,24)
        mPresenter.getContactData()

        if (mPresenter.deviceModel!!.controlType!!.toInt()==HomeAutomationModelMapper.CONTROL_TYPE_FB){
            initFbDefaultMap()
        }
    }

    // Seeds the presenter's fbParamMap with the switch off and the first wind, scavenging and mode
    // ids. Each lookup is wrapped so that a null or empty list stores "" instead of throwing. For
    // example, a device with no scavenging options gets scavengingId "".
    private fun initFbDefaultMap(){
        mPresenter.fbParamMap["switchStatus"]="0"
        try {
            mPresenter.fbParamMap["windId"]= mPresenter.deviceModel!!.airWindsCommon!![0].modeId.toString()
        }catch (e:Exception){
            mPresenter.fbParamMap["windId"]=""
        }

        try {
            mPresenter.fbParamMap["scavengingId"]= mPresenter.deviceModel!!.airScavengingsCommon!![0].modeId.toString()
        }catch (e:Exception){
            mPresenter.fbParamMap["scavengingId"]=""
        }

        try {
            mPresenter.fbParamMap["modeId"]= mPresenter.deviceModel!!.airModesCommon!![0].modeId.toString()
        }catch (e:Exception){
            mPresenter.fbParamMap["modeId"]=""
        }
        try {
            mPresenter.fbParamMap["currentTemp"]="24"
        }catch (e:Exception){

        }
    }
    override fun showContentView() {
        tempControlView!!.setOnTempChangedListener(object :TempControlView360.OnTempChangedListener{
            override fun change(temp: Int) {
                // The text updates before the order goes out, so the display follows the dial
                // whatever the send does.
                tempText.text = temp.toString()

                mPresenter.sendTempOrder(temp)
            }
        })

        airSwitch.setOnClickListener {
            // The switch flips its own selected state first, and that new state decides which
            // order is sent.
            airSwitch.isSelected = !airSwitch.isSelected
            if (airSwitch.isSelected) {

                if (mPresenter.deviceModel!!.controlType!!.toInt()==HomeAutomationModelMapper.CONTROL_TYPE_FB){
                   mPresenter.sendOrder("开关","1")
                    // On FB devices, switching on also preselects the first entry of each list,
                    // matching the first-item ids seeded by initFbDefaultMap.
                    fbSwitchView(true)
                }else{
                    mPresenter.sendOrder(mPresenter.deviceModel!!.controlCode, mPresenter.deviceModel!!.openCode)
                }
            } else {

                if (mPresenter.deviceModel!!.controlType!!.toInt()==HomeAutomationModelMapper.CONTROL_TYPE_FB){
                    mPresenter.sendOrder("开关","0")
                }else{
                    mPresenter.sendOrder(mPresenter.deviceModel!!.controlCode, mPresenter.deviceModel!!.openCode)
                }

            }
        }
    }


    // Does nothing when isOpen is false. The wind and scavenging adapters use ?., but the mode
    // adapter is dereferenced with !!.
    private fun fbSwitchView(isOpen: Boolean){
        if (isOpen){
                airScavengingAdapter?.selectedItem=airScavengingAdapter?.getItem(0)
                airWindAdapter?.selectedItem=airWindAdapter?.getItem(0)
                airModeAdapter!!.selectedItemModes.add(airModeAdapter!!.getItem(0)!!)
                airScavengingAdapter?.notifyDataSetChanged()
                airWindAdapter?.notifyDataSetChanged()
                airModeAdapter!!.notifyDataSetChanged()
        }
    }
    // Returns the activity itself, used as the context for the layout managers in this class.
    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_air_condition
    }

}
