/*
 * The backend stand-in's music endpoint (app/sendPad): the app sends the in-home pad of a house (by
 * its MAC) a music command. The pad is a device and is not rebuilt: this keeps what each pad was
 * told to play (album, track, page, playing or paused, position) and, as the real server does,
 * tells the app the pad's state on the push socket with a "syncMusic" message. The tracks and their
 * lengths are those of the music SDK stand-in's content file, which the pad plays from.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

class MusicRoutes {
    static final String CONTENT = "stubs/java/com/ximalaya/ting/android/opensdk/datatrasfer/content.json";
    private final BackendStub stub;
    /** What each pad plays, by its MAC. */
    private final Map<String, JsonObject> pads = new HashMap<>();

    MusicRoutes(BackendStub stub) {
        this.stub = stub;
        stub.route("app/sendPad", this::sendPad);
    }

    private JsonObject sendPad(BackendStub.Call call) {
        String mac = call.param("mac");
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        if (mac == null || !hasPad(mac)) {
            return BackendStub.failure("1", "智能主机不存在");
        }
        JsonObject command;
        try {
            command = JsonParser.parseString(call.param("content")).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendStub.failure("1", "指令格式错误");
        }
        JsonObject pad = pads.computeIfAbsent(mac, any -> new JsonObject());
        int value = command.get("commandValue").getAsInt();
        if (value == 9000) {
            JsonObject information = new JsonObject();
            for (String field : new String[]{"albumId", "trackId", "page"}) {
                information.addProperty(field, pad.has(field) ? pad.get(field).getAsInt() : 0);
            }
            stub.push("syncMusicCUR_MUSIC_INFORMATION:" + information);
            return BackendStub.success(null);
        }
        if (value == 1000) {
            JsonArray tracks = tracks(command.get("albumId").getAsString());
            int index = indexOf(tracks, command.get("trackId").getAsLong());
            if (index < 0) {
                return BackendStub.failure("1", "曲目不存在");
            }
            pad.add("albumId", command.get("albumId"));
            pad.addProperty("pageSize", command.has("pageSize") && command.get("pageSize").getAsInt() > 0 ? command.get("pageSize").getAsInt() : 20);
            return play(pad, tracks, index, 1004);
        }
        if (!pad.has("trackId")) {
            return BackendStub.failure("1", "智能主机没有在播放");
        }
        JsonArray tracks = tracks(pad.get("albumId").getAsString());
        int index = indexOf(tracks, pad.get("trackId").getAsLong());
        if (value == 1002 || value == 1003) {
            return play(pad, tracks, (index + (value == 1002 ? 1 : tracks.size() - 1)) % tracks.size(), value);
        }
        if (value != 1001) {
            return BackendStub.failure("1", "未知指令");
        }
        JsonObject state = new JsonObject();
        if (command.has("updateProgress") && command.get("updateProgress").getAsBoolean()) {
            pad.addProperty("currPos", command.get("playProgress").getAsLong() * pad.get("duration").getAsLong() / 100);
            state.addProperty("updateProgress", true);
        } else {
            pad.addProperty("playing", !pad.get("playing").getAsBoolean());
        }
        state.addProperty("playStatus", pad.get("playing").getAsBoolean() ? 1004 : 1001);
        state.add("currPos", pad.get("currPos"));
        state.add("duration", pad.get("duration"));
        stub.push("syncMusic" + state);
        return BackendStub.success(null);
    }

    /** Starts the album's track at the index from its start, and tells the app with the status given. */
    private JsonObject play(JsonObject pad, JsonArray tracks, int index, int status) {
        JsonObject track = tracks.get(index).getAsJsonObject();
        pad.add("trackId", track.get("dataId"));
        pad.addProperty("page", index / pad.get("pageSize").getAsInt() + 1);
        pad.addProperty("playing", true);
        pad.addProperty("currPos", 0);
        pad.addProperty("duration", track.get("duration").getAsLong() * 1000);
        JsonObject state = new JsonObject();
        state.addProperty("playStatus", status);
        for (String field : new String[]{"albumId", "trackId", "page", "pageSize", "currPos", "duration"}) {
            state.add(field, pad.get(field));
        }
        state.addProperty("updateProgress", true);
        stub.push("syncMusic" + state);
        return BackendStub.success(null);
    }

    private boolean hasPad(String mac) {
        for (JsonElement room : stub.seed.getAsJsonArray("rooms")) {
            JsonElement padMac = room.getAsJsonObject().get("padMac");
            if (padMac != null && !padMac.isJsonNull() && padMac.getAsString().equals(mac)) {
                return true;
            }
        }
        return false;
    }

    /** The album's tracks, from the music content the pad plays. */
    private static JsonArray tracks(String albumId) {
        try {
            JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (JsonElement album : content.getAsJsonArray("albums")) {
                if (album.getAsJsonObject().get("id").getAsString().equals(albumId)) {
                    return album.getAsJsonObject().getAsJsonArray("tracks");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new JsonArray();
    }

    private static int indexOf(JsonArray tracks, long trackId) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getAsJsonObject().get("dataId").getAsLong() == trackId) {
                return i;
            }
        }
        return -1;
    }
}
