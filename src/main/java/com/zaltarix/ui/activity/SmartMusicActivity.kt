/*
 * Drives a music browsing screen for the selected device through a chain of presenter callbacks:
 * categories arrive first, and each show callback builds a fresh adapter and issues the next
 * request. The category callback picks a category and requests its tags. The tag callback requests
 * the album list for the selected tag and the category's recommended albums, which arrive in the
 * two album callbacks. The current category lives in musicCategoryModel and the current tag in the
 * tag adapter's selectedTags, and the tag and album requests and the album click handlers all read
 * them. Each onResume asks for the current playback, which sets the toolbar shortcut to the play
 * screen.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.music.MusicCurInformationBean
import com.zaltarix.model.music.AlbumModel
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.presenter.SmartMusicPresenter
import com.zaltarix.presenter.contract.SmartMusicContract
import com.zaltarix.ui.adapter.MusicAlbumCircleAdapter
import com.zaltarix.ui.adapter.MusicAlbumSquareAdapter
import com.zaltarix.ui.adapter.MusicCategoryListAdapter
import com.zaltarix.ui.adapter.MusicRecommendCategoryTagAdapter
import com.ximalaya.ting.android.opensdk.model.tag.Tag
import kotlinx.android.synthetic.main.activity_smart_music_layout.*

class SmartMusicActivity : BaseActivity<SmartMusicPresenter>(), SmartMusicContract.View {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_smart_music_layout

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar(SmartHomeActivity.selectedRoom?.roomName)
        deviceName.text = SmartHomeActivity.selectedDeviceModel?.deviceName
    }

    override fun thisContext(): Activity = this

    override fun showMusicStatusView(curInformation: MusicCurInformationBean?) {
        if (curInformation == null) return
        // The shortcut shows only when both ids are non-zero, so albumId 5 with trackId 0 hides
        // it.
        if (curInformation.albumId == 0 || curInformation.trackId == 0) {
            toolbarRightImageView.visibility = View.GONE
        } else {
            toolbarRightImageView.visibility = View.VISIBLE
        }
        toolbarRightImageView.setImageResource(R.mipmap.btn_fanhuiyinyuebofangye)
        // The listener is replaced on each status update, so a tap always opens the latest album,
        // track and page.
        toolbarRightImageView.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("go.home.EXTRA_MUSIC_PLAY_ENTER_TYPE", 1)
            bundle.putInt("go.home.EXTRA_ALBUM_ID", curInformation.albumId)
            bundle.putInt("go.home.EXTRA_TRACK_ID", curInformation.trackId)
            bundle.putInt("go.home.EXTRA_ALBUM_PAGE", curInformation.page)
            navigator.navigateTo(thisContext(), MusicPlayActivity::class.java, bundle)
        }
    }

    override fun showMusicCategories(musicCategories: List<MusicCategoryModel>) {
        // The first category is the default selection, so the list must be non-empty or this index
        // throws.
        musicCategoryModel = musicCategories[0]

        musicCategoryAdapter = MusicCategoryListAdapter(musicCategories)
        musicCategoryAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            musicCategoryAdapter.selectedModels.clear()
            musicCategoryAdapter.selectedModels.add(baseQuickAdapter.getItem(position) as MusicCategoryModel)
            // The shared category is updated before requestTags so later tag and album requests
            // use the tapped category.
            musicCategoryModel = musicCategories[position]
            musicCategoryAdapter.notifyDataSetChanged()
            mPresenter.requestTags(musicCategoryModel.id.toInt())
        }
        musicCategoryRecyclerView!!.setBackgroundResource(R.color.transparent)
        musicCategoryRecyclerView!!.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
        musicCategoryRecyclerView!!.adapter = musicCategoryAdapter

        // Loads tags for the default category, which starts the chain to the album lists.
        mPresenter.requestTags(musicCategoryModel.id.toInt())
    }

    override fun showMusicCategoryTags(tagList: List<Tag>) {
        musicCategoryTagAdapter = MusicRecommendCategoryTagAdapter(tagList)
        musicCategoryTagAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            musicCategoryTagAdapter.selectedTags.clear()
            musicCategoryTagAdapter.selectedTags.add(baseQuickAdapter.getItem(position) as Tag)
            musicCategoryTagAdapter.notifyDataSetChanged()
            // Asks for page 1 of albums for the current category and the tapped tag.
            mPresenter.requestAlbumList(musicCategoryModel.id.toInt(), musicCategoryTagAdapter.selectedTags[0].tagName, 1)
        }
        musicTagRecyclerView.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
        musicTagRecyclerView.adapter = musicCategoryTagAdapter

        // Reads the first selected tag right after building the adapter, so selectedTags must
        // already hold an entry here or this throws.
        mPresenter.requestAlbumList(musicCategoryModel.id.toInt(), musicCategoryTagAdapter.selectedTags[0].tagName, 1)

        // Recommended albums depend only on the category, not the tag.
        mPresenter.requestCategoryRecommendAlbums(musicCategoryModel.id.toInt())
    }

    override fun showAlbumsView(albums: MutableList<AlbumModel>) {
        musicAlbumAdapter = MusicAlbumCircleAdapter(albums)
        musicAlbumAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val albumModel = baseQuickAdapter.data[position] as AlbumModel
            val bundle = Bundle()
            // An item with no album opens the full album list for the current tag and category,
            // while a real album opens its play screen.
            if (albumModel.album == null) {
                bundle.putString("go.home.EXTRA_ALBUM_TAG", musicCategoryTagAdapter.selectedTags[0].tagName)
                bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", musicCategoryModel)
                navigator.navigateTo(thisContext(), MusicAlbumMoreActivity::class.java, bundle)
            } else {
                bundle.putParcelable("go.home.EXTRA_MUSIC_ALBUM", albumModel.album)
                bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", musicCategoryModel)
                navigator.navigateTo(thisContext(), MusicAlbumPlayActivity::class.java, bundle)
            }
        }

        // One span in a horizontal grid lays the albums out in a single scrolling row.
        musicAlbumRecyclerView.layoutManager = GridLayoutManager(thisContext(), 1, GridLayoutManager.HORIZONTAL, false)
        musicAlbumRecyclerView.adapter = musicAlbumAdapter
    }

    override fun showMusicCategoryRecommend(albums: List<AlbumModel>) {
        musicAlbumSquareAdapter = MusicAlbumSquareAdapter(albums)
        musicAlbumSquareAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val albumModel = baseQuickAdapter.data[position] as AlbumModel
            val bundle = Bundle()
            bundle.putParcelable("go.home.EXTRA_MUSIC_ALBUM", albumModel.album)
            bundle.putParcelable("go.home.EXTRA_MUSIC_CATEGORY_MODEL", musicCategoryModel)
            navigator.navigateTo(thisContext(), MusicAlbumPlayActivity::class.java, bundle)
        }

        musicRecommendAlbumRecyclerView.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
        musicRecommendAlbumRecyclerView.adapter = musicAlbumSquareAdapter
    }

    override fun onResume() {
        super.onResume()
        // Playback is checked on every resume so the shortcut reflects music started or stopped on
        // other screens.
        mPresenter.requestInquireMusic()
    }

    // Set first in showMusicCategories, and reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var musicCategoryModel: MusicCategoryModel

    private lateinit var musicCategoryAdapter: MusicCategoryListAdapter

    // Album clicks read its selected tag, so it must exist before the album views can be tapped.
    private lateinit var musicCategoryTagAdapter: MusicRecommendCategoryTagAdapter

    private lateinit var musicAlbumAdapter: MusicAlbumCircleAdapter

    private lateinit var musicAlbumSquareAdapter: MusicAlbumSquareAdapter
}
