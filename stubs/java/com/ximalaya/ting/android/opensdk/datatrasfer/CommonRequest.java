/* Stand-in for the music content SDK's CommonRequest: the content service is a cloud service that is
   not available here, so every request answers onError with a "not available" code and sends nothing. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.Map;

public final class CommonRequest {

    private static final int NOT_AVAILABLE_CODE = 503;
    private static final String NOT_AVAILABLE_MESSAGE = "music content service not available";

    private CommonRequest() {
    }

    public static void getCategories(Map<String, String> specificParams, IDataCallBack<CategoryList> callback) {
        notAvailable(callback);
    }

    public static void getTags(Map<String, String> specificParams, IDataCallBack<TagList> callback) {
        notAvailable(callback);
    }

    public static void getAlbumList(Map<String, String> specificParams, IDataCallBack<AlbumList> callback) {
        notAvailable(callback);
    }

    public static void getCategoryRecommendAlbums(Map<String, String> specificParams,
                                                  IDataCallBack<CategoryRecommendAlbumsList> callback) {
        notAvailable(callback);
    }

    public static void getRelativeAlbums(Map<String, String> specificParams, IDataCallBack<RelativeAlbums> callback) {
        notAvailable(callback);
    }

    public static void getTracks(Map<String, String> specificParams, IDataCallBack<TrackList> callback) {
        notAvailable(callback);
    }

    public static void getLastPlayTracks(Map<String, String> specificParams, IDataCallBack<LastPlayTrackList> callback) {
        notAvailable(callback);
    }

    private static void notAvailable(IDataCallBack<?> callback) {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE_CODE, NOT_AVAILABLE_MESSAGE);
        }
    }
}
