/*
 * Presenter for a remote music player. It loads album tracks from the repository so the view can
 * show the current track. It sends play, next, previous, pause and seek commands over HTTP to the
 * current house's pad MAC. It also listens to a socket stream of sync messages and updates the
 * view from them. Callers set tracks, position, albumId, albumPage and trackId before calling
 * getContactData, albumEnterType or sendMusicPlay. The socket subscription is kept apart from the
 * request disposables, so initSocket must run before unSocketSubscribe.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.music.MusicSynchronizationBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.MusicDataRepository
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.presenter.contract.MusicPlayContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.MusicUtil
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.model.track.TrackList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MusicPlayPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper, private val musicDataRepository: MusicDataRepository,
            private val socketHelper: HJLSocket) : RxPresenter<MusicPlayContract.View>(), MusicPlayContract.Presenter {

    // Set from outside or replaced by requestTracks when a loaded page contains trackId; position
    // indexes into it.
    var tracks: List<Track>? = null
    var position = 0
    var albumId: Int = 0
    private var curTrack: Track? = null
    // Compared against each loaded track's dataId to pick the track to display.
    var trackId: Long = 0
    var albumPage: Int = 0
    var subscription: Disposable? = null
    // Created lazily on the first addSocketDisposable and holds only the socket subscription, so
    // it can be removed without touching request subscriptions.
    private var socketCompositeDisposable: CompositeDisposable? = null

    public override fun getContactData() {
        requestTracks()
    }

    // Uses the already-held list with no network call and does nothing when tracks is null;
    // position must lie within the list.
    public fun albumEnterType() {
        if (tracks != null) {
            curTrack = tracks!![position]
            mView.showContentView()
            mView.showCurrentTrackInformation(curTrack!!)
        }
    }


    // Loads page albumPage of albumId and scans it for dataId == trackId. Only a match stores the
    // page as tracks. The second step dereferences curTrack, so it relies on a match in this page
    // or on a track set earlier.
    private fun requestTracks() {
        val d = musicDataRepository.requestTracks(albumId, albumPage)
                .compose<TrackList>(RxUtil.rxSchedulerHelper())
                .doOnNext{for (track in it.tracks){
                    if(track.dataId == trackId){
                        curTrack = track
                        tracks = it.tracks
                    }
                }}
                .doOnNext {
                    mView.showContentView()
                    mView.showCurrentTrackInformation(curTrack!!)
                }
                .subscribeWith(NetDisposable<TrackList>())
        addDisposable(d)
    }


    // Sends the track at position with its dataId and album id narrowed to Int, plus the index
    // itself. For example, position 3 sends the fourth track's ids and 3.
    public fun sendMusicPlay() {
        val musicModel = MusicSynchronizationBean(tracks!![position].dataId.toInt()
                , tracks!![position].album.albumId.toInt(), position, 0)
        musicModel.commandValue = MusicUtil.PLAY_TRACK_FIRST
        // The target is the current house's pad, whose MAC must be non-null.
        retrofitHelper.requestMusic(Gson().toJson(musicModel), AndroidApplication.getLoginModel().curHouseModel.padMac!!).compose(RxUtil.rxSchedulerHelper())
                .doOnNext {  }
                .subscribe(NetDisposable())
    }

    public fun sendMusicNext() {
        // command: next track
        val musicModel = MusicSynchronizationBean(MusicUtil.NEXT_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicModel), AndroidApplication.getLoginModel().curHouseModel.padMac!!).compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    public fun sendMusicPre() {
        // command: previous track
        val musicModel = MusicSynchronizationBean(MusicUtil.PRE_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicModel), AndroidApplication.getLoginModel().curHouseModel.padMac!!).compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    public fun sendMusicPlayAndPause() {
        // command: toggle play / pause
        val musicModel = MusicSynchronizationBean(MusicUtil.PAUSE_TRACK)
        retrofitHelper.requestMusic(Gson().toJson(musicModel), AndroidApplication.getLoginModel().curHouseModel.padMac!!).compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    // Seeking reuses the pause command and is told apart only by the playProgress and
    // updateProgress fields.
    public fun sendMusicDrag(percent: Int, isUpdateProgress: Boolean) {
        val musicModel = MusicSynchronizationBean(MusicUtil.PAUSE_TRACK)
        musicModel.playProgress = percent
        musicModel.updateProgress = isUpdateProgress
        retrofitHelper.requestMusic(Gson().toJson(musicModel), AndroidApplication.getLoginModel().curHouseModel.padMac!!).compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    // Keeps messages containing "syncMusic" but not "CUR_MUSIC_INFORMATION:". It strips the
    // marker, logs the message and parses the rest as a MusicSynchronizationBean.
    public fun initSocket() {
        subscription = socketHelper.musicObservableOut
                ?.compose(RxUtil.rxSchedulerHelper())
                ?.filter { it.contains("syncMusic") && !it.contains("CUR_MUSIC_INFORMATION:") }
                ?.map { Logger.e("音乐track  $it") ; it.replace("syncMusic", "")}
                ?.map { GsonUntil<MusicSynchronizationBean>().jsonToObject(it, MusicSynchronizationBean::class.java) as MusicSynchronizationBean }
                ?.doOnNext {
                    // Two status codes switch the play or pause display; the other two reload the
                    // track by album and track id.
                    if (it.playStatus == 1001) {
                        mView.showPauseMusic()
                    } else if (it.playStatus == 1004) {
                        mView.showPlayMusic()
                    } else if (it.playStatus == 1002) {
                        requestTracks(it.albumId, it.trackId)
                    } else if (it.playStatus == 1003) {
                        requestTracks(it.albumId, it.trackId)
                    }
                    // Progress is shown only when the message flags it, using currPos and
                    // duration.
                    if (it.updateProgress) {
                        mView.showProgress(it.currPos, it.duration)
                    }

                    // Any message with nonzero trackId, albumId and page also reloads, so a
                    // message with a reload status can trigger two requests.
                    if (it.trackId != 0 && it.albumId != 0 && it.page != 0) {
                        requestTracks(it.albumId, it.trackId)
                    }
                }
                ?.subscribeWith(NetDisposable<MusicSynchronizationBean>())

        // Requires musicObservableOut to be non-null.
        addSocketDisposable(subscription!!)
    }

    private fun addSocketDisposable(subscription: Disposable) {
        if (socketCompositeDisposable == null) {
            socketCompositeDisposable = CompositeDisposable()
        }
        socketCompositeDisposable!!.add(subscription)
    }

    // CompositeDisposable.remove also disposes the socket subscription; subscription must already
    // be set by initSocket.
    fun unSocketSubscribe() {
        if (socketCompositeDisposable != null) {
            socketCompositeDisposable!!.remove(subscription!!)
        }
    }

    // Fetches the last-play list and shows the entry whose dataId equals trackId, switching the
    // view to playing. With no match, the view is left unchanged.
    private fun requestTracks(albumID: Int, trackId:Int) {
        val d = musicDataRepository.requestLastPlayTrackList(albumID, trackId)
                .compose<LastPlayTrackList>(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    for (i in 0 until it.tracks.size) {
                        if ((it.tracks[i] as Track).dataId == trackId.toLong()) {
                            mView.showCurrentTrackInformation(it.tracks[i] as Track)
                            mView.showPlayMusic()
                        }
                    }
                }
                .subscribeWith(NetDisposable<LastPlayTrackList>())
        addDisposable(d)
    }

}
