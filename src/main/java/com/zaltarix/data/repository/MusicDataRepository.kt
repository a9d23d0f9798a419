/*
 * Fetches category, album, track, tag and play-history data from the Ximalaya open SDK and exposes
 * each request as an RxJava Observable. Every method fills a HashMap of string parameters and
 * wraps a CommonRequest call in Observable.create. Because of that, the network call starts only
 * when something subscribes, and it runs again for each new subscriber. The callback's onSuccess
 * passes a non-null result to onNext and otherwise fails the stream, while onError keeps only the
 * SDK's message and drops its numeric code. Only the category list is turned into domain models,
 * through the injected mapper; the other methods return SDK types directly.
 */
package com.zaltarix.data.repository

import android.text.TextUtils
import com.zaltarix.data.mapper.MusicDataMapper
import com.zaltarix.domain.model.music.MusicCategory
import com.zaltarix.domain.repository.MusicRepository
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.album.AlbumList
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbums
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbumsList
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums
import com.ximalaya.ting.android.opensdk.model.category.CategoryList
import com.ximalaya.ting.android.opensdk.model.tag.TagList
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList
import com.ximalaya.ting.android.opensdk.model.track.TrackList
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Only requestCategoryList carries override, so it is the sole MusicRepository member here. The
 * other request methods belong to this class alone, and callers must hold the concrete type to use
 * them.
 */
class MusicDataRepository @Inject constructor(private val musicDataMapper: MusicDataMapper) : MusicRepository {

