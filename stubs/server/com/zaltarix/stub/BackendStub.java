/*
 * Stand-in for the app's own servers (the API at www.api.example:9202 and the hosts beside it).
 * The real ones command the homes' devices and the property's systems, so they are not rebuilt: this
 * plain stand-in answers, on 127.0.0.1, each endpoint the app calls with the JSON its beans read.
 * What the app sends (accounts, passwords, bound houses, ...) is kept in memory; what the app only
 * reads (the community tree, the rooms' devices, ...) comes from seed.json beside this file.
 * The app reaches it without any change to its code: the JVM's proxy settings
 * (http.proxyHost/http.proxyPort) send every request for a hard-coded host here, with the request
 * line naming the whole address; the handler routes on the path. The host names the code gives its
 * raw sockets resolve to 127.0.0.1 through the hosts file beside this one (-Djdk.net.hosts.file), where
 * this stand-in also runs the push socket (port 8235).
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
        /** The request's body, where it was JSON (null otherwise); and its raw bytes. */
        public final JsonElement body;
        public final byte[] raw;

        Call(String path, Map<String, String> params, JsonObject account, JsonElement body, byte[] raw) {
            this.path = path;
            this.params = params;
            this.account = account;
            this.body = body;
            this.raw = raw;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    final JsonObject seed;
    final Map<String, JsonObject> accountsByPhone = new LinkedHashMap<>();
    final Map<String, JsonObject> accountsByToken = new HashMap<>();
    private final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();
    /** The SMS codes sent, by phone number and purpose; the stand-in has no SMS gateway. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Every call received, in order: what the devices and the property's systems were asked to do. */
    private final java.util.List<Call> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer server;
    private java.net.ServerSocket pushServer;
    /** The app's open push sockets, to which push() writes: one list in the JVM, as the push socket serves every test sandbox. */
    @SuppressWarnings("unchecked")
    private final java.util.List<java.net.Socket> pushClients = (java.util.List<java.net.Socket>) System.getProperties()
            .computeIfAbsent("backend-stub.push-clients", key -> new java.util.concurrent.CopyOnWriteArrayList<java.net.Socket>());
    /** The files the app uploaded, by the path the stand-in answered with. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    public BackendStub(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // each area's seed (seed-<area>.json beside this one) adds its tables, or its entries to a table
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get(seedPath).toAbsolutePath().getParent())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                if (file.getFileName().toString().matches("seed-.+\\.json")) {
                    merge(seed, JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accountsByPhone.put(account.getAsJsonObject().get("phoneNumber").getAsString(), account.getAsJsonObject());
        }
        routes.put("appUser/loginApp", this::loginApp);
        routes.put("appUser/changeRoom", this::changeRoom);
        routes.put("elec/getBaseInfo", this::getBaseInfo);
        routes.put("appUser/registerPhone", this::registerPhone);
        routes.put("appUser/sendPhoneCode", this::sendPhoneCode);
        routes.put("appUser/registerPhoneCodeNew", this::registerPhoneCode);
        routes.put("appUser/setPwd", this::setPwd);
        routes.put("send/sendBind", call -> call.account == null ? failure("1", "请先登录") : success(null));
        routes.put("api/community/getCommunityFunctionNew", this::communityFunctions);
        routes.put("api/version/checkUseStatus", call -> success(seed.get("version")));
        routes.put("api/serve/getList", call -> communityList(call, "services"));
        routes.put("api/advertisement/getList", call -> communityList(call, "advertisements"));
        routes.put("api/scene/getList", call -> roomData(call, "scenes"));
        routes.put("api/hikeAirProbe/getInfo", call -> roomData(call, "airProbes"));
        routes.put("fileUpload/upload", this::upload);
        new VisitorRoutes(this);
        new AccountRoutes(this);
        new PropertyRoutes(this);
        new SceneRoutes(this);
        new MusicRoutes(this);
        new StoreRoutes(this);
        new SecurityRoutes(this);
        new SmartHomeRoutes(this);
        new DeviceSetupRoutes(this);
    }

    /** Adds (or replaces) the answer to a path: each area's routes register theirs. */
    public void route(String path, Function<Call, JsonObject> answer) {
        routes.put(path, answer);
    }

    /** The answer registered for a path, or null: an area's routes may hand on the calls they leave. */
    Function<Call, JsonObject> routeOf(String path) {
        return routes.get(path);
    }

    /** Sends a message to every push socket the app holds open, as the server does to tell it news. */
    public void push(String message) {
        for (java.net.Socket client : pushClients) {
            try {
                client.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
                client.getOutputStream().flush();
            } catch (IOException e) {
                pushClients.remove(client);
            }
        }
    }

    /** Whether the app holds a push socket open. */
    public boolean pushConnected() {
        return !pushClients.isEmpty();
    }

    /** Starts listening on 127.0.0.1 (port 0 takes a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        startPushSocket();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            pushServer.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The push socket the app keeps open after login: it announces itself and sends heartbeats. */
    private void startPushSocket() throws IOException {
        pushServer = new java.net.ServerSocket();
        pushServer.setReuseAddress(true);
        try {
            pushServer.bind(new InetSocketAddress("127.0.0.1", 8235));
        } catch (java.net.BindException e) {
            // a stand-in of another test sandbox in this JVM already listens; its socket serves both
            pushServer.close();
            return;
        }
        Thread acceptor = new Thread(() -> {
            while (!pushServer.isClosed()) {
                try {
                    java.net.Socket client = pushServer.accept();
                    Thread reader = new Thread(() -> readPushClient(client), "push-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-socket");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void readPushClient(java.net.Socket client) {
        byte[] buffer = new byte[4096];
        pushClients.add(client);
        try (InputStream in = client.getInputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                // the announcement needs no answer; a heartbeat is answered with itself
                String message = new String(buffer, 0, n, StandardCharsets.UTF_8);
                if (message.contains("hjlAppHeart")) {
                    synchronized (client) {
                        client.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (IOException ignored) {
            // the app closed the socket
        }
        pushClients.remove(client);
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
        JsonElement json = null;
        if (type != null && type.startsWith("application/json") && body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Function<Call, JsonObject> route = routes.get(path);
        Call call = new Call(path, params, token == null ? null : accountsByToken.get(token), json, body);
        received.add(call);
        if (route == null && !uploads.containsKey(path.replaceFirst("^fileUpload/", ""))) {
            System.err.println("backend stand-in: no endpoint " + path);
        }
        byte[] file = route == null ? uploads.get(path.replaceFirst("^fileUpload/", "")) : null;
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer;
        synchronized (this) {
            answer = route == null ? failure("404", "no such endpoint: " + path) : route.apply(call);
        }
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
        JsonObject account = call.account;
        // a proRoomId of an account's own binding names the account, with no session too (right after registering)
        for (JsonObject owner : accountsByPhone.values()) {
            for (JsonElement bound : owner.getAsJsonArray("rooms")) {
                if (bound.getAsJsonObject().has("proRoomId")
                        && bound.getAsJsonObject().get("proRoomId").getAsString().equals(call.param("proRoomId"))) {
                    account = owner;
                }
            }
        }
        if (account == null) {
            return failure("1", "请先登录");
        }
        JsonObject chosen = null;
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            JsonObject room = findById("rooms", bound.getAsJsonObject().get("roomId").getAsString());
            boolean isIt = proRoomId(bound.getAsJsonObject(), room).equals(call.param("proRoomId"));
            bound.getAsJsonObject().addProperty("isDefault", isIt ? "1" : "0");
            if (isIt) {
                chosen = room;
            }
        }
        if (chosen == null) {
            return failure("1", "未绑定该房屋");
        }
        JsonObject data = new JsonObject();
        data.add("userType", account.get("userType"));
        data.add("appUserInfo", appUserInfo(account));
        JsonObject proprietor = new JsonObject();
        proprietor.add("id", account.get("proprietorId"));
        proprietor.addProperty("comId", chosen.get("comId").getAsString());
        proprietor.add("userName", account.get("userName"));
        proprietor.add("phoneNumber", account.get("phoneNumber"));
        data.add("userInfo", proprietor);
        JsonObject room = roomInfo(chosen, "1");
        room.addProperty("proRoomId", call.param("proRoomId"));
        data.add("room", room);
        return success(data);
    }

    /** The id of an account's binding to a room: the binding's own, else the room's. */
    static String proRoomId(JsonObject bound, JsonObject room) {
        return (bound.has("proRoomId") ? bound : room).get("proRoomId").getAsString();
    }

    static JsonObject appUserInfo(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String field : new String[]{"id", "sex", "createTimeStr", "userName", "birthday", "idCard", "nickName",
                "pwd", "headPortrait", "phoneNumber", "ryToken"}) {
            user.add(field, account.get(field));
        }
        return user;
    }

    JsonObject roomListEntry(JsonObject bound) {
        JsonObject room = findById("rooms", bound.get("roomId").getAsString());
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"id", "accountId", "roomName", "comId", "proId", "padMac", "deviceMac",
                "proRoomId", "childAccessToken", "roomNumber", "building", "floor", "waterDeviceId", "typeId"}) {
            entry.add(field, room.get(field));
        }
        entry.add("isDefault", bound.get("isDefault"));
        entry.addProperty("proRoomId", proRoomId(bound, room));
        return entry;
    }

    JsonObject roomInfo(JsonObject room, String isDefault) {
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

    /** The code sent to a phone for a purpose ("regist", "retrievePwd"), as an SMS would carry it. */
    public String smsCode(String phoneNumber, String codeKey) {
        return smsCodes.get(phoneNumber + "/" + codeKey);
    }

    /** The calls received for a path, oldest first. */
    public java.util.List<Call> calls(String path) {
        java.util.List<Call> calls = new java.util.ArrayList<>();
        for (Call call : received) {
            if (call.path.equals(path)) {
                calls.add(call);
            }
        }
        return calls;
    }

    private JsonObject registerPhone(Call call) {
        return accountsByPhone.containsKey(call.param("phoneNumber")) ? failure("1", "该手机号已注册") : success(null);
    }

    private JsonObject sendPhoneCode(Call call) {
        String phone = call.param("phoneNumber");
        boolean registered = accountsByPhone.containsKey(phone);
        if ("regist".equals(call.param("codeKey")) == registered) {
            return failure("1", registered ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        smsCodes.put(phone + "/" + call.param("codeKey"), code);
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
        return success(null);
    }

    /** Checks the SMS code; for "regist" it also opens the account with the password sent. */
    private JsonObject registerPhoneCode(Call call) {
        String phone = call.param("phoneNumber");
        String key = call.param("codeKey");
        String code = smsCodes.get(phone + "/" + key);
        if (code == null || !code.equals(call.param("phoneCode"))) {
            return failure("1", "验证码错误");
        }
        smsCodes.remove(phone + "/" + key);
        JsonObject account = accountsByPhone.get(phone);
        if ("regist".equals(key)) {
            account = new JsonObject();
            account.addProperty("id", "user" + (accountsByPhone.size() + 1));
            account.addProperty("phoneNumber", phone);
            account.addProperty("pwd", call.param("pwd"));
            account.addProperty("userType", "1");
            account.addProperty("loginStatus", "0");
            account.addProperty("createTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            account.add("rooms", new JsonArray());
            accountsByPhone.put(phone, account);
            return success(takeOverRecords(account));
        } else {
            smsCodes.put(phone + "/verified", code);
        }
        JsonObject user = new JsonObject();
        user.add("id", account.get("id"));
        user.addProperty("phoneNumber", phone);
        JsonObject data = new JsonObject();
        data.add("user", user);
        return success(data);
    }

    /**
     * A new account takes over what the property and the families hold for its phone: an owner's
     * record (its name, its houses) and the invitations into a family's house; the answer lists both.
     */
    private JsonObject takeOverRecords(JsonObject account) {
        JsonObject data = new JsonObject();
        JsonObject user = new JsonObject();
        user.add("id", account.get("id"));
        user.add("phoneNumber", account.get("phoneNumber"));
        data.add("user", user);
        String[] fields = {"phoneNumber", "nickName", "sex", "id", "comId", "userName", "birthday"};
        for (String table : new String[]{"proprietors", "families"}) {
            JsonArray records = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray(table)) {
                JsonObject record = element.getAsJsonObject();
                if (!record.get("phoneNumber").equals(account.get("phoneNumber"))) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                for (String field : fields) {
                    entry.add(field, record.get(field));
                }
                entry.add("appUserId", account.get("id"));
                records.add(entry);
                if (table.equals("proprietors")) {
                    account.add("proprietorId", record.get("id"));
                    for (String field : new String[]{"userName", "nickName", "sex", "birthday"}) {
                        account.add(field, record.get(field));
                    }
                }
                for (JsonElement roomId : record.has("rooms") ? record.getAsJsonArray("rooms") : singleton(record.get("roomId"))) {
                    AccountRoutes.bind(account, roomId.getAsString(), "0");
                }
            }
            data.add(table.equals("proprietors") ? "proprietorList" : "familyJson", records);
        }
        return data;
    }

    private static JsonArray singleton(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** Sets a new password for a phone whose SMS code was checked just before. */
    private JsonObject setPwd(Call call) {
        String phone = call.param("phoneNumber");
        if (smsCodes.remove(phone + "/verified") == null) {
            return failure("1", "请先验证手机号");
        }
        accountsByPhone.get(phone).addProperty("pwd", call.param("pwd"));
        return success(null);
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

    private JsonObject communityFunctions(Call call) {
        JsonObject community = findById("communities", call.param("comId"));
        if (community == null) {
            return failure("1", "小区不存在");
        }
        JsonObject data = new JsonObject();
        data.add("showList", community.get("functions"));
        data.add("isOpenList", community.get("functions"));
        return success(data);
    }

    /** A list the community's record holds; advertisements are those of the position asked for. */
    private JsonObject communityList(Call call, String list) {
        JsonObject community = findById("communities", call.param("comId"));
        if (community == null) {
            return failure("1", "小区不存在");
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : community.getAsJsonArray(list)) {
            JsonElement code = item.getAsJsonObject().get("code");
            if (call.param("code") == null || code == null || code.getAsString().equals(call.param("code"))) {
                items.add(item);
            }
        }
        return success(items);
    }

    /** What the seed holds for the house (room) asked for: its scenes, its air probe's reading. */
    private JsonObject roomData(Call call, String table) {
        if (call.account == null) {
            return failure("1", "请先登录");
        }
        JsonElement data = seed.getAsJsonObject(table).get(call.param("roomId"));
        return data == null ? failure("1", "暂无数据") : success(data);
    }

    /** Keeps an uploaded file (the multipart body's "file" part) and answers with its path, served under fileUpload/. */
    private JsonObject upload(Call call) {
        String path = "upload/" + UUID.randomUUID() + ".jpg";
        uploads.put(path, part(call.raw, "file"));
        return success(new com.google.gson.JsonPrimitive(path));
    }

    /** The content of the multipart body's part of that name (the first part for null; the whole body if none). */
    static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n", name == null ? 0 : Math.max(0, text.indexOf("name=\"" + name + "\"")));
        if (!text.startsWith("--") || lineEnd < 0 || start < 0 || (name != null && !text.contains("name=\"" + name + "\""))) {
            return body;
        }
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start + 4);
        return java.util.Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end);
    }

    // ---- helpers

    /** Adds what an area's seed holds: new tables, entries of an object table, rows of an array table. */
    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            JsonElement have = into.get(entry.getKey());
            if (have != null && have.isJsonArray() && entry.getValue().isJsonArray()) {
                have.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
            } else if (have != null && have.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(have.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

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
