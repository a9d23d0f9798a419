/*
 * Pages through a vertical list of Ximalaya Album items for one tag and opens
 * MusicAlbumPlayActivity when one is tapped. initEventAndData passes the category model and tag
 * name from the intent to the presenter before asking it for data. showAlbumsView builds the
 * adapter from the first page, showAlbumsMoreView appends each later page, and showEndAlbumList
 * marks the list as finished. The load-more listener asks the presenter for the next page through
 * requestAlbumList.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.MusicAlbumMorePresenter
import com.zaltarix.presenter.contract.MusicAlbumMoreContract
import com.zaltarix.ui.adapter.MusicAlbumMoreAdapter
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.ximalaya.ting.android.opensdk.model.album.Album
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

class MusicAlbumMoreActivity : BaseActivity<MusicAlbumMorePresenter>(), MusicAlbumMoreContract.View {
    override fun showError(msg: String?) {

    }

    override fun showContentView() {
        // TextUtils.isEmpty treats null and empty alike, so either case gives the fixed default
        // title.
        setSimulateToolBar(if ( TextUtils.isEmpty(mPresenter.getTagName())) "全部" else mPresenter.getTagName())
        commonRecyclerView.setBackgroundResource(R.color.transparent)
        commonRecyclerView.layoutManager = LinearLayoutManager(thisContext())

    }

    override fun thisContext(): Activity {
        return this
    }

    // If showAlbumsMoreView or showEndAlbumList runs before showAlbumsView, it throws
    // UninitializedPropertyAccessException.
    lateinit var mMusicAlbumMoreAdapter: MusicAlbumMoreAdapter

    override fun showAlbumsView(albums: List<Album>) {
        mMusicAlbumMoreAdapter = MusicAlbumMoreAdapter(albums)
        mMusicAlbumMoreAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                    val bundle = Bundle()
                    // The tapped album is read back from the adapter, so it stays correct after
                    // later pages are appended.
                    bundle.putParcelable("go.home.EXTRA_MUSIC_ALBUM", baseQuickAdapter.getItem(position) as Album?)
                    bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", mPresenter.getMusicCategoryModel())
                    navigator.navigateTo(thisContext(), MusicAlbumPlayActivity::class.java, bundle);
            }
        })
        commonRecyclerView.adapter = mMusicAlbumMoreAdapter
        // This is registered after the adapter is attached. Each trigger calls requestAlbumList,
        // and the loading state stays until loadMoreComplete or loadMoreEnd is called on the
        // adapter.
        mMusicAlbumMoreAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                Logger.e(" onLoadMoreRequested ")
                    mPresenter.requestAlbumList()
            }
        }, commonRecyclerView)
    }

    override fun showEndAlbumList() {
        mMusicAlbumMoreAdapter.loadMoreEnd()
    }

    override fun showAlbumsMoreView(albums: List<Album>) {
        mMusicAlbumMoreAdapter.addData(albums)
        // After the new rows are added, loadMoreComplete lets the listener fire again for the next
        // page.
        mMusicAlbumMoreAdapter.loadMoreComplete()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        mPresenter.setMusicCategoryModel(intent.getParcelableExtra("go.home.EXTRA_MUSIC_CATEGORY_MODEL"))
        mPresenter.setTagName(intent.getStringExtra("go.home.EXTRA_ALBUM_TAG"))
        mPresenter.getContactData()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this);
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }
}
