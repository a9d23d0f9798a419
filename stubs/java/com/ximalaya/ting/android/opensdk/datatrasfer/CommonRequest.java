/* Stand-in for the music content SDK's CommonRequest: the content service is a cloud service that is
   not available here, so the requests the app makes are answered from a small seed file (content.json
   beside this one: categories, their tags, albums with their tracks), paged as each request asks. As
   the SDK does, the answer is worked out off the main thread and the callback is called on it. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbumsList;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class CommonRequest {

    private static final int NOT_AVAILABLE_CODE = 503;
    private static final String NOT_AVAILABLE_MESSAGE = "music content service not available";
    /** The SDK's page size where a request names none. */
    private static final int DEFAULT_COUNT = 20;
    static final String CONTENT = "stubs/java/com/ximalaya/ting/android/opensdk/datatrasfer/content.json";
    private static JsonObject content;

    private CommonRequest() {
    }

    /**
     * Sends no request: specificParams is ignored and every category in the seed file is returned
     * at once, while the SDK asks the content service for the list.
     */
    public static void getCategories(Map<String, String> specificParams, IDataCallBack<CategoryList> callback) {
        answer(callback, CategoryList.class, all -> {
            JsonObject list = new JsonObject();
            list.add("categories", all.get("categories"));
            return list;
        });
    }

    public static void getTags(Map<String, String> specificParams, IDataCallBack<TagList> callback) {
        answer(callback, TagList.class, all -> {
            JsonArray tags = new JsonArray();
            for (JsonElement name : tagsOf(all, specificParams.get("category_id"))) {
                JsonObject tag = new JsonObject();
                tag.add("tagName", name);
                tags.add(tag);
            }
            JsonObject list = new JsonObject();
            list.add("tagList", tags);
            return list;
        });
    }

    /**
     * Only category_id, tag_name, page and count are read here; other parameters the SDK passes to
     * the service, such as calc_dimension, have no effect, and albums come in seed-file order.
     */
    public static void getAlbumList(Map<String, String> specificParams, IDataCallBack<AlbumList> callback) {
        answer(callback, AlbumList.class, all -> {
            JsonArray albums = albums(all, specificParams.get("category_id"), specificParams.get("tag_name"));
            JsonObject list = page(albums, specificParams);
            list.add("albums", list.remove("items"));
            return list;
        });
    }

    /** One group a tag of the category, each with its first display_count albums. */
    public static void getCategoryRecommendAlbums(Map<String, String> specificParams,
                                                  IDataCallBack<CategoryRecommendAlbumsList> callback) {
        answer(callback, CategoryRecommendAlbumsList.class, all -> {
            String category = specificParams.get("category_id");
            int count = number(specificParams.get("display_count"), 3);
            JsonArray groups = new JsonArray();
            for (JsonElement tag : tagsOf(all, category)) {
                JsonArray albums = albums(all, category, tag.getAsString());
                JsonArray shown = new JsonArray();
                for (int i = 0; i < Math.min(count, albums.size()); i++) {
                    shown.add(albums.get(i));
                }
                JsonObject group = new JsonObject();
                group.addProperty("categoryId", number(category, 0));
                group.add("tagName", tag);
                group.add("disPlayTagName", tag);
                group.addProperty("hasMore", albums.size() > count);
                group.add("albumList", shown);
                groups.add(group);
            }
            JsonObject list = new JsonObject();
            list.add("categoryRecommendAlbumses", groups);
            return list;
        });
    }

    /**
     * Always reports error 503 through onError, unlike the SDK, which asks the content service for
     * related albums.
     */
    public static void getRelativeAlbums(Map<String, String> specificParams, IDataCallBack<RelativeAlbums> callback) {
        notAvailable(callback);
    }

    public static void getTracks(Map<String, String> specificParams, IDataCallBack<TrackList> callback) {
        answer(callback, TrackList.class, all -> {
            JsonObject album = album(all, specificParams.get("album_id"));
            if (album == null) {
                return null;
            }
            JsonArray tracks = tracks(album);
            if ("desc".equals(specificParams.get("sort"))) {
                JsonArray reversed = new JsonArray();
                for (int i = tracks.size() - 1; i >= 0; i--) {
                    reversed.add(tracks.get(i));
                }
                tracks = reversed;
            }
            JsonObject list = page(tracks, specificParams);
            list.add("tracks", list.remove("items"));
            list.add("albumId", album.get("id"));
            list.add("albumTitle", album.get("albumTitle"));
            return list;
        });
    }

    /** The page of the album's tracks that holds the track asked for. */
    public static void getLastPlayTracks(Map<String, String> specificParams, IDataCallBack<LastPlayTrackList> callback) {
        answer(callback, LastPlayTrackList.class, all -> {
            JsonObject album = album(all, specificParams.get("album_id"));
            if (album == null) {
                return null;
            }
            JsonArray tracks = tracks(album);
            int count = number(specificParams.get("count"), DEFAULT_COUNT);
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getAsJsonObject().get("dataId").getAsString().equals(specificParams.get("track_id"))) {
                    Map<String, String> page = new HashMap<>();
                    page.put("page", String.valueOf(i / count + 1));
                    page.put("count", String.valueOf(count));
                    JsonObject list = page(tracks, page);
                    list.add("tracks", list.remove("items"));
                    return list;
                }
            }
            return null;
        });
    }

    private static void notAvailable(IDataCallBack<?> callback) {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE_CODE, NOT_AVAILABLE_MESSAGE);
        }
    }

    /** Works the answer out on a thread of its own and calls the callback on the main thread. */
    private static <T> void answer(IDataCallBack<T> callback, Class<T> type, Function<JsonObject, JsonObject> query) {
        new Thread(() -> {
            T result = null;
            String error = null;
            try {
                JsonObject json = query.apply(content());
                result = json == null ? null : new Gson().fromJson(json, type);
                error = json == null ? "no such content" : null;
            } catch (IOException | RuntimeException e) {
                error = e.toString();
            }
            T done = result;
            String failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    callback.onSuccess(done);
                } else {
                    callback.onError(NOT_AVAILABLE_CODE, failure);
                }
            });
        }, "content-request").start();
    }

    /**
     * The seed file is read once and cached for the life of the process, so later edits to it are
     * not seen. Unlike the SDK, nothing here comes fresh from the network.
     */
    private static synchronized JsonObject content() throws IOException {
        if (content == null) {
            content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        return content;
    }

    private static JsonArray tagsOf(JsonObject all, String category) {
        JsonElement tags = all.getAsJsonObject("tags").get(category);
        return tags == null ? new JsonArray() : tags.getAsJsonArray();
    }

    /** The albums of a category, of one tag where a tag is named. */
    private static JsonArray albums(JsonObject all, String category, String tag) {
        JsonArray albums = new JsonArray();
        for (JsonElement element : all.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject();
            if (album.get("categoryId").getAsString().equals(category)
                    && (tag == null || tag.isEmpty() || album.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag)))) {
                albums.add(album);
            }
        }
        return albums;
    }

    private static JsonObject album(JsonObject all, String id) {
        for (JsonElement element : all.getAsJsonArray("albums")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The album's tracks, each with the album's id, cover and announcer. */
    private static JsonArray tracks(JsonObject album) {
        JsonArray tracks = new JsonArray();
        for (JsonElement element : album.getAsJsonArray("tracks")) {
            JsonObject track = element.getAsJsonObject().deepCopy();
            JsonObject trackAlbum = new JsonObject();
            trackAlbum.add("albumId", album.get("id"));
            trackAlbum.add("coverUrlLarge", album.get("coverUrlLarge"));
            track.add("album", trackAlbum);
            track.add("announcer", album.get("announcer"));
            track.add("coverUrlLarge", album.get("coverUrlLarge"));
            tracks.add(track);
        }
        return tracks;
    }

    /** The page asked for (page from 1, count a page) as "items", with the number of pages. */
    private static JsonObject page(JsonArray items, Map<String, String> params) {
        int count = Math.max(1, number(params.get("count"), DEFAULT_COUNT));
        int page = Math.max(1, number(params.get("page"), 1));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(items.size(), page * count); i++) {
            shown.add(items.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("items", shown);
        list.addProperty("totalPage", (items.size() + count - 1) / count);
        return list;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
