/*
 * Lets the user pick or type a new name and hands it back to the calling screen. The current name
 * arrives as an intent extra and pre-fills the edit box. A tag cloud offers preset names chosen by
 * the rename type, and tapping a tag copies it into the box. The toolbar's right text acts as
 * save: it returns the box's text as a result and closes, or shows a toast when the text is empty.
 */
package com.zaltarix.ui.activity.security

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.SimpleActivity
import com.zaltarix.ui.widgets.tag.TagBaseAdapter
import com.zaltarix.ui.widgets.tag.TagCloudLayout
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting_rename.*

class RenameActivity: SimpleActivity() {
    var deviceName: String? = null
    // Selects the preset list: 0 gives the room names, 1 gives the switch names, and any other
    // value leaves the tag cloud empty.
    var nameType = 0
    internal lateinit var mList: MutableList<String>

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_setting_rename
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        setSimulateToolBar("修改名字")
        toolbarRightTextView.visibility = View.VISIBLE
        toolbarRightTextView.text = "保存"
        deviceName = intent.getStringExtra("go.home.EXTRA_DEVICE_RENAME")
        nameType = intent.getIntExtra("go.home.EXTRA_RENAME_TPYE", 0)
        // The extra may be absent, in which case deviceName is null and the box starts as the
        // layout left it.
        handleDeviceName(deviceName)
        mList = ArrayList()
        when(nameType){
            //房间
            0->{
                mList.add("客厅")
                mList.add("主卧")
                mList.add("次卧")
                mList.add("餐厅")
                mList.add("主卫")
                mList.add("次卫")
                mList.add("公卫")
            }
            //开关
            1->{
                mList.add("灯光")
                mList.add("转发器")
                mList.add("窗帘")
                mList.add("空调")
            }
        }
        val mAdapter = TagBaseAdapter(this, mList)

        tagCloudLayoutContainer.adapter = mAdapter
        tagCloudLayoutContainer.itemClickListener = object : TagCloudLayout.TagItemClickListener{
            override fun itemClick(v: View?, position: Int) {
                // The position indexes mList, the same list the adapter was built from, so the
                // tapped tag's text is what fills the box.
                handleDeviceName(mList[position])
            }
        }
        toolbarRightTextView.setOnClickListener {
            deviceName = renameEdit.text.toString()
            if (!TextUtils.isEmpty(deviceName)){
                val intent = Intent()
                intent.putExtra("go.home.EXTRA_RENAME", deviceName)
                // Result code 1 is used rather than RESULT_OK, so the caller must check for 1
                // before reading the name extra.
                setResult(1, intent)
                finish()
            }else{
                ToastUtils.showShort("名称不能为空")
            }
        }
    }

    // Null and empty names leave the box unchanged; otherwise the text is replaced and the cursor
    // moves to its end so typing continues after it.
    private fun handleDeviceName(name: String?) {
        name?.let {
            if (!TextUtils.isEmpty(name)){
                renameEdit.setText(name)
                renameEdit.setSelection(renameEdit.text.length)
            }
        }
    }

}
