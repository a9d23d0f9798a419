/*
 * The backend stand-in's smart-home routes: the rooms (positions) of a house with their devices,
 * the commands the app sends them on each control path (485, infrared/RF, ZigBee, FB), the water
 * purifier and the icon library. There are no devices behind it: each device's state is kept in
 * the seed's device record (under "state") as the commands set it, and, as the real server does
 * after a command, the new state is sent on the push socket in the "syncUI..." form the app's
 * presenters read.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SmartHomeRoutes {
    private static final String[] CODE_LISTS = {"deviceModes", "airMode", "airWind", "airEconomize", "airScavenging"};

    private final BackendStub stub;

    SmartHomeRoutes(BackendStub stub) {
        this.stub = stub;
        stub.route("app/sendTemp", this::sendTemp);
        stub.route("app/getInfo", this::getInfo);
        stub.route("app/closeAll", this::closeAll);
        stub.route("app/sendInfrared", call -> command(call, find(call.param("positionId"), d -> hasCode(d, call.param("code"))), call.param("code"), null));
        stub.route("app/sendZigbee", this::sendZigbee);
        stub.route("app/sendFb", this::sendFb);
        stub.route("app/getFbMsg", this::getFbMsg);
        stub.route("app/sendFbAir", this::sendFbAir);
        stub.route("app/sendCheckAir", this::sendCheckAir);
        stub.route("elec/addOrUpdatePosition", this::addOrUpdatePosition);
        stub.route("elec/deletePosition", this::deletePosition);
        stub.route("elec/addOrUpdateDeviceControl", this::addOrUpdateDevice);
        stub.route("elec/deleteDevice", this::deleteDevice);
        stub.route("api/iconLibrary/getPage", this::iconLibrary);
        stub.route("water/getWaterInfo", this::waterInfo);
        for (String id : stub.seed.getAsJsonObject("waterDevices").keySet()) {
            stub.route("water/" + id + "/instruction/flush", call -> waterInstruction(id, "flush"));
            stub.route("water/" + id + "/instruction/onoff", call -> waterInstruction(id, "onoff"));
        }
    }

    // ---- the rooms and their devices

    /** The positions of every house, with the house each belongs to. */
    private List<JsonObject> positions() {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> house : stub.seed.getAsJsonObject("positions").entrySet()) {
            for (JsonElement position : house.getValue().getAsJsonArray()) {
                position.getAsJsonObject().addProperty("roomId", house.getKey());
                all.add(position.getAsJsonObject());
            }
        }
        return all;
    }

    private JsonObject position(String id) {
        for (JsonObject position : positions()) {
            if (position.get("id").getAsString().equals(id)) {
                return position;
            }
        }
        return null;
    }

    /** The devices of a position (all positions when null), of every kind. */
    private static List<JsonObject> devices(JsonObject position) {
        List<JsonObject> devices = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : position.entrySet()) {
            if ((entry.getKey().startsWith("device") || entry.getKey().equals("forwardDevice")) && entry.getValue().isJsonArray()) {
                for (JsonElement device : entry.getValue().getAsJsonArray()) {
                    devices.add(device.getAsJsonObject());
                }
            }
        }
        return devices;
    }

    private JsonObject find(String positionId, java.util.function.Predicate<JsonObject> test) {
        for (JsonObject position : positions()) {
            if (positionId == null || position.get("id").getAsString().equals(positionId)) {
                for (JsonObject device : devices(position)) {
                    if (test.test(device)) {
                        device.addProperty("positionId", position.get("id").getAsString());
                        return device;
                    }
                }
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean hasCode(JsonObject device, String code) {
        if (code == null) {
            return false;
        }
        for (String name : new String[]{"openCode", "closeCode", "stopCode"}) {
            if (code.equals(text(device, name))) {
                return true;
            }
        }
        return listWith(device, code) != null;
    }

    /** Which of the device's option lists (modes, winds, ...) holds the code, or their temperatures. */
    private static String listWith(JsonObject device, String code) {
        for (String list : CODE_LISTS) {
            if (device.get(list) instanceof JsonArray) {
                for (JsonElement item : device.getAsJsonArray(list)) {
                    if (code.equals(text(item.getAsJsonObject(), "code"))) {
                        return list;
                    }
                    if (item.getAsJsonObject().get("temperatureList") instanceof JsonArray) {
                        for (JsonElement temperature : item.getAsJsonObject().getAsJsonArray("temperatureList")) {
                            if (code.equals(text(temperature.getAsJsonObject(), "code"))) {
                                return "temperature:" + text(temperature.getAsJsonObject(), "temperature");
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject state(JsonObject device) {
        if (!device.has("state")) {
            JsonObject state = new JsonObject();
            state.addProperty("power", "1".equals(text(device, "deviceType")) ? "02" : "00");
            state.addProperty("light", 0);
            state.addProperty("temperature", 24);
            state.addProperty("ambientTemperature", 26);
            device.add("state", state);
        }
        return device.getAsJsonObject("state");
    }

    /** Switches the device's kept state on or off, as its open and close codes do. */
    static void setPower(JsonObject device, boolean on) {
        String type = text(device, "deviceType");
        if ("2".equals(type)) {
            state(device).addProperty("curtain", on ? "open" : "closed");
        } else {
            state(device).addProperty("power", on ? "01" : "1".equals(type) ? "02" : "00");
        }
    }

    /** What the device does with a code: on, off (an air's or a fan's open code toggles), a mode, a wind, a level. */
    private static void apply(JsonObject device, String controlCode, String code, Integer data) {
        JsonObject state = state(device);
        boolean on = "01".equals(text(state, "power"));
        String type = text(device, "deviceType");
        if (controlCode != null && controlCode.equals(text(device, "adjustCode")) && data != null && data >= 0) {
            state.addProperty("1".equals(type) ? "light" : "temperature", data);
            setPower(device, "1".equals(type) ? data > 0 : true);
        } else if (code == null) {
            return;
        } else if (code.equals(text(device, "openCode"))) {
            setPower(device, "3".equals(type) || "11".equals(type) ? !on : true);
        } else if (code.equals(text(device, "closeCode"))) {
            setPower(device, false);
        } else if (code.equals(text(device, "stopCode"))) {
            state.addProperty("curtain", "stopped");
        } else {
            String list = listWith(device, code);
            if (list == null) {
                return;
            }
            if (list.startsWith("temperature:")) {
                state.addProperty("temperature", Integer.parseInt(list.substring(12)));
            } else {
                state.addProperty(list.equals("airWind") ? "wind" : list.equals("airEconomize") ? "economize"
                        : list.equals("airScavenging") ? "scavenging" : "modeCode", code);
            }
            setPower(device, true);
        }
    }

    /** The push socket's tag for the device's receipts ("syncUILight", "syncUIAir", "syncUIWind"), or null. */
    private static String tag(JsonObject device) {
        String type = text(device, "deviceType");
        return "1".equals(type) ? "syncUILight" : "3".equals(type) ? "syncUIAir" : "11".equals(type) ? "syncUIWind" : null;
    }

    /** The device's state as its screen reads it from a receipt. */
    private static JsonObject receipt(JsonObject device) {
        JsonObject receipt = state(device).deepCopy();
        // the fresh-air presenter reads its receipts under the air conditioners' device type
        receipt.addProperty("deviceType", "11".equals(text(device, "deviceType")) ? "3" : text(device, "deviceType"));
        receipt.addProperty("positionId", text(device, "positionId"));
        return receipt;
    }

    /** Sends the devices' states on the push socket, one message a tag with its receipts joined by ";". */
    private void pushStates(List<JsonObject> devices) {
        Map<String, List<String>> byTag = new java.util.LinkedHashMap<>();
        for (JsonObject device : devices) {
            if (tag(device) != null) {
                byTag.computeIfAbsent(tag(device), t -> new ArrayList<>()).add(receipt(device).toString());
            }
        }
        for (Map.Entry<String, List<String>> entry : byTag.entrySet()) {
            stub.push(entry.getKey() + String.join(";", entry.getValue()));
        }
    }

    private JsonObject command(BackendStub.Call call, JsonObject device, String code, Integer data) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        if (device == null) {
            return BackendStub.failure("1", "设备不存在");
        }
        apply(device, call.param("controlCode"), code, data);
        pushStates(java.util.Collections.singletonList(device));
        return BackendStub.success(null);
    }

    private JsonObject sendTemp(BackendStub.Call call) {
        String id = call.param("deviceId");
        JsonObject device = find(call.param("positionId"), d -> id != null && (id.equals(text(d, "deviceId")) || id.equals(text(d, "id"))));
        String data = call.param("data");
        return command(call, device, call.param("code"), data == null || data.isEmpty() ? null : Integer.valueOf(data));
    }

    /** A ZigBee light's command switches the light on its gateway too, which its screen reads over MQTT. */
    private JsonObject sendZigbee(BackendStub.Call call) {
        JsonObject device = find(call.param("positionId"), d -> text(d, "zigBeeMsg") != null && text(d, "zigBeeMsg").equals(call.param("zigBeeMsg")));
        JsonObject answer = command(call, device, call.param("code"), null);
        JsonObject node = device == null ? null : JsonParser.parseString(text(device, "zigBeeMsg")).getAsJsonObject();
        JsonElement lights = node == null ? null : stub.seed.getAsJsonObject("zigbeeGateways").get(text(node, "gatewayMac"));
        for (JsonElement light : lights == null ? new JsonArray() : lights.getAsJsonArray()) {
            if (light.getAsJsonObject().getAsJsonObject("deviceEndpoint").get("mac").equals(node.get("mac"))) {
                light.getAsJsonObject().addProperty("deviceState", "01".equals(text(state(device), "power")) ? 1 : 0);
            }
        }
        return answer;
    }

    private JsonObject getInfo(BackendStub.Call call) {
        String id = call.param("deviceId");
        return command(call, find(call.param("positionId"), d -> id != null && (id.equals(text(d, "deviceId")) || id.equals(text(d, "id")))), null, null);
    }

    private JsonObject closeAll(BackendStub.Call call) {
        JsonObject position = position(call.param("positionId"));
        if (call.account == null || position == null) {
            return call.account == null ? BackendStub.failure("1", "请先登录") : BackendStub.failure("1", "房间不存在");
        }
        for (JsonObject device : devices(position)) {
            device.addProperty("positionId", text(position, "id"));
            setPower(device, "1".equals(call.param("closeOrOpen")));
        }
        pushStates(devices(position));
        return BackendStub.success(null);
    }

    // ---- FB devices (their calls carry no login)

    private JsonObject fbDevice(BackendStub.Call call) {
        return find(call.param("roomId"), d -> d.get("deviceDetector") instanceof JsonObject
                && text(d.getAsJsonObject("deviceDetector"), "id").equals(call.param("deviceDetectorId")));
    }

    private JsonObject sendFb(BackendStub.Call call) {
        JsonObject device = fbDevice(call);
        if (device == null) {
            return BackendStub.failure("1", "设备不存在");
        }
        if ("2".equals(call.param("value"))) {
            state(device).addProperty("curtain", "stopped");
        } else {
            setPower(device, "1".equals(call.param("value")));
        }
        return ok("操作成功");
    }

    private JsonObject getFbMsg(BackendStub.Call call) {
        JsonObject device = fbDevice(call);
        return device == null ? BackendStub.failure("1", "设备不存在")
                : BackendStub.success(new JsonPrimitive("01".equals(text(state(device), "power")) ? "1" : "0"));
    }

    private JsonObject sendFbAir(BackendStub.Call call) {
        JsonObject device = fbDevice(call);
        if (device == null) {
            return BackendStub.failure("1", "设备不存在");
        }
        JsonObject state = state(device);
        setPower(device, "1".equals(call.param("switchStatus")));
        for (String field : new String[]{"modeId", "windId", "scavengingId"}) {
            state.addProperty(field, call.param(field));
        }
        state.addProperty("temperature", Integer.valueOf(call.param("temperature")));
        return ok("操作成功");
    }

    // ---- the indoor air

    private JsonObject sendCheckAir(BackendStub.Call call) {
        JsonObject house = null;
        for (JsonElement room : stub.seed.getAsJsonArray("rooms")) {
            if (call.param("mac").equals(text(room.getAsJsonObject(), "deviceMac"))) {
                house = room.getAsJsonObject();
            }
        }
        if (call.account == null || house == null) {
            return call.account == null ? BackendStub.failure("1", "请先登录") : BackendStub.failure("1", "主机不存在");
        }
        JsonElement reading = stub.seed.getAsJsonObject("airProbes").get(text(house, "id"));
        if (reading != null) {
            stub.push("syncUIEnv" + reading);
        }
        return BackendStub.success(null);
    }

    // ---- rooms and devices kept

    private JsonObject addOrUpdatePosition(BackendStub.Call call) {
        JsonObject sent = call.body == null ? null : call.body.getAsJsonObject();
        if (call.account == null || sent == null) {
            return BackendStub.failure("1", "请先登录");
        }
        String name = text(sent, "positionName");
        if (name == null || name.trim().isEmpty()) {
            return BackendStub.failure("1", "请输入房间名称");
        }
        JsonObject position = sent.has("id") ? position(text(sent, "id")) : null;
        if (position == null) {
            String house = text(sent, "roomId");
            if (house == null) {
                return BackendStub.failure("1", "请选择房屋");
            }
            JsonObject positions = stub.seed.getAsJsonObject("positions");
            if (!positions.has(house)) {
                positions.add(house, new JsonArray());
            }
            position = new JsonObject();
            position.addProperty("id", "pos-" + UUID.randomUUID());
            position.addProperty("status", "1");
            position.addProperty("sort", positions.getAsJsonArray(house).size() + 1);
            positions.getAsJsonArray(house).add(position);
        }
        for (String field : new String[]{"positionName", "imgUrl", "imgUrlSelect", "typeId"}) {
            if (sent.has(field)) {
                position.add(field, sent.get(field));
            }
        }
        JsonObject answer = BackendStub.success(position);
        answer.addProperty("msg", "保存成功");
        return answer;
    }

    private JsonObject deletePosition(BackendStub.Call call) {
        String id = call.body == null ? null : text(call.body.getAsJsonObject(), "id");
        for (Map.Entry<String, JsonElement> house : stub.seed.getAsJsonObject("positions").entrySet()) {
            for (JsonElement position : house.getValue().getAsJsonArray()) {
                if (call.account != null && text(position.getAsJsonObject(), "id").equals(id)) {
                    house.getValue().getAsJsonArray().remove(position);
                    return ok("删除成功");
                }
            }
        }
        return BackendStub.failure("1", call.account == null ? "请先登录" : "房间不存在");
    }

    /** Adds a device to a position, or changes the one with the id sent (its name, codes, ...). */
    private JsonObject addOrUpdateDevice(BackendStub.Call call) {
        JsonObject sent = call.body == null ? null : call.body.getAsJsonObject();
        if (call.account == null || sent == null) {
            return BackendStub.failure("1", "请先登录");
        }
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            if (!(entry.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject given = entry.getValue().getAsJsonObject();
            String id = text(given, "id");
            JsonObject device = id == null ? null : find(null, d -> id.equals(text(d, "id")));
            if (device == null) {
                JsonObject position = position(text(sent, "positionId"));
                if (position == null) {
                    return BackendStub.failure("1", "房间不存在");
                }
                if (!(position.get(entry.getKey()) instanceof JsonArray)) {
                    position.add(entry.getKey(), new JsonArray());
                }
                device = new JsonObject();
                device.addProperty("id", entry.getKey() + "-" + UUID.randomUUID());
                device.addProperty("status", "1");
                device.add("deviceType", sent.get("deviceType"));
                position.getAsJsonArray(entry.getKey()).add(device);
            }
            for (Map.Entry<String, JsonElement> field : given.entrySet()) {
                if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) {
                    device.add(field.getKey(), field.getValue());
                }
            }
            if (!device.has("deviceModes") && "deviceLight".equals(entry.getKey())) {
                device.add("deviceModes", new JsonArray());
            }
            JsonObject answer = BackendStub.success(sent);
            answer.addProperty("msg", "保存成功");
            return answer;
        }
        return BackendStub.failure("1", "没有设备");
    }

    private JsonObject deleteDevice(BackendStub.Call call) {
        String id = call.body == null ? null : text(call.body.getAsJsonObject(), "id");
        for (JsonObject position : positions()) {
            for (Map.Entry<String, JsonElement> entry : position.entrySet()) {
                if (call.account != null && entry.getValue().isJsonArray()) {
                    for (JsonElement device : entry.getValue().getAsJsonArray()) {
                        if (device.isJsonObject() && text(device.getAsJsonObject(), "id") != null && text(device.getAsJsonObject(), "id").equals(id)) {
                            entry.getValue().getAsJsonArray().remove(device);
                            return ok("删除成功");
                        }
                    }
                }
            }
        }
        return BackendStub.failure("1", call.account == null ? "请先登录" : "设备不存在");
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = BackendStub.success(null);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject iconLibrary(BackendStub.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement icon : stub.seed.getAsJsonArray("iconLibrary")) {
            String code = call.param("code");
            if (code == null || code.isEmpty() || code.equals(text(icon.getAsJsonObject(), "code"))) {
                rows.add(icon);
            }
        }
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", "20"));
        int from = Math.max(0, (Integer.parseInt(call.params.getOrDefault("pageIndex", "1")) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", rows.size());
        data.add("rows", page);
        return BackendStub.success(data);
    }

    // ---- the water purifier

    private JsonObject waterInfo(BackendStub.Call call) {
        JsonElement water = stub.seed.getAsJsonObject("waterDevices").get(call.param("id"));
        if (water == null) {
            return BackendStub.failure("1", "设备不存在");
        }
        JsonObject data = new JsonObject();
        data.add("data", water);
        return BackendStub.success(data);
    }

    private JsonObject waterInstruction(String id, String instruction) {
        JsonObject water = stub.seed.getAsJsonObject("waterDevices").getAsJsonObject(id);
        if (!water.get("powerOn").getAsBoolean() && instruction.equals("flush")) {
            return BackendStub.failure("1", "净水器已关机");
        }
        if (instruction.equals("onoff")) {
            water.addProperty("powerOn", !water.get("powerOn").getAsBoolean());
        } else {
            water.addProperty("waterFlush", 1);
        }
        JsonObject answer = BackendStub.success(new JsonObject());
        answer.addProperty("msg", instruction.equals("flush") ? "冲洗指令已发送" : water.get("powerOn").getAsBoolean() ? "已开机" : "已关机");
        return answer;
    }
}
