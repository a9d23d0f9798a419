/*
 * Pages through the albums of one music category, optionally narrowed to a tag. The category and
 * tag are set through the setters before getContactData, which resets the counters and loads page
 * 1. Each later requestAlbumList call loads the next page. albumPage is raised before the request
 * and lowered again if it fails, so a retry asks for the same page. albumTotalPage is replaced by
 * the total in each reply.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.repository.MusicDataRepository
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.presenter.contract.MusicAlbumMoreContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 某一分类（及标签）下的更多专辑，分页加载
 */
class MusicAlbumMorePresenter
@Inject
internal constructor(private val mMusicDataRepository: MusicDataRepository)
    : RxPresenter<MusicAlbumMoreContract.View>(), MusicAlbumMoreContract.Presenter {

    // Set by the activity before getContactData; the album requests need its id.
    private var musicCategoryModel: MusicCategoryModel? = null
    // A null or empty tag lists the whole category.
    private var tagName: String? = null
    // albumPage is the last page requested and albumTotalPage is the total from the server.
    private var albumPage: Int = 0
    // Starting at 1 lets the first request pass the end check before any total is known.
    private var albumTotalPage: Int = 1

    fun getMusicCategoryModel(): MusicCategoryModel? = musicCategoryModel

    fun setMusicCategoryModel(musicCategoryModel: MusicCategoryModel?) {
        this.musicCategoryModel = musicCategoryModel
    }

    fun getTagName(): String? = tagName

    fun setTagName(tagName: String?) {
        this.tagName = tagName
    }

    override fun getContactData() {
        mView.showContentView()
        albumPage = 0
        albumTotalPage = 1
        requestAlbumList()
    }

    /**
     * 请求下一页专辑；第 1 页替换列表，之后的页追加，超过总页数时告知已到底。
     */
    fun requestAlbumList() {
        // Without a category nothing is requested and the page counter is left as it was.
        val categoryModel = musicCategoryModel ?: return
        // Example: with a total of 3, pages 1 to 3 load. The fourth call makes albumPage 4, which
        // is above 3, so the view is told the list has ended and no request is sent.
        albumPage++
        if (albumPage > albumTotalPage) {
            mView.showEndAlbumList()
            return
        }
        addDisposable(mMusicDataRepository.requestAlbumList(categoryModel.id.toInt(), tagName, albumPage)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Each reply's total replaces the previous one, so the next end check uses the
                    // newest count.
                    albumTotalPage = it.totalPage
                    // albumPage is read when the reply arrives, so page 1 replaces the list and
                    // any later page is appended.
                    if (albumPage == 1) {
                        mView.showAlbumsView(it.albums)
                    } else {
                        mView.showAlbumsMoreView(it.albums)
                    }
                }
                .doOnError { albumPage--; if (albumPage > 0) mView.showAlbumsMoreView(ArrayList()) }
                .subscribeWith(NetDisposable()))
    }
}
