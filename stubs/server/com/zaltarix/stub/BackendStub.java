/*
 * Stand-in for the app's own servers (the API at www.api.example:9202 and the hosts beside it).
 * The real ones command the homes' devices and the property's systems, so they are not rebuilt: this
 * plain stand-in answers, on 127.0.0.1, each endpoint the app calls with the JSON its beans read.
 * What the app sends (accounts, passwords, bound houses, ...) is kept in memory; what the app only
 * reads (the community tree, the rooms' devices, ...) comes from seed.json beside this file.
 * The app reaches it without any change to its code: the JVM's proxy settings
 * (http.proxyHost/http.proxyPort) send every request for a hard-coded host here, with the request
 * line naming the whole address; the handler routes on the path.
 */
package com.zaltarix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class BackendStub {
    /** One request: its path, its query and form fields, and the account its token names. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject account;

        Call(String path, Map<String, String> params, JsonObject account) {
            this.path = path;
            this.params = params;
            this.account = account;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private final JsonObject seed;
    private final Map<String, JsonObject> accountsByPhone = new LinkedHashMap<>();
    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    private final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();
    private HttpServer server;

    public BackendStub(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accountsByPhone.put(account.getAsJsonObject().get("phoneNumber").getAsString(), account.getAsJsonObject());
        }
        routes.put("appUser/loginApp", this::loginApp);
        routes.put("appUser/changeRoom", this::changeRoom);
        routes.put("elec/getBaseInfo", this::getBaseInfo);
    }

    /** Starts listening on 127.0.0.1 (port 0 takes a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the JVM's HTTP proxy at this stand-in, so the app's hard-coded hosts reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parseFields(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Function<Call, JsonObject> route = routes.get(path);
        JsonObject answer = route == null
                ? failure("404", "no such endpoint: " + path)
                : route.apply(new Call(path, params, token == null ? null : accountsByToken.get(token)));
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers

    static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("msg", "成功");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    static JsonObject failure(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    // ---- accounts

    private JsonObject loginApp(Call call) {
        JsonObject account = accountsByPhone.get(call.param("proprietorKey"));
        if (account == null || !account.get("pwd").getAsString().equals(call.param("pwd"))) {
            return failure("1", "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        JsonObject data = new JsonObject();
        JsonObject user = appUserInfo(account);
        user.addProperty("token", token);
        data.add("appUserInfo", user);
        JsonArray roomList = new JsonArray();
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            JsonObject room = roomListEntry(bound.getAsJsonObject());
            roomList.add(room);
        }
        data.add("roomList", roomList);
        data.addProperty("loginStatus", roomList.size() == 0 ? "-2" : account.get("loginStatus").getAsString());
        return success(data);
    }

    private JsonObject changeRoom(Call call) {
        if (call.account == null) {
            return failure("1", "请先登录");
        }
        JsonObject chosen = null;
        for (JsonElement bound : call.account.getAsJsonArray("rooms")) {
            JsonObject room = findById("rooms", bound.getAsJsonObject().get("roomId").getAsString());
            boolean isIt = room.get("proRoomId").getAsString().equals(call.param("proRoomId"));
            bound.getAsJsonObject().addProperty("isDefault", isIt ? "1" : "0");
            if (isIt) {
                chosen = room;
            }
        }
        if (chosen == null) {
            return failure("1", "未绑定该房屋");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userType", call.account.get("userType").getAsString());
        data.add("appUserInfo", appUserInfo(call.account));
        JsonObject proprietor = new JsonObject();
        proprietor.addProperty("id", call.account.get("proprietorId").getAsString());
        proprietor.addProperty("comId", chosen.get("comId").getAsString());
        proprietor.add("userName", call.account.get("userName"));
        proprietor.add("phoneNumber", call.account.get("phoneNumber"));
        data.add("userInfo", proprietor);
        data.add("room", roomInfo(chosen, "1"));
        return success(data);
    }

    private static JsonObject appUserInfo(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String field : new String[]{"id", "sex", "createTimeStr", "userName", "birthday", "idCard", "nickName",
                "pwd", "headPortrait", "phoneNumber", "ryToken"}) {
            user.add(field, account.get(field));
        }
        return user;
    }

    private JsonObject roomListEntry(JsonObject bound) {
        JsonObject room = findById("rooms", bound.get("roomId").getAsString());
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"id", "accountId", "roomName", "comId", "proId", "padMac", "deviceMac",
                "proRoomId", "childAccessToken", "roomNumber", "building", "floor", "waterDeviceId", "typeId"}) {
            entry.add(field, room.get(field));
        }
        entry.add("isDefault", bound.get("isDefault"));
        return entry;
    }

    private JsonObject roomInfo(JsonObject room, String isDefault) {
        JsonObject info = room.deepCopy();
        info.addProperty("isDefault", isDefault);
        JsonObject community = findById("communities", room.get("comId").getAsString());
        info.add("communityEntity", community);
        JsonObject building = findById("buildings", room.get("buildingId").getAsString());
        info.add("buildingEntity", building);
        info.add("floorEntity", findById("floors", room.get("floorId").getAsString()));
        info.add("unitEntity", findById("units", room.get("unitId").getAsString()));
        return info;
    }

    // ---- smart home

    private JsonObject getBaseInfo(Call call) {
        if (call.account == null) {
            return failure("1", "请先登录");
        }
        String roomId = call.param("roomId");
        JsonArray positions = new JsonArray();
        JsonElement stored = seed.getAsJsonObject("positions").get(roomId);
        if (stored != null) {
            for (JsonElement element : stored.getAsJsonArray()) {
                JsonObject position = element.getAsJsonObject().deepCopy();
                position.addProperty("roomId", roomId);
                for (Map.Entry<String, JsonElement> entry : position.entrySet()) {
                    if (entry.getKey().startsWith("device") && entry.getValue().isJsonArray()) {
                        for (JsonElement device : entry.getValue().getAsJsonArray()) {
                            device.getAsJsonObject().addProperty("roomId", roomId);
                            device.getAsJsonObject().add("positionId", position.get("id"));
                        }
                    }
                }
                positions.add(position);
            }
        }
        JsonObject data = new JsonObject();
        data.add("position", positions);
        return success(data);
    }

    // ---- helpers

    JsonObject findById(String table, String id) {
        for (JsonElement element : seed.getAsJsonArray(table)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void parseFields(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: BackendStub [port] [seed]. */
    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 1 ? args[1] : "stubs/server/seed.json");
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on 127.0.0.1:" + port);
    }
}
