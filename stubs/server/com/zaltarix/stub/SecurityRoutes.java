/*
 * The backend stand-in's security endpoints (SecurityOpenApi on www.api.example:9202): each house's
 * cameras, gateways and detectors of the four makers (EZVIZ "ys", HaoEn, LeCheng, FB), its arming
 * state and score, and the alarms with their read state. It keeps what the app sends (names, arming,
 * shield, mirror, online state, added and deleted devices, read and deleted alarms) and answers later
 * calls from it. The camera clouds and the devices are not rebuilt: the tokens it hands out open
 * nothing, and the LeCheng device info it gives is made from the house's own record.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class SecurityRoutes {
    /** The seed's security table of each stand-in, as it was at the start. */
    private static final java.util.Map<BackendStub, JsonObject> SEEDED = new java.util.WeakHashMap<>();

    private static final String[] DEVICE_LISTS = {"deviceList", "haoEnDeviceList", "leChengDeviceList", "fbDeviceList"};
    private static final String[] DEVICE_LIST_OF_BRAND = {null, "deviceList", "haoEnDeviceList", "leChengDeviceList", "fbDeviceList"};
    private static final String[] DETECTOR_LISTS = {"detectorList", "haoenDetectorList", "fbDetectorList"};

    private final BackendStub stub;
    private final JsonObject security;
    private int added;

    SecurityRoutes(BackendStub stub) {
        this.stub = stub;
        security = stub.seed.getAsJsonObject("security");
        SEEDED.put(stub, security.deepCopy());
        on("ys/getToken", call -> success(new JsonPrimitive("ys-" + call.param("roomId"))));
        on("api/lecheng/getToken", call -> success(new JsonPrimitive("lc-" + call.param("roomId"))));
        on("api/haoen/getToken", call -> success(new JsonPrimitive("he-" + call.param("roomId"))));
        on("api/haoen/getEncryptKey", this::encryptKey);
        on("ys/getDeviceAndDetectorList", call -> success(room(call.param("roomId"))));
        on("ys/defenceSetNew", this::defence);
        on("ys/deviceHideOrShow", this::hideOrShow);
        on("ys/cancelAlarm", call -> success(null, "报警已解除"));
        on("alarm/getAlarmMessageList", this::alarms);
        on("alarm/updateAlarmMessage", call -> markRead(call, alarm -> ids(call).contains(text(alarm, "id"))));
        on("alarm/updateAlarmMessageAll", call -> markRead(call, alarm -> text(alarm, "roomId").equals(call.param("roomId"))));
        on("alarm/deleteAlarmMessage", this::deleteAlarms);
        on("ys/getDevice", call -> ysDevice(call, this::deviceState));
        on("ys/onlineDevice", call -> ysDevice(call, device -> set(device, "isOnline", call.param("isOnline"))));
        on("ys/mirror", call -> ysDevice(call, device -> set(device, "mirror", flip(device, "mirror"))));
        on("api/lecheng/modifyFrameReverseStatus", this::lcMirror);
        on("api/lecheng/getDeviceInfo", this::lcDeviceInfo);
        on("api/lecheng/getDeviceInfoByLeCheng", call -> {
            JsonObject device = lcDevice(call.param("deviceId"));
            return device == null ? failure("设备不存在") : success(device);
        });
        for (String maker : new String[]{"ys", "api/haoen", "api/lecheng", "api/fb"}) {
            on(maker + "/updateDevice", call -> renameDevice(call.param("deviceId"), call.param("name")));
            on(maker + "/deleteDevice", call -> deleteDevice(call.param("deviceId")));
        }
        on("ys/updateDetector", call -> renameDetector(call, "ysDetectorParam", "detectorSerial", "detectorSerial"));
        on("api/haoen/updateDetector", call -> renameDetector(call, "haoEnDetectorParam", "detectorId", "detectorId"));
        on("api/fb/updateDetector", call -> renameDetector(call, "fbDetectorParam", "uuid", "uuid"));
        on("ys/deleteDetector", call -> deleteDetector(call, "ysDetectorParam", "detectorSerial", "detectorSerial"));
        on("api/haoen/deleteDetector", call -> deleteDetector(call, "haoEnDetectorParam", "detectorId", "detectorId"));
        on("api/fb/deleteDetector", call -> deleteDetector(call, "fbDetectorParam", "uuid", "uuid"));
        on("brand/getBrandList", call -> success(security.get("brands")));
        on("deviceModel/getDeviceModelList", call -> success(rows(security.getAsJsonArray("deviceModels"),
                model -> text(model, "brandId").equals(call.param("brandId")))));
        on("ys/addDevice", call -> addDevice(call, "ysParam", "deviceSerial", "deviceSerial", "validateCode", "validateCode"));
        on("api/haoen/addDeviceNew", call -> addDevice(call, "haoEnParam", "barcode", "barcode", "encryptKey", "encryptKey"));
        on("api/lecheng/addDevice", call -> addDevice(call, "lcParam", "deviceId", "deviceId", "code", "code"));
        on("api/fb/addDevice", call -> addDevice(call, "fbParam", "qrCode", "qrCode", "bindid", "bindid", "bindstr", "bindstr"));
        on("api/haoen/addDetectorNew", this::addHaoEnDetector);
        AirKissDeviceStub.start();
    }

    /** Puts the houses' devices and the alarms back as the seed has them, for a run that starts afresh. */
    public static void restore(BackendStub stub) {
        JsonObject security = stub.seed.getAsJsonObject("security");
        synchronized (stub) {
            for (java.util.Map.Entry<String, JsonElement> table : SEEDED.get(stub).entrySet()) {
                security.add(table.getKey(), table.getValue().deepCopy());
            }
        }
    }

    /** Registers an answer that needs a logged-in account. */
    private void on(String path, Function<BackendStub.Call, JsonObject> answer) {
        stub.route(path, call -> call.account == null ? failure("请先登录") : answer.apply(call));
    }

    private static JsonObject success(JsonElement data) {
        return BackendStub.success(data);
    }

    private static JsonObject success(JsonElement data, String msg) {
        JsonObject answer = BackendStub.success(data);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject failure(String msg) {
        return BackendStub.failure("1", msg);
    }

    // ---- the house's devices

    private JsonObject room(String roomId) {
        JsonObject rooms = security.getAsJsonObject("rooms");
        if (roomId != null && !rooms.has(roomId)) {
            JsonObject room = new JsonObject();
            room.addProperty("isDefence", 1);
            room.addProperty("mark", 15);
            rooms.add(roomId, room);
        }
        return roomId == null ? null : rooms.getAsJsonObject(roomId);
    }

    private List<JsonObject> all(String... lists) {
        List<JsonObject> found = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> room : security.getAsJsonObject("rooms").entrySet()) {
            for (String list : lists) {
                JsonArray rows = room.getValue().getAsJsonObject().getAsJsonArray(list);
                for (JsonElement row : rows == null ? new JsonArray() : rows) {
                    found.add(row.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private JsonObject device(Predicate<JsonObject> which) {
        return all(DEVICE_LISTS).stream().filter(which).findFirst().orElse(null);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String param(JsonObject row, String bean, String field) {
        return row.has(bean) ? text(row.getAsJsonObject(bean), field) : "";
    }

    private static JsonObject set(JsonObject row, String field, String value) {
        row.addProperty(field, value);
        return success(null);
    }

    private static String flip(JsonObject row, String field) {
        return text(row, field).equals("1") ? "0" : "1";
    }

    private static JsonArray rows(JsonArray from, Predicate<JsonObject> which) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : from) {
            if (which.test(row.getAsJsonObject())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject defence(BackendStub.Call call) {
        String state = call.param("isDefence");
        if (!"1".equals(state) && !"2".equals(state)) {
            return failure("布防状态不正确");
        }
        room(call.param("roomId")).addProperty("isDefence", Integer.parseInt(state));
        return success(null, "2".equals(state) ? "布防成功" : "撤防成功");
    }

    /** Hides (enable 1) or shows (0) one EZVIZ camera, or every camera of the house for an empty serial. */
    private JsonObject hideOrShow(BackendStub.Call call) {
        String serial = call.param("deviceSerial");
        JsonArray cameras = room(call.param("roomId")).getAsJsonArray("deviceList");
        int changed = 0;
        for (JsonElement row : cameras == null ? new JsonArray() : cameras) {
            JsonObject device = row.getAsJsonObject();
            if (text(device, "categoryCode").equals("1") && (serial == null || serial.isEmpty()
                    || serial.equals(param(device, "ysParam", "deviceSerial")))) {
                device.getAsJsonObject("ysParam").addProperty("isHide", "1".equals(call.param("enable")));
                changed++;
            }
        }
        return changed == 0 ? failure("没有可遮蔽的摄像机") : success(null, "设置成功");
    }

    /** An EZVIZ device of the house by its serial (or, as the mirror call sends it, its id). */
    private JsonObject ysDevice(BackendStub.Call call, Function<JsonObject, JsonObject> answer) {
        String serial = call.param("deviceSerial");
        JsonObject device = device(row -> serial != null
                && (serial.equals(param(row, "ysParam", "deviceSerial")) || serial.equals(text(row, "id"))));
        return device == null ? failure("设备不存在") : answer.apply(device);
    }

    private JsonObject deviceState(JsonObject device) {
        JsonObject data = new JsonObject();
        data.add("id", device.get("id"));
        data.addProperty("deviceCode", param(device, "ysParam", "deviceSerial"));
        data.addProperty("validateCode", param(device, "ysParam", "validateCode"));
        data.add("isOnline", device.get("isOnline"));
        data.addProperty("status", text(device, "isOnline"));
        return success(data);
    }

    private JsonObject lcDevice(String deviceId) {
        return device(row -> deviceId != null && deviceId.equals(param(row, "lcParam", "deviceId")));
    }

    private JsonObject lcMirror(BackendStub.Call call) {
        JsonObject device = lcDevice(call.param("deviceId"));
        if (device == null) {
            return failure("设备不存在");
        }
        set(device, "frameDirection", call.param("direction"));
        return success(null, "reverse".equals(call.param("direction")) ? "画面已翻转" : "画面已恢复");
    }

    /** What the LeCheng cloud tells of a device, made from the house's record: one channel. */
    private JsonObject lcDeviceInfo(BackendStub.Call call) {
        JsonObject device = lcDevice(call.param("deviceId"));
        if (device == null) {
            return failure("设备不存在");
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("channelId", 0);
        channel.add("channelName", device.get("name"));
        channel.addProperty("channelOnline", text(device, "isOnline").equals("1"));
        JsonArray channels = new JsonArray();
        channels.add(channel);
        JsonObject element = new JsonObject();
        element.addProperty("deviceId", call.param("deviceId"));
        element.add("name", device.get("name"));
        element.add("ability", device.get("ability"));
        element.addProperty("status", text(device, "isOnline").equals("1") ? 1 : 0);
        element.addProperty("channelNum", 1);
        element.add("channels", channels);
        JsonObject result = new JsonObject();
        result.addProperty("code", "0");
        result.addProperty("msg", "操作成功");
        result.add("data", element);
        JsonObject data = new JsonObject();
        data.add("id", device.get("id"));
        data.add("result", result);
        return success(data);
    }

    private JsonObject renameDevice(String id, String name) {
        JsonObject device = device(row -> text(row, "id").equals(id));
        if (device == null) {
            return failure("设备不存在");
        }
        if (name == null || name.trim().isEmpty()) {
            return failure("名称不能为空");
        }
        device.addProperty("name", name);
        return success(null, "修改成功");
    }

    private JsonObject deleteDevice(String id) {
        for (java.util.Map.Entry<String, JsonElement> room : security.getAsJsonObject("rooms").entrySet()) {
            for (String list : DEVICE_LISTS) {
                JsonArray rows = room.getValue().getAsJsonObject().getAsJsonArray(list);
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    if (text(rows.get(i).getAsJsonObject(), "id").equals(id)) {
                        rows.remove(i);
                        return success(null, "删除成功");
                    }
                }
            }
        }
        return failure("设备不存在");
    }

    private JsonObject detector(String bean, String field, String value) {
        return all(DETECTOR_LISTS).stream().filter(row -> value != null && value.equals(param(row, bean, field)))
                .findFirst().orElse(null);
    }

    private JsonObject renameDetector(BackendStub.Call call, String bean, String field, String callField) {
        JsonObject detector = detector(bean, field, call.param(callField));
        if (detector == null) {
            return failure("探测器不存在");
        }
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) {
            return failure("名称不能为空");
        }
        detector.addProperty("name", name);
        return success(null, "修改成功");
    }

    private JsonObject deleteDetector(BackendStub.Call call, String bean, String field, String callField) {
        JsonObject detector = detector(bean, field, call.param(callField));
        for (String list : DETECTOR_LISTS) {
            JsonArray rows = room(call.param("roomId")).getAsJsonArray(list);
            if (detector != null && rows != null && rows.remove(detector)) {
                return success(null, "删除成功");
            }
        }
        return failure("探测器不存在");
    }

    private JsonObject encryptKey(BackendStub.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("server", "www.api.example:9202");
        data.addProperty("encryptKey", String.format("%016X", (long) String.valueOf(call.param("roomId")).hashCode() & 0xFFFFFFFFL));
        return success(data);
    }

    /** Adds a camera or gateway of the model asked for, with its maker's parameters (pairs: bean field, call field). */
    private JsonObject addDevice(BackendStub.Call call, String bean, String... fields) {
        JsonObject model = null;
        for (JsonElement row : security.getAsJsonArray("deviceModels")) {
            if (text(row.getAsJsonObject(), "id").equals(call.param("deviceModelId"))) {
                model = row.getAsJsonObject();
            }
        }
        String code = call.param(fields[1]);
        if (model == null || code == null || code.isEmpty()) {
            return failure(model == null ? "设备型号不存在" : "设备编号不能为空");
        }
        if (device(row -> code.equals(param(row, bean, fields[0]))) != null) {
            return failure("该设备已被添加");
        }
        JsonObject params = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            params.addProperty(fields[i], call.param(fields[i + 1]));
        }
        if (bean.equals("ysParam")) {
            params.addProperty("isHide", false);
        }
        JsonObject device = new JsonObject();
        device.addProperty("id", "new" + (++added));
        device.add("name", model.get("name"));
        device.add("brandId", model.get("brandId"));
        device.add("categoryCode", model.get("categoryCode"));
        device.addProperty("isOnline", "1");
        device.add("deviceModelId", model.get("id"));
        device.addProperty("roomId", call.param("roomId"));
        device.addProperty("imgUrl", "");
        device.add(bean, params);
        String list = DEVICE_LIST_OF_BRAND[Integer.parseInt(text(model, "brandId"))];
        JsonObject room = room(call.param("roomId"));
        if (!room.has(list)) {
            room.add(list, new JsonArray());
        }
        room.getAsJsonArray(list).add(device);
        return success(null, "添加成功");
    }

    private JsonObject addHaoEnDetector(BackendStub.Call call) {
        String barcode = call.param("barcode");
        JsonObject gateway = device(row -> text(row, "id").equals(call.param("deviceId")));
        if (gateway == null || barcode == null || barcode.isEmpty()) {
            return failure(gateway == null ? "报警主机不存在" : "探测器编码不能为空");
        }
        if (detector("haoEnDetectorParam", "detectorId", barcode) != null) {
            return failure("该探测器已被添加");
        }
        JsonObject params = new JsonObject();
        params.addProperty("detectorId", barcode);
        params.addProperty("deviceId", call.param("deviceId"));
        JsonObject detector = new JsonObject();
        detector.addProperty("name", "探测器" + barcode);
        detector.addProperty("categoryCode", "3");
        detector.addProperty("onlineStatus", "1");
        detector.addProperty("imgUrl", "");
        detector.add("haoEnDetectorParam", params);
        JsonObject room = room(call.param("roomId"));
        if (!room.has("haoenDetectorList")) {
            room.add("haoenDetectorList", new JsonArray());
        }
        room.getAsJsonArray("haoenDetectorList").add(detector);
        return success(null, "添加成功");
    }

    // ---- alarms

    private List<String> ids(BackendStub.Call call) {
        return Arrays.asList(String.valueOf(call.param("messageIds")).split(","));
    }

    /** The account's alarms (of one house, or of all its houses), newest first, by page (from 0). */
    private JsonObject alarms(BackendStub.Call call) {
        String roomId = call.param("roomId");
        String isRead = call.param("isRead");
        JsonArray mine = rows(security.getAsJsonArray("alarms"), alarm ->
                text(alarm, "appUserId").equals(text(call.account, "id"))
                        && (roomId == null || roomId.isEmpty() || roomId.equals(text(alarm, "roomId")))
                        && (isRead == null || isRead.isEmpty() || isRead.equals(text(alarm, "isReadApp"))));
        List<JsonElement> sorted = new ArrayList<>();
        mine.forEach(sorted::add);
        sorted.sort((a, b) -> text(b.getAsJsonObject(), "time").compareTo(text(a.getAsJsonObject(), "time")));
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", "10"));
        int from = Integer.parseInt(call.params.getOrDefault("pageIndex", "0")) * size;
        JsonArray page = new JsonArray();
        sorted.stream().skip(from).limit(size).forEach(page::add);
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", sorted.size());
        data.add("rows", page);
        return success(data);
    }

    private JsonObject markRead(BackendStub.Call call, Predicate<JsonObject> which) {
        for (JsonElement alarm : security.getAsJsonArray("alarms")) {
            if (text(alarm.getAsJsonObject(), "appUserId").equals(call.param("appUserId")) && which.test(alarm.getAsJsonObject())) {
                alarm.getAsJsonObject().addProperty("isReadApp", "1");
            }
        }
        return success(null);
    }

    private JsonObject deleteAlarms(BackendStub.Call call) {
        JsonArray alarms = security.getAsJsonArray("alarms");
        int before = alarms.size();
        for (int i = alarms.size() - 1; i >= 0; i--) {
            JsonObject alarm = alarms.get(i).getAsJsonObject();
            if (ids(call).contains(text(alarm, "id")) && text(alarm, "appUserId").equals(text(call.account, "id"))) {
                alarms.remove(i);
            }
        }
        return before == alarms.size() ? failure("消息不存在") : success(null, "删除成功");
    }
}
