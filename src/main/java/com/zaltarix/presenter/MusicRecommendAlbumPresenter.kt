/*
 * Loads recommended albums, tags and paged album lists for one music category. The caller sets
 * musicCategoryModel, and tagName for album pages, before requesting. albumPage and albumTotalPage
 * hold the paging state. requestAlbumList advances the page, stops past the known total, shows
 * page 1 as a fresh list and appends later pages. A failed page rolls the counter back so the next
 * call retries it.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.repository.MusicDataRepository
import com.zaltarix.mapper.MusicModelMapper
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.presenter.contract.MusicRecommendAlbumContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.ximalaya.ting.android.opensdk.model.tag.Tag
import javax.inject.Inject

/**
 * 音乐推荐专辑
 */
class MusicRecommendAlbumPresenter
@Inject
internal constructor(private val mMusicDataRepository: MusicDataRepository,
                     private val mMusicModelMapper: MusicModelMapper)
    : RxPresenter<MusicRecommendAlbumContract.View>(), MusicRecommendAlbumContract.Presenter {

    // requestTags and requestAlbumList dereference this with !! and throw if it is unset.
    // requestCategoryRecommendAlbums silently returns instead.
    var musicCategoryModel: MusicCategoryModel? = null
    var tagName: String? = null
    // Holds the last page requested, where 0 means none. albumTotalPage starts at 1 so that the
    // first page request is allowed.
    private var albumPage: Int = 0
    private var albumTotalPage: Int = 1

    override fun getContactData() {
        requestCategoryRecommendAlbums()
        requestTags()
    }

    /**
     * 一级分类的推荐专辑数据
     */
    fun requestCategoryRecommendAlbums() {
        // Paging is reset even when the early return below fires.
        albumPage = 0
        albumTotalPage = 1

        musicCategoryModel?: return
        addDisposable(mMusicDataRepository.requestCategoryRecommendAlbums(musicCategoryModel!!.id.toInt())
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showMusicCategoryRecommend(mMusicModelMapper.transformsToAlbumModelSectionComplete(it))
                }
                .subscribeWith(NetDisposable()))
    }

    private fun requestTags() {

        addDisposable(mMusicDataRepository.requestTags(musicCategoryModel!!.id.toInt())
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val recommendTag = Tag()
                    recommendTag.setTagName("推荐")
                    // A locally made "推荐" tag is put at index 0, ahead of the server's tags.
                    // tagList must be non-null.
                    it.tagList!!.add(0, recommendTag)
                    mView.showMusicCategoryTags(it.tagList!!)
                }
                .subscribeWith(NetDisposable()))
    }

    fun requestAlbumList() {
        // For example, with totalPage 3, once page 3 has loaded the next call raises albumPage to
        // 4, which is greater than 3, so showEndAlbumList fires. The counter stays at 4 until a
        // reset.
        albumPage++
        if (albumPage > albumTotalPage) {
            mView.showEndAlbumList()
            return
        }
        addDisposable(mMusicDataRepository.requestAlbumList(musicCategoryModel!!.id.toInt(), tagName, albumPage)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    Logger.json(Gson().toJson(it))
                    // The total is refreshed from every response, so the end check uses the latest
                    // server value.
                    albumTotalPage = it.totalPage
                    if (albumPage == 1) {
                        mView.showAlbumsView(it.albums)
                        return@doOnNext
                    }
                    mView.showAlbumsMoreView(it.albums)
                }
                .doOnError { albumPage--; if (albumPage > 0) mView.showAlbumsMoreView(ArrayList()) }
                .subscribeWith(NetDisposable()))
    }

    // Clears paging exactly as requestCategoryRecommendAlbums does, without issuing a request.
    fun resetMore() {
        albumPage = 0
        albumTotalPage = 1
    }
}
