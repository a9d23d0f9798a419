/*
 * Shows the screen saver images in a two-column grid, lets the user pick a photo to upload, and
 * offers a selection mode for deleting several images at once. Photo picking goes through
 * TakePhotoBusiness, whose lifecycle, result and permission callbacks this activity forwards; a
 * successful pick reaches onTakeSuccess, which asks the presenter to upload the file. The
 * presenter delivers the list through showImagesView, which builds a fresh adapter. Selection
 * changes keep the presenter's comma-joined screenIds string in step with the adapter's
 * selectedScreenSavers.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.ScreenSaverBean
import com.zaltarix.presenter.ScreenUpLoadingPresenter
import com.zaltarix.presenter.contract.ScreenUpLoadingContract
import com.zaltarix.ui.adapter.ScreenUploadingImageAdapter
import com.zaltarix.ui.widgets.DrawableCenterTextView
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import org.devio.takephoto.model.TResult

class ScreenUpLoadingActivity : BaseActivity<ScreenUpLoadingPresenter>(), ScreenUpLoadingContract.View, TakeSuccessListener {


    /**
     * Created in onCreate; every forwarded call uses a safe call, so a callback arriving while it
     * is null does nothing.
     */
    var mBusiness: TakePhotoBusiness? = null
    override fun onTakeSuccess(result: TResult?) {
        // Uploads the compressed path of the picked image under the engine screen upload type.
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_ENGINE_SCREEN, result!!.image!!.compressPath!!)
    }

    override fun thisContext(): Activity {
        return this
    }


    override fun initInject() {

        activityComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker gets the result before the base class handles it.
        mBusiness?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The picker is built and handed the saved state before super.onCreate runs.
        mBusiness = TakePhotoBusiness(this, this)
        mBusiness?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mBusiness?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getLayout(): Int {
        return R.layout.activity_screen_layout
    }

    override fun initEventAndData() {
        setSimulateToolBar("主机屏保")

        // The list comes back asynchronously through showImagesView.
        mPresenter.getContactData()

        findViewById<DrawableCenterTextView>(R.id.screenUploading).setOnClickListener {
            mBusiness?.showPhotoGallery()
        }


        findViewById<DrawableCenterTextView>(R.id.screenOperation).setOnClickListener {
            // Flips selection mode; the bottom layout swap below happens only when the mode has
            // just been turned on.
            adapter?.isShowSelected = !adapter?.isShowSelected!!
            adapter?.notifyDataSetChanged()

            if (adapter?.isShowSelected!!) {
                findViewById<LinearLayout>(R.id.screenBottomLayout2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.screenBottomLayout).visibility = View.GONE
            }

            findViewById<TextView>(R.id.toolbarRightTextView).text = "全选"
            findViewById<TextView>(R.id.toolbarRightTextView).visibility = View.VISIBLE
            // Select all replaces the selection with every adapter item and rebuilds the ids. The
            // listener is set again on each tap of the operation button.
            findViewById<TextView>(R.id.toolbarRightTextView).setOnClickListener {
                adapter?.selectedScreenSavers!!.clear()
                adapter?.selectedScreenSavers!!.addAll(adapter!!.data)
                adapter?.notifyDataSetChanged()
                changeDeleteSaversIds()

            }

        }

        findViewById<DrawableCenterTextView>(R.id.screenDelete).setOnClickListener {
            // The UI is reset to normal mode after the request; screenIds is not cleared here,
            // unlike in the cancel handler.
            mPresenter.requestScreenSaversDelete()
            findViewById<LinearLayout>(R.id.screenBottomLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.screenBottomLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbarRightTextView).visibility = View.GONE
            adapter?.selectedScreenSavers?.clear()
            adapter?.isShowSelected = false
            adapter?.notifyDataSetChanged()
        }

        findViewById<DrawableCenterTextView>(R.id.screenCancel).setOnClickListener {
            // Cancel empties the id string along with the selection, so no ids remain pending.
            mPresenter.screenIds = ""
            findViewById<LinearLayout>(R.id.screenBottomLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.screenBottomLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbarRightTextView).visibility = View.GONE
            adapter?.selectedScreenSavers?.clear()
            adapter?.isShowSelected = false
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Prepends each id followed by a comma, then drops the last character. For selected ids 3 then
     * 7: "3," becomes "7,3,", which is trimmed to "7,3", so the order is the reverse of the
     * selection order. An empty selection leaves "".
     */
    fun changeDeleteSaversIds() {
        mPresenter.screenIds = ""
        for (bean in adapter!!.selectedScreenSavers) {
            mPresenter.screenIds = "${bean.id},${mPresenter.screenIds}"
        }

        // drop the trailing comma
        if (mPresenter.screenIds.isNotEmpty()) mPresenter.screenIds = mPresenter.screenIds.substring(0, mPresenter.screenIds.length - 1)
    }

    var adapter: ScreenUploadingImageAdapter? = null
    override fun showImagesView(data: List<ScreenSaverBean>?) {
        // The bottom bar is hidden when the list is null or empty.
        if (data == null || data.isEmpty()) {
            findViewById<LinearLayout>(R.id.screenBottomLayout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.screenBottomLayout).visibility = View.VISIBLE
        }

        findViewById<RecyclerView>(R.id.screenRecyclerView).layoutManager = GridLayoutManager(thisContext(), 2)
        // A new adapter is built on every call, so any earlier selection and selection mode are
        // dropped.
        adapter = ScreenUploadingImageAdapter(data)
        findViewById<RecyclerView>(R.id.screenRecyclerView).adapter = adapter
        val emptyView = LayoutInflater.from(this).inflate(R.layout.activity_screen_empty_layout, null)
        adapter?.emptyView = emptyView
        // The empty view's text also opens the gallery.
        emptyView.findViewById<TextView>(R.id.screenUploadingEmpty).setOnClickListener {
            mBusiness?.showPhotoGallery()
        }

        // Taps only act in selection mode: each tap toggles the item in or out of the selection
        // and rebuilds the ids before redrawing.
        adapter?.setOnItemClickListener { _, _, position ->
            if (adapter!!.isShowSelected) {
                if (adapter!!.selectedScreenSavers.contains(adapter!!.getItem(position))) {
                    adapter!!.selectedScreenSavers.remove(adapter!!.getItem(position))
                } else {
                    adapter!!.selectedScreenSavers.add(adapter!!.getItem(position)!!)
                }

                changeDeleteSaversIds()

                adapter!!.notifyDataSetChanged()
            }
        }

    }

}
