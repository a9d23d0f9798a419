/*
 * Runs a music screen. On getContactData it listens to the socket's music stream, loads the
 * category list and shows content. Socket messages that carry the sync markers are stripped to
 * JSON, parsed and pushed to the view as the current music status. Every request is chained
 * through RxUtil's scheduler helper, subscribed with NetDisposable and registered via
 * addDisposable. Results reach the view only from doOnNext side effects, and the album methods cut
 * lists to fixed sizes before wrapping them in AlbumModel.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.music.MusicCurInformationBean
import com.zaltarix.data.bean.music.MusicSynchronizationBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.MusicDataRepository
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.mapper.MusicModelMapper
import com.zaltarix.model.music.AlbumModel
import com.zaltarix.presenter.contract.MusicContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.MusicUtil
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.ximalaya.ting.android.opensdk.model.album.AlbumList
import javax.inject.Inject

class MusicPresenter
@Inject
internal constructor(private val mRetrofitHelper: RetrofitHelper,
                     private val mMusicDataRepository: MusicDataRepository,
                     private val mMusicModelMapper: MusicModelMapper,
                     private val mSocketHelper: HJLSocket)
    : RxPresenter<MusicContract.View>(), MusicContract.Presenter {

    // The socket subscription starts before the category request. showContentView runs at once,
    // without waiting for either stream to emit.
    override fun getContactData() {
        initSocket()
        requestCategoryList()
        mView.showContentView()
    }

    fun initSocket() {
        // musicObservableOut must already be set on the socket helper; the !! throws when it is
        // null.
        addDisposable(mSocketHelper.musicObservableOut!!
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Messages without both markers pass through and leave the view untouched.
                    if (it.contains("syncMusic") && it.contains("CUR_MUSIC_INFORMATION:")) {
                        Logger.e(" ********************" + it)
                        var json = it
                        // Both markers are removed wherever they appear. For example,
                        // "syncMusicCUR_MUSIC_INFORMATION:{...}" becomes "{...}", which is then
                        // parsed as MusicCurInformationBean.
                        json = json.replace("syncMusic", "")
                        json = json.replace("CUR_MUSIC_INFORMATION:", "")
                        val bean = GsonUntil<MusicCurInformationBean>().jsonToObject(json, MusicCurInformationBean::class.java)
                        mView.showMusicStatusView(bean)
                    }
                }
                .subscribeWith(NetDisposable()))
    }

    fun requestInquireMusic() {
        // If the current house has no padMac, nothing is sent and the built bean is discarded.
        val bean = MusicSynchronizationBean(MusicUtil.INQUIRE_TRACK)
        if (AndroidApplication.getLoginModel().curHouseModel.padMac == null) {
            return
        }
        // padMac is read from the login model a second time here, after the null check above.
        addDisposable(mRetrofitHelper
                .requestMusic(Gson().toJson(bean), AndroidApplication.getLoginModel().curHouseModel.padMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable()))
    }

    // The repository's category response is turned into view models by MusicModelMapper before
    // showMusicCategories receives it.
    fun requestCategoryList() {
        addDisposable(mMusicDataRepository.requestCategoryList()
                .compose(RxUtil.rxSchedulerHelper())
                .map { mMusicModelMapper.transforms(it) }
                .doOnNext { mView.showMusicCategories(it) }
                .subscribeWith(NetDisposable()))
    }

    // Only the tagList of the response is handed to the view.
    fun requestTags(tagId: Int) {
        addDisposable(mMusicDataRepository.requestTags(tagId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { mView.showMusicCategoryTags(it.tagList) }
                .subscribeWith(NetDisposable()))
    }

    fun requestAlbumList(id: Int, tagName: String, albumPage: Int) {
        addDisposable(mMusicDataRepository.requestAlbumList(id, tagName, albumPage)
                .compose(RxUtil.rxSchedulerHelper())
                .map { albumList: AlbumList ->
                    var albumList = albumList.albums.subList(0, minOf(7, albumList.albums.size))
                    // Keeps at most the first seven albums. Real
                    // albums get type 0, and a trailing "more" entry of type 1 is added, giving
                    // at most eight items.
                    var albumModelList : ArrayList<AlbumModel> = ArrayList()
                    // For example, 10 albums give seven type-0 entries plus the "more" entry,
                    // eight in all. An empty album list yields only the "more" entry.
                    for (i in albumList) {
                        albumModelList.add(AlbumModel(i, 0))
                    }
                    // trailing "more" entry
                    albumModelList.add(AlbumModel(null, 1))
                    // The lambda's last expression is the mapped value passed on to doOnNext.
                    albumModelList
                }
                .doOnNext {
                    mView.showAlbumsView(it)
                }
                .subscribeWith(NetDisposable()))
    }

    /**
     * 一级分类的推荐专辑数据
     */
    fun requestCategoryRecommendAlbums(id: Int) {
        // Only the first recommendation group of the response is used.
        addDisposable(mMusicDataRepository.requestCategoryRecommendAlbums(id)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // A null or empty response returns early, so the view keeps whatever it showed
                    // before.
                    if (it == null || it.isEmpty()) {
                        return@doOnNext
                    }
                    val album = it[0]
                    // Shows at most the first four albums of the first recommendation group.
                    val albumList = album.albumList.subList(0, minOf(4, album.albumList.size))
                    var albumModelList : ArrayList<AlbumModel> = ArrayList()
                    // For example, a group of six albums yields four type-0 AlbumModel entries,
                    // with no trailing "more" entry here.
                    for (i in albumList) {
                        albumModelList.add(AlbumModel(i, 0))
                    }
                    mView.showMusicCategoryRecommend(albumModelList)
                }
                .subscribeWith(NetDisposable()))
    }

}
