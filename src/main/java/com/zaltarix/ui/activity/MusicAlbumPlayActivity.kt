/*
 * Shows one album's tracks under a blurred header, with a seek bar and play controls, and passes
 * the user's play and seek actions to the presenter. initEventAndData gives the album from the
 * intent to the presenter and asks it for data. The presenter then calls showTracks, which builds
 * the adapter that the header, paging and end-of-list callbacks all reuse. A socket is opened in
 * onResume and released in onPause, and the presenter pushes play state and progress back through
 * onPlayStart, onPlayStop and showProgress.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.presenter.MusicAlbumPlayPresenter
import com.zaltarix.presenter.contract.MusicAlbumPlayContract
import com.zaltarix.ui.adapter.MusicAlbumTracksAdapter
import com.zaltarix.ui.widgets.CompatToolbar
import com.zaltarix.utils.NumberUtil
import com.umeng.analytics.MobclickAgent
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.track.Track

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.android.synthetic.main.activity_music_album_play.*

class MusicAlbumPlayActivity : BaseActivity<MusicAlbumPlayPresenter>(), MusicAlbumPlayContract.View {

    // Created only in showTracks. showAlbumInformation, showEndTracks and showTracksMore
    // dereference it with !!, so they throw if the presenter calls them before showTracks.
    private var musicAlbumTracksAdapter: MusicAlbumTracksAdapter? = null

    // Category name taken from the intent and printed in the header's category line.
    private var mCategory: String? = null

    // Set by HeadViewHolder only when the album has an announcer. Otherwise it stays null and is
    // passed as it is to the player screen.
    private var nickName: String? = null

    // False while the user holds the seek bar thumb, and set back to true just before the drag is
    // sent.
    private var mUpdateProgress = true

    // Running sum of vertical scroll in pixels, reused directly as the toolbar background alpha.
    internal var alpha = 0

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_music_album_play
    }

    override fun initEventAndData() {
        val albumModel = intent.getParcelableExtra<Album>("go.home.EXTRA_MUSIC_ALBUM")
        mPresenter.albumModel = albumModel

        // The cast throws if the extra is missing or of another type, so the caller must put a
        // MusicCategoryModel under this key.
        val musicCategoryModel = intent.getParcelableExtra<Parcelable>("go.home.EXTRA_MUSIC_CATEGORY_MODEL") as MusicCategoryModel
        mCategory = musicCategoryModel.categoryName

        mPresenter.getContactData()
    }

    override fun showContentView() {
        // The toolbar background starts fully transparent and fades in as the list scrolls.
        toolbar?.background?.alpha = 0
        musicAlbumTracksRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                alpha += dy
                // At the top of the list the toolbar is forced transparent whatever alpha holds.
                // Further down, alpha is capped at 255: after scrolling 100 and then 300 pixels,
                // alpha is 400 and the background alpha is 255.
                if (!recyclerView.canScrollVertically(-1)) {
                    toolbar?.background?.alpha = 0
                } else {
                    toolbar?.background?.alpha = if (alpha <= 255) alpha else 255
                }

            }
        })

        albumPlaySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mUpdateProgress = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mUpdateProgress = true
                // Converts thumb position to a percent of max: progress 30 with max 200 gives 30 *
                // 1.0 / 200 * 100 = 15. The float keeps integer division from turning the ratio
                // into 0.
                mPresenter.sendMusicDrag((seekBar.progress * 1.0f / seekBar.max * 100).toInt(), mUpdateProgress)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with initSocket in onResume, so the socket is only subscribed while the screen is
        // in the foreground.
        mPresenter.unSocketSubscribe()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.initSocket()
        MobclickAgent.onResume(this)
    }

    override fun showAlbumInformation(album: Album?) {
        setSimulateToolBar(album?.albumTitle)
        val view = LayoutInflater.from(this)
                .inflate(R.layout.item_music_album_track_header, null)

        // Fills the header only for a non-null album. The header view is still added, and its
        // title comes from setSimulateToolBar either way.
        val headViewHolder = HeadViewHolder(view)
        if (album != null)
            headViewHolder.initView(album)

        musicAlbumTracksAdapter!!.addHeaderView(view)
    }

    override fun showTracks(tracks: MutableList<Track>) {

        musicAlbumTracksAdapter = MusicAlbumTracksAdapter(tracks)
        musicAlbumTracksRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        musicAlbumTracksRecyclerView.adapter = musicAlbumTracksAdapter
        musicAlbumTracksAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, _, position ->
            music_time_layout.visibility = View.VISIBLE
            val track = baseQuickAdapter.data[position] as Track
            // Derives the page from the tapped row with a page size of 20: position 45 gives 45 /
            // 20 + 1 = 3.
            mPresenter.sendMusicPlay(track.dataId.toInt(), position / 20 + 1, 20)
        }
        // Opens the player screen with the announcer nickname, the tapped position and a copy of
        // the loaded tracks, then also asks the presenter to play that track.
        musicAlbumTracksAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, _, position ->

            val bundle = Bundle()
            bundle.putString("go.home.EXTRA_MUSIC_PLAY_NICKNAME", nickName)
            bundle.putInt("go.home.EXTRA_MUSIC_PLAY_TRACK_POSITION", position)
            bundle.putParcelableArrayList("go.home.EXTRA_MUSIC_PLAY_TRACK_LIST",
                    ArrayList(tracks))
            navigator.navigateTo(this@MusicAlbumPlayActivity, MusicPlayActivity::class.java, bundle)

            val track = baseQuickAdapter.data[position] as Track
            mPresenter.sendMusicPlay(track.dataId.toInt(), position / 20 + 1, 20)
        }
        // Scrolling to the end asks the presenter for the next page. The presenter answers with
        // showTracksMore or showEndTracks.
        musicAlbumTracksAdapter!!.setOnLoadMoreListener({
            mPresenter.requestTracksMore()
        }, musicAlbumTracksRecyclerView)
    }

    override fun showEndTracks() {
        musicAlbumTracksAdapter!!.loadMoreEnd()
    }

    override fun showTracksMore(tracks: List<Track>) {
        musicAlbumTracksAdapter!!.addData(tracks)
        // Ends the current load-more cycle so the adapter can request the next page.
        musicAlbumTracksAdapter!!.loadMoreComplete()
    }

    override fun onPlayStart() {
        // Only sets the icon when the synthetic lookup finds the view.
        if (music_play_iv != null)
            music_play_iv.setImageResource(R.mipmap.btn_music_stop)
    }

    override fun onPlayStop() {

        if (music_play_iv != null)
            music_play_iv.setImageResource(R.mipmap.btn_music_play)
    }

    override fun showPauseMusic() {
        music_play_iv.setImageResource(R.mipmap.album_track_bottom_play_ic)
    }

    override fun showPlayMusic() {
        music_play_iv.setImageResource(R.mipmap.album_track_bottom_stop_ic)
    }

    override fun showProgress(currPos: Int, duration: Long) {
        // Position is turned into percent of duration: currPos 30000 of 120000 gives 30000 * 100 /
        // 120000 = 25.
        albumPlaySeekBar.progress = (currPos * 100 / duration).toInt()
        cur_play_time.text = NumberUtil.formatTime(currPos.toLong())
        duration_play_time.text = NumberUtil.formatTime(duration)
    }

    override fun showError(msg: String?) {
    }

    override fun thisContext(): Activity {
        return this
    }

    // Declared inner so that it can read mCategory and write nickName of the activity.
    inner class HeadViewHolder(var view: View) {

        fun initView(albumModel: Album) {

            // Loads the large cover with a crossfade and a blur of radius 25.
            Glide.with(thisContext())
                    .load(albumModel.coverUrlLarge)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
                    .into(view.findViewById<ImageView>(R.id.album_cover_iv))

            view.findViewById<TextView>(R.id.album_title_tv).text = albumModel.albumTitle

            // With no announcer, the announcer text and nickName are left untouched.
            if (albumModel.announcer != null) {
                view.findViewById<TextView>(R.id.announcer_tv).text =
                        String.format("主播：%s", albumModel.announcer.nickname)
                nickName = albumModel.announcer.nickname
            }

            // The play count is formatted through NumberUtil before being put after the label
            // prefix.
            view.findViewById<TextView>(R.id.play_count_tv).text =
                    String.format("播放量：%s", NumberUtil.twoDecimalOfTenThousandNumber(albumModel.playCount))

            view.findViewById<TextView>(R.id.album_category_tv).text =
                    String.format("分类：%s", mCategory)
        }
    }

}