    /**
     * Requests all categories with an empty parameter map. musicDataMapper.transforms then runs on
     * each emitted CategoryList before subscribers see it, turning it into domain MusicCategory
     * objects.
     */
    override fun requestCategoryList(): Observable<List<MusicCategory>> {
        return Observable.create<CategoryList> {
            emitter ->
            run {
                CommonRequest.getCategories(HashMap(), object : IDataCallBack<CategoryList>{
                    override fun onSuccess(categoryList : CategoryList?) {
                        if (categoryList != null){
                            // Only onNext is called here, never onComplete, so a subscriber sees
                            // one item or one error; operators that wait for completion do not
                            // finish on this stream.
                            emitter.onNext(categoryList)
                        }else{
                            emitter.onError(Exception("没有获取到分类数据"))
                        }
                    }

                    // The numeric code is discarded; the subscriber receives only the message
                    // wrapped in a plain Exception.
                    override fun onError(code : Int, message : String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }.map { musicDataMapper.transforms(it) }
    }

    /**
     * Emits the grouped recommendation lists of one category, unwrapping the SDK response object
     * into its categoryRecommendAlbumses list.
     */
    fun requestCategoryRecommendAlbums(categoryId : Int) : Observable<List<CategoryRecommendAlbums>>{
        val DISPLAY_COUNT = 7
        // The map is built once per method call and captured by the lambda, so resubscribing to
        // the same returned Observable resends identical parameters.
        val map = HashMap<String, String>()
        map["category_id"] = categoryId.toString()
        map["display_count"] = DISPLAY_COUNT.toString()
        return Observable.create<CategoryRecommendAlbumsList> {
            emitter ->
            run {
                CommonRequest.getCategoryRecommendAlbums(map, object : IDataCallBack<CategoryRecommendAlbumsList>{
                    override fun onSuccess(recommendAlbumsList : CategoryRecommendAlbumsList?) {
                        if (recommendAlbumsList != null){
                            emitter.onNext(recommendAlbumsList)
                        }else{
                            emitter.onError(Exception("没有获取到分类推荐数据"))
                        }
                    }

                    override fun onError(code : Int, message : String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }.map { it.categoryRecommendAlbumses }
    }

    @JvmOverloads
    fun requestTracks(albumId: Int,
                      page: Int,
                      pageSize: Int = 20) : Observable<TrackList>{
        val map = HashMap<String,String>()
        map["album_id"] = albumId.toString()
        // The sort value is fixed, so callers of this method cannot ask for descending order.
        map["sort"] = "asc"
        map["page"] = page.toString()
        // A pageSize of zero or below leaves the count parameter out instead of sending it; for
        // example, requestTracks(5, 1, 0) sends only album_id, sort and page.
        if (pageSize > 0) {
            map["count"] = pageSize.toString()
        }
        return Observable.create<TrackList> { emitter ->
            run {
                CommonRequest.getTracks(map, object : IDataCallBack<TrackList> {
                    override fun onSuccess(trackList: TrackList?) {
                        if (trackList != null) {
                            emitter.onNext(trackList)
                        } else {
                            emitter.onError(Exception("没有获取到专辑音频数据"))
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }

    }

    /**
     * Emits the relativeAlbumList inside the response rather than the RelativeAlbums wrapper.
     */
    fun requestRelativeAlbums(albumId: Int) : Observable<List<Album>>{
        val map = HashMap<String,String>()
        map["albumId"] = albumId.toString()
        // As in the other requests, a null result or a null album list is turned into an error.
        return Observable.create<List<Album>> { subscriber ->
            run {
                CommonRequest.getRelativeAlbums(map,object : IDataCallBack<RelativeAlbums>{
                    override fun onSuccess(relativeAlbums : RelativeAlbums?) {
                        val albumList = relativeAlbums?.relativeAlbumList
                        if (albumList != null) {
                            subscriber.onNext(albumList)
                        } else {
                            subscriber.onError(Exception("没有获取到相关专辑数据"))
                        }
                    }

                    override fun onError(code : Int, message : String) {
                        subscriber.onError(Exception(message))
                    }
                })
            }
        }
    }

    /**
     * Fetches one page of albums in a category, optionally narrowed to a tag.
     */
    fun requestAlbumList(categoryId: Int,
                         tagName: String?,
                         page: Int) : Observable<AlbumList>{
        val map = HashMap<String, String>()
        map["category_id"] = categoryId.toString()
        map["calc_dimension"] = "1"
        // TextUtils.isEmpty is true for both null and an empty string, so the !! below is reached
        // only with a non-empty tag; otherwise tag_name is left out of the request.
        if (!TextUtils.isEmpty(tagName)){
            map["tag_name"] = tagName!!
        }
        map["page"] = page.toString()
        return Observable.create<AlbumList> { emitter ->
            run {
                CommonRequest.getAlbumList(map, object : IDataCallBack<AlbumList> {
                    override fun onSuccess(albumList: AlbumList?) {
                        if (albumList != null) {
                            emitter.onNext(albumList)
                        } else {
                            emitter.onError(Exception("没有获取到专辑数据"))
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }

    }

    /**
     * Requests the tags of one category; the type value is fixed at "0" for every call.
     */
    fun requestTags(categoryId: Int) : Observable<TagList>{
        val map = HashMap<String,String>()
        map["category_id"] = categoryId.toString()
        map["type"] = "0"
        return Observable.create<TagList> {
            emitter ->
            run {
                CommonRequest.getTags(map, object : IDataCallBack<TagList>{
                    override fun onSuccess(tagList : TagList?) {
                        if (tagList != null){
                            emitter.onNext(tagList)
                        }else{
                            emitter.onError(Exception("没有获取到Tag数据"))
                        }
                    }

                    override fun onError(code : Int, message : String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }
    }

    /**
     * Requests play-history tracks for an album and track id pair, sending both ids as decimal
     * strings.
     */
    fun requestLastPlayTrackList(albumId: Int,
                                 trackId: Int) : Observable<LastPlayTrackList>{
        val map = HashMap<String,String>()
        map["album_id"] = albumId.toString()
        map["track_id"] = trackId.toString()
        return Observable.create<LastPlayTrackList> {
            emitter ->
            run {
                CommonRequest.getLastPlayTracks(map, object : IDataCallBack<LastPlayTrackList>{
                    override fun onSuccess(lastPlayTrackList : LastPlayTrackList?) {
                        if (lastPlayTrackList != null){
                            emitter.onNext(lastPlayTrackList)
                        }else{
                            emitter.onError(Exception("没有获取到历史音频数据"))
                        }
                    }

                    override fun onError(code : Int, message : String) {
                        emitter.onError(Exception(message))
                    }
                })
            }
        }
    }

}
