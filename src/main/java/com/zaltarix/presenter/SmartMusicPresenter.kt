/*
 * Backs the music screen by combining one socket stream with several catalogue requests.
 * getContactData subscribes to the socket's music messages, starts loading the category list and
 * shows the content view. Socket messages that carry current-track information are parsed and
 * handed to the view. The tag, album and recommendation requests each fetch from
 * MusicDataRepository, reshape the result into view models and pass it to a matching view method.
 * requestInquireMusic posts a track inquiry over HTTP to the current house's pad MAC.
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
import com.zaltarix.presenter.contract.SmartMusicContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.MusicUtil
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.ximalaya.ting.android.opensdk.model.album.AlbumList
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbums
import com.ximalaya.ting.android.opensdk.model.tag.Tag
import com.ximalaya.ting.android.opensdk.model.tag.TagList
import javax.inject.Inject

class SmartMusicPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper,
                                              private val musicDataRepository: MusicDataRepository,
                                              private val musicModelMapper: MusicModelMapper,
                                              private val socketHelper: HJLSocket) :
        RxPresenter<SmartMusicContract.View>(),
        SmartMusicContract.Presenter {

    override fun getContactData() {
        // The socket subscription is set up before the category request, so music messages are
        // handled from the moment the screen loads.
        initSocket()
        requestCategoryList()
        mView.showContentView()
    }

    fun initSocket() {
        val mSocketHelperObservable = socketHelper.musicObservableOut
        // If musicObservableOut is null, the ?. yields null and the !! throws
        // NullPointerException, so the socket must expose its stream before getContactData runs.
        mSocketHelperObservable?.compose(RxUtil.rxSchedulerHelper())!!
                .doOnNext {
                    // A message must contain both markers. Both are stripped wherever they appear
                    // and the remainder is parsed as JSON, so
                    // "syncMusicCUR_MUSIC_INFORMATION:{...}" becomes "{...}".
                    if (it.contains("syncMusic") && it.contains("CUR_MUSIC_INFORMATION:")) {
                        val json = it.replace("syncMusic", "")
                                .replace("CUR_MUSIC_INFORMATION:", "")
                        val curInformation = GsonUntil<MusicCurInformationBean>().jsonToObject(json, MusicCurInformationBean::class.java)
                        // Nothing is shown unless jsonToObject actually yields a
                        // MusicCurInformationBean.
                        (curInformation as? MusicCurInformationBean)?.let { bean -> mView.showMusicStatusView(bean) }
                    }
                }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it) }
    }

    fun requestInquireMusic() {
        val bean = MusicSynchronizationBean(MusicUtil.INQUIRE_TRACK)
        // The bean is built first, but without a pad MAC the method returns without sending
        // anything.
        if (AndroidApplication.getLoginModel().curHouseModel.padMac == null)
            return
        // Unlike the other requests here, this subscription is not passed to addDisposable.
        retrofitHelper.requestMusic(
                Gson().toJson(bean),
                AndroidApplication.getLoginModel().curHouseModel.padMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(NetDisposable())
    }

    /**
     * Each emission is converted by musicModelMapper.transforms before it reaches the view.
     */
    private fun requestCategoryList() {
        musicDataRepository.requestCategoryList()
                .compose(RxUtil.rxSchedulerHelper())
                .map(musicModelMapper::transforms)
                .doOnNext { musicCategories -> mView.showMusicCategories(musicCategories) }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it) }
    }

    //gets the tags under a category
    fun requestTags(tagId: Int) {
        musicDataRepository.requestTags(tagId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { tagList: TagList ->
                    val tags: List<Tag>? = tagList.getTagList()
                    // getTagList must return a non-null list, otherwise the !! throws inside
                    // doOnNext.
                    mView.showMusicCategoryTags(tags!!)
                }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it)}
    }

    //Get the albums of a tag under the category
    fun requestAlbumList(id: Int, tagName: String, albumPage: Int) {
        // id, tagName and albumPage are passed to the repository unchanged, and each call emits
        // one page that replaces what the view shows.
        musicDataRepository.requestAlbumList(id, tagName, albumPage)
                .compose(RxUtil.rxSchedulerHelper())
                .map { albumList: AlbumList? ->
                    val albumsList = albumList?.getAlbums()
                    val albumModelList = ArrayList<AlbumModel>()
                    // A null AlbumList, or a null album list inside it, makes the !! throw.
                    for (album in albumsList!!) {
                        albumModelList.add(AlbumModel(album, 0))
                    }
                    // After the real albums, each tagged 0, one entry with a null album and type 1
                    // is always appended. Three albums therefore yield four models, and an empty
                    // page yields only that one entry.
                    albumModelList.add(AlbumModel(null, 1))
                    return@map albumModelList
                }
                .doOnNext { albumModelList: ArrayList<AlbumModel> ->
                    mView.showAlbumsView(albumModelList)
                }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it)}
    }

    //get category recommended albums
    fun requestCategoryRecommendAlbums(id: Int) {
        musicDataRepository.requestCategoryRecommendAlbums(id)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { categoryRecommendAlbums: List<CategoryRecommendAlbums>? ->
                    if (categoryRecommendAlbums != null && !categoryRecommendAlbums.isEmpty()) {
                        // Only the first recommendation group is used, and any further groups are
                        // ignored.
                        val allAlbums = categoryRecommendAlbums[0].albumList
                        // The list is capped at four. Ten albums give the first four, two give
                        // both, and zero give an empty list that is still passed to the view.
                        val albumsList = allAlbums.subList(0, minOf(4, allAlbums.size))
                        val albumModelList = ArrayList<AlbumModel>()
                        for (item in albumsList!!) {
                            albumModelList.add(AlbumModel(item, 0))
                        }
                        mView.showMusicCategoryRecommend(albumModelList)
                    }
                }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it)}
    }
}
