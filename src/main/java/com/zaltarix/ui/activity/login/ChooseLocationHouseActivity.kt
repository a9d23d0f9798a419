/*
 * Drives a cascading house picker in which the user chooses a city, then a community, building,
 * unit and finally a room, with each choice fetched through the presenter and shown in a
 * RecyclerView. The selected* fields hold the chosen level names, and onClick only opens a level's
 * list once the level above it has been chosen. The presenter calls back into the show*View
 * methods with each level's data, and each item click stores its id in dataId and requests the
 * next level. A room click ends the chain by calling requestValidateHouse, after which
 * showCheckHouseView can close the page or go to login. Separately, device location fills in the
 * current-city button via LocationManager and Geocoder, after a runtime permission check.
 */
package com.zaltarix.ui.activity.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.login.BuildingDataBean
import com.zaltarix.data.bean.login.CommunityDataBean
import com.zaltarix.data.bean.login.RoomListBean
import com.zaltarix.data.bean.login.UnitDataBean
import com.zaltarix.presenter.ChooseLocationHousePresenter
import com.zaltarix.presenter.contract.ChooseLocationHouseContract
import com.zaltarix.ui.adapter.ChooseBuildingAdapter
import com.zaltarix.ui.adapter.ChooseFloorAdapter
import com.zaltarix.ui.adapter.ChoosePlotAdapter
import com.zaltarix.ui.adapter.ChooseUnitAdapter
import com.zaltarix.ui.dialog.CheckHouseDialog
import com.zaltarix.ui.widgets.tag.TagBaseAdapter
import com.zaltarix.ui.widgets.tag.TagCloudLayout
import com.umeng.analytics.MobclickAgent

import java.io.IOException

import kotlinx.android.synthetic.main.activity_choose_house2.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the presenter's view, its own location listener and the shared click handler for every
 * picker label, so all of these callbacks share the same selection state.
 */
