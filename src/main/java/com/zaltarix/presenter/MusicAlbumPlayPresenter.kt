/*
 * Drives an album playback screen: it loads paged track lists for an album from the music
 * repository into the view, sends playback commands as JSON to the device identified by the
 * current house's padMac, and listens on a socket stream for sync messages. mPageStart and
 * mTotalPage hold the paging state shared by both track loaders and requestTracksMore. albumModel
 * must be set, either from outside or by requestTracks(albumId, page), before playing a track or
 * handling socket messages. The socket subscription lives in its own CompositeDisposable, so
 * unSocketSubscribe can drop it without touching the presenter's other disposables.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.music.MusicSynchronizationBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.MusicDataRepository
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.presenter.contract.MusicAlbumPlayContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.MusicUtil
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.ximalaya.ting.android.opensdk.model.album.Album

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class MusicAlbumPlayPresenter @Inject constructor(
        private val retrofitHelper: RetrofitHelper,
        private val musicDataRepository: MusicDataRepository,
        private val socketHelper: HJLSocket) : RxPresenter<MusicAlbumPlayContract.View>(), MusicAlbumPlayContract.Presenter {
    /**
     * Album whose tracks are shown. It is replaced when a sync message names another album, and
     * while it is null requestTracks() and requestTracksMore() do nothing.
     */
    var albumModel: Album? = null
    /**
     * One-based page most recently requested. requestTracksMore advances it and steps it back on a
     * failed request.
     */
    private var mPageStart = 1
    /**
     * Total page count from the last loaded response, used as the upper bound for paging.
     */
    private var mTotalPage = 1
    /**
     * Created lazily by addSocketSubscribe.
     */
    private var socketCompositeSubscription: CompositeDisposable? = null

    /**
     * Shows the content view, then loads page mPageStart of albumModel.
     */
    override fun getContactData() {
        mView.showContentView()
        requestTracks()
    }

    /**
     * Records totalPage from the response, then pushes the tracks and the unchanged albumModel to
     * the view.
     */
    fun requestTracks() {
        albumModel?.let {
            addDisposable(musicDataRepository.requestTracks(it.id.toInt(), mPageStart)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext { mTotalPage = it.totalPage;mView.showTracks(it.tracks);mView.showAlbumInformation(albumModel) }
                    .subscribeWith(NetDisposable()))
        }
    }

    /**
     * Builds an Album from the response: title and id come from the response, while announcer and
     * cover are taken from its first track. It then makes that Album the current albumModel and
     * sets mPageStart to page, so later paging continues from there.
     */
    fun requestTracks(albumId: Int, page: Int) {
        addDisposable(musicDataRepository.requestTracks(albumId, page)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mTotalPage = it.totalPage
                    mView.showTracks(it.tracks)
                    val album = Album()
                    album.albumTitle = it.albumTitle
                    album.announcer = it.tracks[0].announcer
                    album.id = it.albumId
                    album.coverUrlLarge = it.tracks[0].album.coverUrlLarge
                    mView.showAlbumInformation(album)
                    albumModel = album
                    mPageStart = page
                }
                .subscribeWith(NetDisposable()))
    }

    /**
     * Example: with mPageStart 2 and mTotalPage 3, this requests page 3. A further call makes
     * mPageStart 4, which is greater than 3, so the view is told the list has ended.
     */
    fun requestTracksMore() {
        albumModel?.apply {
            mPageStart++
            when (mPageStart > mTotalPage) {
                true -> mView.showEndTracks()
                // On failure the counter is stepped back and the view gets an empty list.
                false ->
                    addDisposable(musicDataRepository.requestTracks(this.id.toInt(), mPageStart)
                            .compose(RxUtil.rxSchedulerHelper())
                            .doOnNext {
                                mView.showTracksMore(it.tracks)
                            }
                            .doOnError { mPageStart--; mView.showTracksMore(ArrayList()) }
                            .subscribeWith(NetDisposable()))
            }
        }
    }

    /**
     * Sends PLAY_TRACK_FIRST with the track id, the current album id and the paging values. It
     * requires albumModel to be non-null.
     */
    fun sendMusicPlay(trackId: Int, page: Int, pageSize: Int) {
        albumModel.apply {
            val musicSynchronizationBean = MusicSynchronizationBean(trackId, this!!.id.toInt(), page, pageSize)
            musicSynchronizationBean.commandValue = MusicUtil.PLAY_TRACK_FIRST
            retrofitHelper.requestMusic(Gson().toJson(musicSynchronizationBean), AndroidApplication.getLoginModel().curHouseModel.padMac)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(NetDisposable())
        }
    }

    /**
     * Sends a NEXT_TRACK command to the current house's device.
     */
    fun sendMusicNext() {
        val musicSynchronizationBean = MusicSynchronizationBean(MusicUtil.NEXT_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicSynchronizationBean), AndroidApplication.getLoginModel().curHouseModel.padMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    /**
     * Sends a PRE_TRACK command to the current house's device.
     */
    fun sendMusicPre() {
        val musicSynchronizationBean = MusicSynchronizationBean(MusicUtil.PRE_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicSynchronizationBean), AndroidApplication.getLoginModel().curHouseModel.padMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    /**
     * The same PAUSE_TRACK command serves both play and pause.
     */
    fun sendMusicPlayAndPause() {
        val musicSynchronizationBean = MusicSynchronizationBean(MusicUtil.PAUSE_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicSynchronizationBean), AndroidApplication.getLoginModel().curHouseModel.padMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    fun sendMusicDrag(percent: Int, isUpdateProgress: Boolean) {
        // Dragging reuses the play/pause command and adds the progress fields.
        val musicSynchronizationBean = MusicSynchronizationBean(MusicUtil.PAUSE_TRACK)
        // percent goes into playProgress and isUpdateProgress into updateProgress.
        musicSynchronizationBean.playProgress = percent
        musicSynchronizationBean.updateProgress = isUpdateProgress
        retrofitHelper.requestMusic(Gson().toJson(musicSynchronizationBean), AndroidApplication.getLoginModel().curHouseModel.padMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    /**
     * Kept so that unSocketSubscribe can remove this specific subscription.
     */
    var musicDisposable: Disposable? = null
    fun initSocket() {
        // Socket text is filtered, the syncMusic marker is stripped, and the rest is parsed as
        // JSON into MusicSynchronizationBean.
        musicDisposable = socketHelper.musicObservableOut?.compose(RxUtil.rxSchedulerHelper())
                // Keep music sync messages, skip those carrying current track information
                ?.filter { it.contains("syncMusic") && !it.contains("CUR_MUSIC_INFORMATION:") }
                ?.map {
                    val s = it.replace("syncMusic", "")
                    GsonUntil<Any>().jsonToObject(s, MusicSynchronizationBean::class.java) as MusicSynchronizationBean
                }
                ?.doOnNext {
                    when {
                        // Status 1001 switches the view to its pause display, and 1002, 1003 and
                        // 1004 switch it to its play display. Any other value leaves the view
                        // unchanged.
                        it.playStatus == 1001 -> mView.showPauseMusic()
                        it.playStatus == 1004 || it.playStatus == 1002 || it.playStatus == 1003 -> mView.showPlayMusic()
                    }
                    if (it.updateProgress) {
                        mView.showProgress(it.currPos, it.duration)
                    }
                    // A reload happens only for non-zero trackId, albumId and page on an album
                    // other than albumModel. For example, albumId 7 and page 2 while albumModel.id
                    // is 5 loads page 2 of album 7.
                    if (it.trackId != 0 && it.albumId != 0 && it.page != 0 && it.albumId.toLong() != albumModel!!.id) {
                        requestTracks(it.albumId, it.page)
                    }
                }
                ?.subscribeWith(NetDisposable())!!
        addSocketSubscribe(musicDisposable!!)
    }

    /**
     * Creates the composite on its first use, then adds the subscription to it.
     */
    private fun addSocketSubscribe(subscription: Disposable) {
        if (socketCompositeSubscription == null) {
            socketCompositeSubscription = CompositeDisposable()
        }
        socketCompositeSubscription!!.add(subscription)
    }

    /**
     * CompositeDisposable.remove also disposes the subscription. Nothing happens if initSocket
     * never ran.
     */
    fun unSocketSubscribe() {
        socketCompositeSubscription?.run {
            if (musicDisposable != null) {
                remove(musicDisposable!!)
            }
        }
    }
}
