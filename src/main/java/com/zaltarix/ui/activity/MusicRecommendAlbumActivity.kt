/*
 * Shows the albums of one music category, taken from the launching intent, with a horizontal tag
 * strip above a shared album list. initEventAndData hands the category model to the presenter and
 * calls getContactData, and the show methods put results on screen. Tag position 0 triggers
 * requestCategoryRecommendAlbums, while any other position stores that tag's name and calls
 * requestAlbumList. Two adapters take turns on the same music_album_recycler_view, so the last
 * show method to run decides which one is visible. Each click that navigates passes the category
 * model along in the bundle.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.music.AlbumSection
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.presenter.MusicRecommendAlbumPresenter
import com.zaltarix.presenter.contract.MusicRecommendAlbumContract
import com.zaltarix.ui.adapter.MusicAlbumAdapter
import com.zaltarix.ui.adapter.MusicAlbumMoreAdapter
import com.zaltarix.ui.adapter.MusicRecommendCategoryTagAdapter
import com.umeng.analytics.MobclickAgent
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.tag.Tag

class MusicRecommendAlbumActivity : BaseActivity<MusicRecommendAlbumPresenter>(), MusicRecommendAlbumContract.View {

    lateinit var mMusicAlbumAdapter: MusicAlbumAdapter
    /**
     * Set only in showAlbumsView, so showEndAlbumList and showAlbumsMoreView throw
     * UninitializedPropertyAccessException if they run first.
     */
    lateinit var mMusicAlbumMoreAdapter: MusicAlbumMoreAdapter
    lateinit var mMusicRecommendCategoryTagAdapter: MusicRecommendCategoryTagAdapter

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun showMusicCategoryRecommend(albumSections: List<AlbumSection>) {
        mMusicAlbumAdapter = MusicAlbumAdapter(albumSections)
        // The child click opens the full list for that section, keyed by the section's tagName.
        mMusicAlbumAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mySection = adapter.data[position] as AlbumSection
            //更多
            val bundle = Bundle()
            bundle.putString("go.home.EXTRA_ALBUM_TAG", mySection.tagName)
            bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", mPresenter.musicCategoryModel)
            navigator.navigateTo(thisContext(), MusicAlbumMoreActivity::class.java, bundle)
        }
        mMusicAlbumAdapter.setOnItemClickListener { adapter, view, position ->
            val mySection = adapter.data[position] as AlbumSection
            // Header rows stand for a tag heading rather than an album, so they open nothing.
            if (mySection.isHeader) return@setOnItemClickListener
            Toast.makeText(thisContext(), mySection.t.albumTitle, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putParcelable("go.home.EXTRA_MUSIC_ALBUM", mySection.t)
            bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", mPresenter.musicCategoryModel)
            navigator.navigateTo(thisContext(), MusicAlbumPlayActivity::class.java, bundle)
        }
        // This replaces whatever adapter the shared list held, including the load-more adapter.
        findViewById<RecyclerView>(R.id.music_album_recycler_view)!!.adapter = mMusicAlbumAdapter
    }

    override fun showMusicCategoryTags(tagList: List<Tag>) {
        mMusicRecommendCategoryTagAdapter = MusicRecommendCategoryTagAdapter(tagList)
        mMusicRecommendCategoryTagAdapter.setOnItemClickListener { adapter, view, position ->
            mMusicRecommendCategoryTagAdapter.selectedTags.clear()
            mMusicRecommendCategoryTagAdapter.selectedTags.add(adapter.getItem(position) as Tag)
            mMusicRecommendCategoryTagAdapter.notifyDataSetChanged()
            // Called before either request, whichever tag was picked.
            mPresenter.resetMore()
            // For example, tapping position 2 stores that tag's tagName and asks for its album
            // list, while tapping position 0 asks for the recommended sections instead.
            if (position != 0) {
                //其他的热门类
                mPresenter.tagName = (adapter.getItem(position) as Tag).tagName
                mPresenter.requestAlbumList()
            } else {
                //推荐类
                mPresenter.requestCategoryRecommendAlbums()
            }
        }
        findViewById<RecyclerView>(R.id.music_tag_recycler_view)!!.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.music_tag_recycler_view)!!.adapter = mMusicRecommendCategoryTagAdapter
    }

    override fun showAlbumsView(albums: List<Album>) {
        mMusicAlbumMoreAdapter = MusicAlbumMoreAdapter(albums)
        mMusicAlbumMoreAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putParcelable("go.home.EXTRA_MUSIC_ALBUM", (adapter.getItem(position) as Album))
            bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", mPresenter.musicCategoryModel)
            navigator.navigateTo(thisContext(), MusicAlbumPlayActivity::class.java, bundle)
        }
        // The listener is tied to the shared list view, and each trigger calls requestAlbumList
        // again with the tagName last stored on the presenter.
        mMusicAlbumMoreAdapter.setOnLoadMoreListener({
            mPresenter.requestAlbumList()
        }, findViewById<RecyclerView>(R.id.music_album_recycler_view))
        findViewById<RecyclerView>(R.id.music_album_recycler_view)!!.adapter = mMusicAlbumMoreAdapter
    }

    override fun showEndAlbumList() {
        // Tells the adapter that no further pages exist, so it stops asking for more.
        mMusicAlbumMoreAdapter.loadMoreEnd()
    }

    override fun showAlbumsMoreView(albums: List<Album>) {
        // Appends to the current list rather than replacing it, and loadMoreComplete allows the
        // next load-more to fire.
        mMusicAlbumMoreAdapter.addData(albums)
        mMusicAlbumMoreAdapter.loadMoreComplete()
    }

    override fun showError(msg: String?) {

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_music_recommend_album
    }

    override fun initEventAndData() {
        // The extra may be absent, in which case the toolbar title is empty and null is still
        // given to the presenter.
        val musicCategoryModel: MusicCategoryModel? = intent.getParcelableExtra<MusicCategoryModel?>("go.home.EXTRA_MUSIC_CATEGORY")
        if (musicCategoryModel != null) {
            setSimulateToolBar(musicCategoryModel.categoryName)
        } else {
            setSimulateToolBar("")
        }
        // Assigned before getContactData runs and later read by the click handlers when they build
        // bundles.
        mPresenter.musicCategoryModel = musicCategoryModel
        mPresenter.getContactData()
        findViewById<RecyclerView>(R.id.music_album_recycler_view)!!.setBackgroundResource(R.color.transparent)
        // The album list scrolls vertically, while the tag list gets its horizontal manager only
        // when tags arrive.
        findViewById<RecyclerView>(R.id.music_album_recycler_view)!!.layoutManager = LinearLayoutManager(thisContext())
    }
}