class ChooseLocationHouseActivity : BaseActivity<ChooseLocationHousePresenter>(),
        ChooseLocationHouseContract.View, LocationListener, View.OnClickListener {

    /**
     * 上次点击的Id
     */
    var lastClick: Int = 0

    /**
     * Display text of the chosen city; null means nothing is chosen yet, and in that case onClick
     * refuses to open the community list.
     */
    private var selectedLocationString: String? = null

    /**
     * Chosen community name; it must be non-empty before the building list can be toggled open.
     */
    private var selectedPlotString: String? = null

    /**
     * Built as location plus building number when a building is picked; it must be non-empty
     * before the unit list can be toggled open.
     */
    private var selectedBuildString: String? = null

    /**
     * Unit label such as "3单元" built from the unit number; it must be non-empty before the floor
     * list can be toggled open.
     */
    private var selectedUnitString: String? = null

    /**
     * Room name of the final pick; showEstateNavigationText never shows it, so it appears only in
     * chooseFloorText.
     */
    private var selectedFloorString: String? = null

    /**
     * 无法获取地理信息
     */
    private val NON_LOCATION = "无法获取地理信息"

    /**
     * Id of the deepest level picked so far, overwritten at each level, so after a room click it
     * holds the room id sent to requestValidateHouse.
     */
    var dataId = ""

    /**
     * 检查房屋
     */
    private lateinit var checkHouseDialog: CheckHouseDialog

    /**
     * Must run before mPresenter is used, since the presenter is supplied by this injection.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * 显示其他已开通的城市
     */
    override fun initOtherCities(data: List<String>) {
        // Tags come from the presenter's list of open cities, and setSingle(true) lets only one
        // tag be checked at a time.
        val mAdapter = TagBaseAdapter(this@ChooseLocationHouseActivity, data, R.layout.tagview_large)
        // 设置adapter
        tagCloudLayoutContainer.setAdapter(mAdapter)
        // 设置checkable
        tagCloudLayoutContainer.setSingle(true)
        // Picking a city tag restarts the whole chain from the city level.
        tagCloudLayoutContainer.setItemClickListener(object : TagCloudLayout.TagItemClickListener {
            override fun itemClick(v: View, position: Int) {
                // Clearing first resets every lower level and its label, and sets
                // chooseLocationText back to its placeholder, which the lines below then overwrite
                // with the chosen city.
                clearAllLocationText()
                goneAllChooseView()
                // position indexes the same data list that was handed to the adapter, so the tag
                // text and the stored city always match.
                selectedLocationString = data[position]
                showEstateNavigationText()
                chooseLocationText.text = selectedLocationString
                chooseLocationText.setTextColor(resources.getColor(R.color.white))
                // Fetching communities for this city leads to showPlotView, which opens the
                // community list.
                mPresenter.requestGetCommunity(selectedLocationString!!)
            }

        })
    }

    /**
     * Supplies the layout whose synthetic view properties this class reads throughout.
     */
    override fun getLayout(): Int {
        return R.layout.activity_choose_house2
    }

    /**
     * Starts location lookup and fetches the open cities, whose result reaches initOtherCities.
     */
    override fun initEventAndData() {
        setSimulateToolBar("选择小区")
        // If permission is missing, this asks for it, and the lookup runs later through the
        // @AfterPermissionGranted callback.
        locationTask()
        // 获取开通的城市
        mPresenter.getContactData()
    }

    /**
     * 显示地点信息
     */
    private fun showEstateNavigationText() {
        // 定义空字符串放置地点信息
        var estateNavigationText = ""

        // 选择了某个城市
        if (selectedLocationString != null) {
            // Each deeper level adds " -> name" only when every level above it is set; for example
            // city "A" and community "B" with no building gives "A -> B".
            estateNavigationText = selectedLocationString!!
            // 选择了某个小区
            if (selectedPlotString != null) {
                // A community without a city is never shown, because this whole branch sits under
                // the city check.
                estateNavigationText = "$selectedLocationString -> $selectedPlotString"
                // 选择了某栋楼字段
                if (selectedBuildString != null) {
                    estateNavigationText = "$selectedLocationString -> $selectedPlotString -> $selectedBuildString"
                    // 选择了某个单元字段
                    if (selectedUnitString != null) {
                        estateNavigationText = "$selectedLocationString -> $selectedPlotString -> $selectedBuildString  -> $selectedUnitString"
                    }
                }
            }
        }
        // An empty string results when no city is chosen, which blanks the breadcrumb after
        // clearAllLocationText.
        estateNavigation.text = estateNavigationText
    }

    /**
     * lastClick makes clicking the same label twice act as a toggle. For example, the first tap on
     * choosePlotText hides all lists and then flips the community list from GONE to VISIBLE; a
     * second tap on it skips the hiding and flips it back to GONE.
     */
    override fun onClick(v: View?) {
        // 如果上次点击的v和点击的v不等或者v为空，就隐藏所有选择列表
        if (v == null || lastClick != v.id) {
            // Clicking a different label closes whatever list was open, so at most one list shows
            // after the toggle below.
            goneAllChooseView()
        }
        // v may be null here; v?.id then matches no branch, so only the hiding above takes effect.
        when (v?.id) {
        // 当前城市定位
            R.id.cur_city_btn -> {
                // 如果地址不等于无法定位信息
                if (cur_city_btn.text.toString() != NON_LOCATION) {
                    // The button's text doubles as the city name, so clicks are ignored while it
                    // still shows the NON_LOCATION placeholder.
                    clearAllLocationText()
                    selectedLocationString = cur_city_btn.text.toString()
                    chooseLocationText.text = selectedLocationString
                    chooseLocationText.setTextColor(resources.getColor(R.color.white))
                    // 显示地址地址
                    showEstateNavigationText()
                    // Same community request as a city-tag click, ending in showPlotView.
                    mPresenter.requestGetCommunity(selectedLocationString!!)
                }
            }
        // 点击选择城市
            R.id.chooseLocationText -> {
                // Toggles the city tag panel and also re-requests the location data on every
                // click, whether the panel opens or closes.
                chooseCityLayout.visibility = if (chooseCityLayout.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                // Calls the presenter's requestGetLocation on each click of the city label.
                mPresenter.requestGetLocation()
            }
        // 点击选择小区
            R.id.choosePlotText -> {
                // 如果选择了城市就切换小区列表的显示
                if (ObjectUtils.isNotEmpty(selectedLocationString)) {
                    // The list only toggles visibility here; its contents were set by showPlotView
                    // when the city was chosen.
                    choosePlotRecyclerView.visibility = if (choosePlotRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    // 显示Toast
                    ToastUtils.showShort("请先选择城市")
                }
            }
        // 点击选择楼栋
            R.id.chooseBuildingText -> {
                // 如果选择了小区就点击显示下一级信息
                if (ObjectUtils.isNotEmpty(selectedPlotString)) {
                    // Same gate pattern: without a chosen community a toast is shown and no list
                    // opens.
                    chooseBuildingRecyclerView.visibility = if (chooseBuildingRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    ToastUtils.showShort("请先选择小区")
                }
            }
        // 点击选择单元
            R.id.chooseUnitText -> {
                // 如果选择了楼栋就显示下一级信息
                if (ObjectUtils.isNotEmpty(selectedBuildString)) {
                    // Requires a chosen building; the contents come from showBuildingView.
                    chooseUnitRecyclerView.visibility = if (chooseUnitRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    ToastUtils.showShort("请先选择楼栋")
                }
            }
        // 点击选择楼层
            R.id.chooseFloorText -> {
                // 如果选择了单元就显示下一级信息
                if (ObjectUtils.isNotEmpty(selectedUnitString)) {
                    // Requires a chosen unit; the contents come from showFloorView.
                    chooseFloorRecyclerView.visibility = if (chooseFloorRecyclerView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    ToastUtils.showShort("请先选择单元")
                }
            }
        }
        // 把点击的v的id给lastClick
        if (v != null) {
            // Recorded after the branch runs, so the comparison in the next click sees this
            // click's id.
            lastClick = v.id
        }
    }

    /**
     * 设置所有RecyclerView不可见
     */
    private fun goneAllChooseView() {
        // Hides all five selection containers, including the city tag panel.
        choosePlotRecyclerView.visibility = View.GONE
        chooseCityLayout.visibility = View.GONE
        chooseBuildingRecyclerView.visibility = View.GONE
        chooseUnitRecyclerView.visibility = View.GONE
        chooseFloorRecyclerView.visibility = View.GONE
    }

    /**
     * 清空所有位置信息
     */
    private fun clearAllLocationText() {
        // The chained assignments below set all five selection fields to null.
        selectedPlotString = null
        selectedLocationString = selectedPlotString
        selectedBuildString = selectedLocationString
        selectedUnitString = selectedBuildString
        selectedFloorString = selectedUnitString
        // Resets every label to its placeholder text, so stale names from an earlier pick do not
        // stay visible.
        chooseLocationText.text = "选择城市"
        choosePlotText.text = "选择小区"
        chooseBuildingText.text = "选择楼栋"
        chooseUnitText.text = "选择单元楼"
        chooseFloorText.text = "选择楼层和房号"
        // Gray marks an unchosen level, and the item handlers switch a label to white once it is
        // chosen.
        chooseLocationText.setTextColor(resources.getColor(R.color.gray_9))
        choosePlotText.setTextColor(resources.getColor(R.color.gray_9))
        chooseBuildingText.setTextColor(resources.getColor(R.color.gray_9))
        chooseUnitText.setTextColor(resources.getColor(R.color.gray_9))
        chooseFloorText.setTextColor(resources.getColor(R.color.gray_9))
        // With every field null, this sets the breadcrumb to an empty string.
        showEstateNavigationText()
    }

    /**
     * Routes every picker label to onClick, whose when branches must match these view ids.
     */
    override fun showContentView() {

        // 当前城市定位
        cur_city_btn.setOnClickListener(this)

        // 点击选择城市
        chooseLocationText.setOnClickListener(this)

        // 点击选择小区
        choosePlotText.setOnClickListener(this)

        // 点击选择楼栋
        chooseBuildingText.setOnClickListener(this)

        // 点击选择楼层
        chooseFloorText.setOnClickListener(this)

        // 点击选择单元
        chooseUnitText.setOnClickListener(this)

    }

    /**
     * Called through EasyPermissions; the settings dialog appears only when the user chose never
     * to be asked again, and a plain denial shows nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Sends the user to the app's system settings, since the permission can no longer be
            // requested in the app.
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_location_rationale)
                    .build()
                    .show()
        }
    }

    /**
     * Forwarding to EasyPermissions is what lets it call onPermissionsDenied or re-run
     * locationTask.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this method again after LOCATION_PERM is granted, so the lookup
     * resumes without another call.
     */
    @AfterPermissionGranted(BaseActivity.LOCATION_PERM)
    fun locationTask() {
        // hasLocationPermission is provided by BaseActivity.
        if (hasLocationPermission()) {
            initLocation()
        } else {
            // Asks for every permission in PERMISSION_LOCATIONS under request code LOCATION_PERM,
            // showing the rationale string.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_location_rationale),
                    BaseActivity.LOCATION_PERM, *PERMISSION_LOCATIONS)
        }
    }

    private fun initLocation() {
        // The same system service is fetched again in onDestroy to stop updates.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 检查是否有定位权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns quietly when neither fine nor coarse location is granted, since the location
            // calls below need one of them.
            return
        }
        // Any failure from the provider calls, such as a provider missing on the device, is
        // printed and the button keeps its current text.
        try {
            // The cached network fix gives an immediate city, which may be null on a fresh device.
            var location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // A null location still runs the update and shows NON_LOCATION.
            updateWithNewLocation(location)
            // Minimum time 0 and distance 0 ask GPS for every fix, and each fix runs
            // onLocationChanged until onDestroy removes this listener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each GPS fix re-runs reverse geocoding and rewrites the current-city button.
     */
    override fun onLocationChanged(location: Location) {
        updateWithNewLocation(location)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    /**
     * Turns a fix into a city name for cur_city_btn, or NON_LOCATION if no location or no locality
     * is found.
     */
    private fun updateWithNewLocation(location: Location?) {
        // Starts as null so that a failed or empty geocoder result falls through to the
        // NON_LOCATION check.
        var position: String? = null
        if (location != null) {
            // Coordinates are rounded to two decimals before geocoding, which is still precise
            // enough to find a city.
            val lat = formatDouble1(location.latitude)
            val lng = formatDouble1(location.longitude)
            var addList: List<Address>? = null
            // Geocoder is built from this activity, so it uses the default locale.
            val ge = Geocoder(this)
            try {
                // At most one address is asked for; an IOException leaves addList null.
                addList = ge.getFromLocation(lat, lng, 1)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Guards against both a failed lookup and an empty result.
            if (addList != null && !addList.isEmpty()) {
                // With maxResults 1 the loop runs at most once; it keeps the last locality it
                // sees.
                for (i in addList.indices) {
                    val ad = addList[i]
                    // locality may be null, and the empty check below then maps that to
                    // NON_LOCATION.
                    position = ad.locality
                }
            }
            // Catches both a null locality and an empty one.
            if (TextUtils.isEmpty(position)) {
                position = NON_LOCATION
            }
        } else {
            position = NON_LOCATION
        }
        // Only writes to the button when the view reference is not null.
        if (cur_city_btn != null) {
            cur_city_btn.text = position
        }
    }

    /**
     * 保留两位小数
     */
    fun formatDouble1(dou: Double): Double {
        // Multiplies by 100, rounds to the nearest long, then divides back; for example 31.23456
        // gives 3123.456, rounds to 3123, and returns 31.23.
        return Math.round(dou * 100).toDouble() / 100
    }

    /**
     * Errors from the presenter are ignored on this screen.
     */
    override fun showError(msg: String?) {
    }

    /**
     * Gives the presenter this activity, and the layout managers below also use it as their
     * context.
     */
    override fun thisContext(): Activity {
        return this
    }

    /**
     * Umeng session timing needs each onResume paired with onPause.
     */
    override fun onResume() {
        super.onResume()
        // Starts the Umeng timer for this page.
        MobclickAgent.onResume(this)//统计时长
    }

    /**
     * Pauses the Umeng timer started in onResume.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * Called by the presenter with the communities for the chosen city; it opens the list right
     * away and replaces any earlier adapter.
     */
    override fun showPlotView(communityDataBean: List<CommunityDataBean>?) {
        choosePlotRecyclerView.visibility = View.VISIBLE
        // 给RecyclerView添加显示内容
        val mChoosePlotAdapter = ChoosePlotAdapter(communityDataBean)
        // A new layout manager and adapter are attached on each call, so earlier click listeners
        // are dropped along with the old adapter.
        choosePlotRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        choosePlotRecyclerView.adapter = mChoosePlotAdapter
        // Selecting a community clears deeper choices and asks for its buildings.
        mChoosePlotAdapter.setOnItemClickListener { adapter, view, position ->
            // 获取选择的小区
            val homeDataBean = adapter.getItem(position) as CommunityDataBean
            // The !! throws if the server returned a community without an id.
            dataId = homeDataBean.id!!
            // 通过id获取楼栋信息
            mPresenter.requestGetBuilding(homeDataBean.id!!)
            // The lines below clear every deeper selection field, so the breadcrumb drops any
            // stale building or unit.
            selectedPlotString = homeDataBean.communityName
            selectedBuildString = null
            selectedUnitString = null
            selectedFloorString = null
            showEstateNavigationText()
            choosePlotRecyclerView.visibility = View.GONE
            choosePlotText.text = selectedPlotString
            choosePlotText.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Same pattern as showPlotView, one level down, for buildings.
     */
    override fun showBuildingView(buildingDataBeanList: List<BuildingDataBean>?) {
        chooseBuildingRecyclerView.visibility = View.VISIBLE
        // 给RecyclerView添加显示内容
        val mChooseBuildingAdapter = ChooseBuildingAdapter(buildingDataBeanList)
        chooseBuildingRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        chooseBuildingRecyclerView.adapter = mChooseBuildingAdapter
        // A building pick clears the unit and room and asks for units.
        mChooseBuildingAdapter.setOnItemClickListener { adapter, view, position ->
            // 获取选择的楼栋并传递id获取单元信息
            val buildingDataBean = adapter.getItem(position) as BuildingDataBean
            // dataId is set before the request, so the request below reads the building id from
            // it.
            dataId = buildingDataBean.id!!
            // 通过id获取单元信息
            mPresenter.requestGetUnit(dataId)
            // Location and building number are joined with no separator to form the label.
            selectedBuildString = buildingDataBean.location + buildingDataBean.buildingNumber
            selectedUnitString = null
            selectedFloorString = null
            showEstateNavigationText()
            chooseBuildingRecyclerView.visibility = View.GONE
            chooseBuildingText.text = selectedBuildString
            chooseBuildingText.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Lists the units of the chosen building; picking one requests its floors and rooms.
     */
    override fun showUnitView(unitDataBeen: List<UnitDataBean>?) {
        chooseUnitRecyclerView.visibility = View.VISIBLE
        // 给RecyclerView添加显示内容
        val chooseUnitAdapter = ChooseUnitAdapter(unitDataBeen)
        chooseUnitRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        chooseUnitRecyclerView.adapter = chooseUnitAdapter
        // Here selectedFloorString is left unchanged, unlike the community and building handlers.
        chooseUnitAdapter.setOnItemClickListener { adapter, view, position ->
            val unitDataBean: UnitDataBean = adapter.getItem(position) as UnitDataBean
            // The unit label adds the 单元 suffix to the number, and that text is also what the
            // breadcrumb shows.
            selectedUnitString = "${unitDataBean.unitNumber}单元"
            // The !! throws if the unit has no id.
            dataId = unitDataBean.id!!
            // 获取楼层号
            mPresenter.requestGetFloor(unitDataBean.id!!)
            // The breadcrumb now runs down to the unit, which is its deepest level.
            showEstateNavigationText()
            chooseUnitRecyclerView.visibility = View.GONE
            chooseUnitText.text = selectedUnitString
            chooseUnitText.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * The lint suppression covers inflating the search header with a null parent.
     */
    @SuppressLint("InflateParams")
    override fun showFloorView(floorDataBeen: List<RoomListBean>?) {
        // The list is made visible even when floorDataBeen is null, but in that case no adapter is
        // attached.
        chooseFloorRecyclerView.visibility = View.VISIBLE
        // 给RecyclerView添加显示内容
        if (floorDataBeen != null) {
            // The adapter starts with the full room list, which the search filter below narrows.
            val chooseFloorAdapter = ChooseFloorAdapter(floorDataBeen)
            // With no parent given, the header's root layout params are not applied from the XML.
            @SuppressLint("InflateParams")
            val view = LayoutInflater.from(this).inflate(R.layout.item_house_search, null)
            // The search box is the adapter's header view, so it scrolls with the room list.
            chooseFloorAdapter.addHeaderView(view)
            // The search box lives inside the inflated header, so it is looked up from that view.
            val searchView: EditText = view.findViewById(R.id.searchView)
            // Only afterTextChanged does work; the other two callbacks are empty.
            searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Filters by substring match on roomName against the full original list on each
                // change, so deleting characters widens the results again.
                override fun afterTextChanged(s: Editable?) {
                    // 按输入的房号过滤列表
                    val keyword = s?.toString() ?: ""
                    // An empty keyword restores every room.
                    if (keyword.isEmpty()) {
                        chooseFloorAdapter.setNewData(floorDataBeen)
                    } else {
                        // Rooms whose name is null never match, because of the == true check; for
                        // example "10" keeps "1001" and "2105" but not "902".
                        chooseFloorAdapter.setNewData(floorDataBeen.filter { it.roomName?.contains(keyword) == true })
                    }
                }
            })
            // Same layout manager setup as the other levels.
            chooseFloorRecyclerView.layoutManager = LinearLayoutManager(thisContext())
            chooseFloorRecyclerView.adapter = chooseFloorAdapter
            // A room pick is the final step and starts house validation.
            chooseFloorAdapter.setOnItemClickListener { adapter, view, position ->
                val roomListBean = adapter.getItem(position) as RoomListBean
                // The !! throws if the room has no name.
                selectedFloorString = roomListBean.roomName!!
                dataId = roomListBean.id!!
                chooseFloorRecyclerView.visibility = View.GONE
                showEstateNavigationText()
                chooseFloorText.text = selectedFloorString
                chooseFloorText.setTextColor(resources.getColor(R.color.white))
                // Sends the room id held in dataId; the presenter's response may lead to
                // showCheckHouseView.
                mPresenter.requestValidateHouse(dataId)
            }
        }
    }

    /**
     * Presenter-driven close of this screen.
     */
    override fun finishView() {
        finish()
    }

    /**
     * Uses navigateToLoginClear from the base activity's navigator.
     */
    override fun nextToLogin() {
        navigator.navigateToLoginClear(this)
    }

    /**
     * 显示检查房屋
     */
    override fun showCheckHouseView() {
        // A new dialog is created and stored on each call.
        checkHouseDialog = CheckHouseDialog(this, R.style.BaseDialog)
        checkHouseDialog.show()
        // The listener is attached after show(), but it only matters once a button is tapped.
        checkHouseDialog.dialogItemClickListener = (object : CheckHouseDialog.DialogItemClickListener {
            // Handles the two buttons in the check dialog by their view ids.
            override fun onDialogItemClick(viewId: Int) {
                // View ids from the dialog's layout decide between closing the page and reminding
                // the owner.
                when (viewId) {
                // 取消操作
                    R.id.sureCheck -> {
                        // 没有添加房屋就去登录，然后关闭页面
                        if (!AndroidApplication.getLoginModel().isAddHouse) nextToLogin()
                        // Runs for sureCheck whether or not the login navigation above happened.
                        finishView()
                    }
                // 提醒业主操作
                    R.id.remindOwner -> mPresenter.requestRemindProprietor()
                }
            }

        })
    }

    /**
     * 去登入页面
     */
    override fun nextToLoginAuto() {
        // Uses navigateToLoginClearAndAuto from the base activity's navigator.
        navigator.navigateToLoginClearAndAuto(this)
    }


    /**
     * Tears down location updates and the add-house flag when the page closes.
     */
    override fun onDestroy() {
        // The base class teardown runs before this screen's own cleanup below.
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        // Resets the shared login model flag, so the next screen does not see a value set by this
        // flow.
        AndroidApplication.getLoginModel().isAddHouse = false
    }

}
