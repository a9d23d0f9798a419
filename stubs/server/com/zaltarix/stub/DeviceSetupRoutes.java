/*
 * The backend stand-in's answers for adding and teaching devices: a device added to a
 * room (a remote, a forwarder, a ZigBee gateway or light, an FB product) is kept in that room's
 * position in seed "positions", where elec/getBaseInfo reads it; a learn request is taken; the FB
 * products of the house come from seed-devices.json. It also starts the devices' stand-ins: the MQTT
 * broker with the ZigBee gateway on it, the IYK forwarder and the HF Wi-Fi module on UDP.
 */
package com.zaltarix.stub;

import static com.zaltarix.stub.BackendStub.failure;
import static com.zaltarix.stub.BackendStub.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class DeviceSetupRoutes {
    /** The kinds of device a room's position holds that the app adds with addOrUpdateDeviceControl. */
    private static final String[] KINDS = {"deviceLight", "deviceCurtain", "deviceAir", "forwardDevice"};
    private final BackendStub stub;
    private int added;

    DeviceSetupRoutes(BackendStub stub) {
        this.stub = stub;
        // the smart-home routes, where registered before these, answer what these leave: controls, renames
        java.util.function.Function<BackendStub.Call, JsonObject> update = stub.routeOf("elec/addOrUpdateDeviceControl");
        java.util.function.Function<BackendStub.Call, JsonObject> infrared = stub.routeOf("app/sendInfrared");
        stub.route("elec/addOrUpdateDeviceControl", call -> addOrUpdateDevice(call, update));
        stub.route("app/sendInfrared", call -> call.account == null ? failure("1", "请先登录")
                : !"2".equals(call.param("action")) && infrared != null ? infrared.apply(call) : success(null));
        stub.route("api/fb/getDeviceList", this::fbDeviceList);
        ZigbeeGatewayStub.start(stub.seed.getAsJsonObject("zigbeeGateways"));
        IykForwarderStub.start(stub.seed.getAsJsonObject("iykForwarder"));
        HfModuleStub.start(stub.seed.getAsJsonObject("hfModule"));
    }

    /** Adds a device to the position named, or updates the one whose id is sent with the fields sent. */
    private JsonObject addOrUpdateDevice(BackendStub.Call call, java.util.function.Function<BackendStub.Call, JsonObject> update) {
        if (call.account == null) {
            return failure("1", "请先登录");
        }
        JsonObject body = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        String refused = body.get("forwardDevice") instanceof JsonObject && string(body.getAsJsonObject("forwardDevice"), "id") == null
                ? refuseForwarder(string(body, "roomId"), body.getAsJsonObject("forwardDevice")) : null;
        if (refused != null || update != null) {
            return refused != null ? failure("1", refused) : update.apply(call);
        }
        JsonObject position = position(string(body, "roomId"), string(body, "positionId"));
        if (position == null) {
            return failure("1", "请选择房间");
        }
        for (String kind : KINDS) {
            if (!(body.get(kind) instanceof JsonObject)) {
                continue;
            }
            JsonObject sent = body.getAsJsonObject(kind);
            JsonObject device = string(sent, "id") != null ? findDevice(string(body, "roomId"), kind, string(sent, "id")) : null;
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", "added" + (++added));
                device.addProperty("deviceType", string(body, "deviceType"));
                device.addProperty("status", "0");
                if (!position.has(kind)) {
                    position.add(kind, new JsonArray());
                }
                position.getAsJsonArray(kind).add(device);
            }
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) {
                    device.add(field.getKey(), field.getValue());
                }
            }
            body.add(kind, device);
        }
        return success(body);
    }

    /** Why a new forwarder or gateway is refused: a gateway code that is no MAC, or a device the house has. */
    private String refuseForwarder(String roomId, JsonObject sent) {
        String mac = string(sent, "mac");
        if ("2".equals(string(sent, "brand")) && (mac == null || !mac.matches("[0-9A-Fa-f]{12}|[0-9A-Fa-f]{16}"))) {
            return "网关二维码无效";
        }
        for (JsonElement position : positions(roomId)) {
            JsonElement forwarders = position.getAsJsonObject().get("forwardDevice");
            for (JsonElement forwarder : forwarders == null ? new JsonArray() : forwarders.getAsJsonArray()) {
                if (mac != null && mac.equalsIgnoreCase(string(forwarder.getAsJsonObject(), "mac"))) {
                    return "该设备已添加";
                }
            }
        }
        return null;
    }

    /** The FB products of the house of one type that no room holds yet. */
    private JsonObject fbDeviceList(BackendStub.Call call) {
        JsonArray found = new JsonArray();
        JsonElement products = stub.seed.getAsJsonObject("fbProducts").get(call.param("roomId"));
        for (JsonElement product : products == null ? new JsonArray() : products.getAsJsonArray()) {
            JsonObject row = product.getAsJsonObject();
            String uuid = row.getAsJsonObject("fbDetectorParam").get("uuid").getAsString();
            if (row.get("deviceType").getAsString().equals(call.param("deviceType"))
                    && !stub.seed.getAsJsonObject("positions").toString().contains("\"fbUuid\":\"" + uuid + "\"")) {
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("fbDetectorList", found);
        data.add("fbDeviceList", new JsonArray());
        return success(data);
    }

    private JsonArray positions(String roomId) {
        JsonElement positions = roomId == null ? null : stub.seed.getAsJsonObject("positions").get(roomId);
        return positions == null ? new JsonArray() : positions.getAsJsonArray();
    }

    private JsonObject position(String roomId, String positionId) {
        for (JsonElement position : positions(roomId)) {
            if (position.getAsJsonObject().get("id").getAsString().equals(positionId)) {
                return position.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findDevice(String roomId, String kind, String id) {
        for (JsonElement position : positions(roomId)) {
            JsonElement devices = position.getAsJsonObject().get(kind);
            for (JsonElement device : devices == null ? new JsonArray() : devices.getAsJsonArray()) {
                if (id.equals(string(device.getAsJsonObject(), "id"))) {
                    return device.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
