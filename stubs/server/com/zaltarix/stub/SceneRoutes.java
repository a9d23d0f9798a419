/*
 * The backend stand-in's scene endpoints: it keeps the house's scenes (the seeded ones and those the
 * app saves) with their device actions, and running a scene sets each device it names to the
 * scene's state in the house's rooms, which the smart-home screens then read. Also the icon library
 * the scene editor picks from.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class SceneRoutes {
    private final BackendStub stub;
    private int nextId = 1;

    SceneRoutes(BackendStub stub) {
        this.stub = stub;
        stub.route("app/controlScene", this::control);
        stub.route("api/scene/getInfo", this::info);
        stub.route("api/scene/add", call -> save(call, null));
        stub.route("api/scene/updateByApp", call -> save(call, field(call.body, "id")));
        stub.route("api/scene/deleteByApp", this::delete);
    }

    private JsonObject scenes() {
        return stub.seed.getAsJsonObject("scenes");
    }

    private JsonObject actions() {
        return stub.seed.getAsJsonObject("sceneActions");
    }

    /** The scene with the id, in whichever house it is. */
    private JsonObject scene(String id) {
        for (Map.Entry<String, JsonElement> house : scenes().entrySet()) {
            for (JsonElement scene : house.getValue().getAsJsonArray()) {
                if (scene.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return scene.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject control(BackendStub.Call call) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        JsonObject scene = scene(call.param("id"));
        if (scene == null || !scene.get("roomId").getAsString().equals(call.param("roomId"))) {
            return BackendStub.failure("1", "情景模式不存在");
        }
        JsonElement rooms = stub.seed.getAsJsonObject("positions").get(call.param("roomId"));
        JsonElement steps = actions().get(scene.get("id").getAsString());
        for (JsonElement step : steps == null ? new JsonArray() : steps.getAsJsonArray()) {
            JsonElement switchCode = step.getAsJsonObject().get("switchCode");
            JsonObject device = device(rooms, field(step, "positionId"), field(step, "deviceId"));
            if (device != null && switchCode != null && !switchCode.isJsonNull()) {
                device.addProperty("status", "openCode".equals(switchCode.getAsString()) ? "1" : "0");
                SmartHomeRoutes.setPower(device, "openCode".equals(switchCode.getAsString()));
            }
        }
        for (JsonElement other : scenes().getAsJsonArray(call.param("roomId"))) {
            other.getAsJsonObject().addProperty("isChecked", other == scene ? "1" : "0");
        }
        JsonObject answer = BackendStub.success(null);
        answer.addProperty("msg", scene.get("name").getAsString() + "已启动");
        return answer;
    }

    /** The device of a room (position) of the house, of whichever kind. */
    private static JsonObject device(JsonElement rooms, String positionId, String deviceId) {
        for (JsonElement room : rooms == null ? new JsonArray() : rooms.getAsJsonArray()) {
            if (!room.getAsJsonObject().get("id").getAsString().equals(positionId)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> kind : room.getAsJsonObject().entrySet()) {
                if (kind.getKey().startsWith("device") && kind.getValue().isJsonArray()) {
                    for (JsonElement device : kind.getValue().getAsJsonArray()) {
                        if (device.getAsJsonObject().get("id").getAsString().equals(deviceId)) {
                            return device.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    private JsonObject info(BackendStub.Call call) {
        JsonObject scene = scene(call.param("id"));
        if (call.account == null || scene == null) {
            return BackendStub.failure("1", call.account == null ? "请先登录" : "情景模式不存在");
        }
        JsonObject data = scene.deepCopy();
        JsonElement steps = actions().get(scene.get("id").getAsString());
        data.add("elecList", steps == null ? new JsonArray() : steps);
        return BackendStub.success(data);
    }

    /** Adds a scene (id null) or replaces the one with the id: its name, icon, arming and device actions. */
    private JsonObject save(BackendStub.Call call, String id) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        JsonObject sent = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        String roomId = field(sent, "roomId");
        String name = field(sent, "name");
        if (name == null || name.trim().isEmpty() || roomId == null) {
            return BackendStub.failure("1", "请填写情景模式名称");
        }
        JsonObject scene = id == null ? new JsonObject() : scene(id);
        if (scene == null) {
            return BackendStub.failure("1", "情景模式不存在");
        }
        if (id == null) {
            id = "scene" + nextId++;
            scene.addProperty("id", id);
            scene.addProperty("status", "1");
            scene.addProperty("isChecked", "0");
            scene.addProperty("typeId", "t1");
            if (!scenes().has(roomId)) {
                scenes().add(roomId, new JsonArray());
            }
            scenes().getAsJsonArray(roomId).add(scene);
        }
        for (String field : new String[]{"name", "roomId", "imgUrl", "imgUrlSelect", "iconLibraryId", "safetyCode"}) {
            scene.add(field, sent.get(field));
        }
        JsonArray steps = sent.has("elecList") && sent.get("elecList").isJsonArray() ? sent.getAsJsonArray("elecList") : new JsonArray();
        for (JsonElement step : steps) {
            step.getAsJsonObject().addProperty("sceneId", id);
        }
        actions().add(id, steps);
        JsonObject data = scene.deepCopy();
        data.add("elecList", steps);
        return BackendStub.success(data);
    }

    private JsonObject delete(BackendStub.Call call) {
        String id = field(call.body, "id");
        JsonObject scene = id == null ? null : scene(id);
        if (call.account == null || scene == null) {
            return BackendStub.failure("1", call.account == null ? "请先登录" : "情景模式不存在");
        }
        scenes().getAsJsonArray(scene.get("roomId").getAsString()).remove(scene);
        actions().remove(id);
        return BackendStub.success(null);
    }

    private static String field(JsonElement object, String name) {
        if (object == null || !object.isJsonObject()) {
            return null;
        }
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
