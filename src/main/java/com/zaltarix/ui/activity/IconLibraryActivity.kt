/*
 * Lets the user pick an icon from a four-column grid and hands the choice back in a way set by the
 * ICON_LIBRARY_TYPE string extra. initEventAndData calls the presenter, showContentView requests
 * the icon page for a non-empty type and sets up the grid, and showIcons binds the list it
 * receives. For TYPE_SCENE, a tap writes the icon into static fields of
 * AddContextualModelActivity. For TYPE_POSITION, it returns the two image URLs as an activity
 * result. In both cases the screen then finishes.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.contextual.IconLibraryImgListBean
import com.zaltarix.presenter.IconLibraryPresenter
import com.zaltarix.presenter.contract.IconLibraryContract
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity
import com.zaltarix.ui.adapter.IconLibraryAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_lib_icon_layout.*

class IconLibraryActivity : BaseActivity<IconLibraryPresenter>(), IconLibraryContract.View {
    override fun showError(msg: String?) {

    }

    override fun showContentView() {
        setSimulateToolBar("图标")
        // If the type is missing or empty, no icon page is requested, and later taps match neither
        // branch below.
        if (ObjectUtils.isNotEmpty(intent.getStringExtra(ICON_LIBRARY_TYPE))) {
            mPresenter.requestIconLibraryPage(intent.getStringExtra(ICON_LIBRARY_TYPE))
        }
        commonRecyclerView!!.layoutManager = GridLayoutManager(this@IconLibraryActivity, 4)
        commonRecyclerView!!.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(0.5F), ConvertUtils.dp2px(0.5F), resources.getColor(R.color.black)))

    }

    private var libraryAdapter: IconLibraryAdapter? = null

    override fun showIcons(iconLibraryImgListBeen: List<IconLibraryImgListBean>) {
        libraryAdapter = IconLibraryAdapter(iconLibraryImgListBeen.toMutableList())
        commonRecyclerView!!.adapter = libraryAdapter
        libraryAdapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            when (intent.getStringExtra(ICON_LIBRARY_TYPE)) {
                TYPE_SCENE -> {
                    // Each !! throws on a null id or URL, and any fields assigned before that
                    // point keep their new values. The fields are static, so the values outlive
                    // this activity.
                    AddContextualModelActivity.modeIconId = iconLibraryImgListBeen[position].id!!
                    AddContextualModelActivity.modeIconUri = iconLibraryImgListBeen[position].imgUrl!!
                    AddContextualModelActivity.modeIconUriSelected = iconLibraryImgListBeen[position].imgUrlSelect!!
                }
                TYPE_POSITION -> {
                    val mIntent = Intent()
                    mIntent.putExtra("go.home.EXTRA_ROOM_ICON", iconLibraryImgListBeen[position].imgUrl!!)
                    mIntent.putExtra("go.home.EXTRA_ROOM_ICON_SELECTED", iconLibraryImgListBeen[position].imgUrlSelect!!)
                    // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the
                    // caller must check for 1.
                    setResult(1, mIntent)
                }
            }
            // This runs on every tap, including when the type matched neither branch, in which
            // case nothing is handed back.
            finish()

        }
    }

    override fun thisContext(): Activity {
        return this
    }


    companion object {
        val ICON_LIBRARY_TYPE = "ICON_LIBRARY_TYPE"
        val TYPE_SCENE = "scene"
        val TYPE_POSITION = "position"
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_lib_icon_layout
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }
}
