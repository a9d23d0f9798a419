/*
 * The backend stand-in's visitor, door and message endpoints. The door systems are not rebuilt: a pass
 * picture and a lock password are made here plainly; the face entry of the door system (203.0.113.20/ci/,
 * reached through the proxy) keeps the faces it is sent. Visitors, passes, faces, family requests and the
 * read state of messages are kept in memory; notices, property messages and family relations come from
 * the seed (seed-visitor.json).
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers every handler with the stub in the constructor, then answers calls from state held
 * here, in the stub's uploads map and in its seed tables. Generated pass pictures and door-system
 * face files are put into uploads under their path, so faceImage, addFace and addFamilyFace accept
 * a path only after such an upload. Paged lists mark the rows they return as read under the
 * caller's account id, and the unread counts test that same set using the appUserId parameter. An
 * approved family request is appended to the seed's families table, which familyMemberOfShip then
 * searches.
 */
final class VisitorRoutes {
    private final BackendStub stub;
    private final SecureRandom random = new SecureRandom();
    /** The visitors authorised, newest last. */
    private final JsonArray visitors = new JsonArray();
    /** The pass picture in use, by room and user. */
    private final Map<String, String> passes = new HashMap<>();
    /** The faces entered on the door system, by its uid; and those kept by the app's server, by owner, room and relation. */
    final Map<String, List<String>> doorFaces = new HashMap<>();
    final Map<String, String> faces = new HashMap<>();
    /** The messages each user has read: "userId/table/id". */
    private final Set<String> read = new HashSet<>();

    VisitorRoutes(BackendStub stub) {
        this.stub = stub;
        stub.route("fileUpload/createUserRoomFile", this::createUserRoomFile);
        stub.route("api/doorLock/getPassword", this::doorLockPassword);
        stub.route("fileUpload/createCode", call -> authorise(call, "1"));
        stub.route("codeMsg/sendVisitorMsg", call -> authorise(call, call.param("type")));
        stub.route("codeMsg/getList", call -> page(call, visitorsOf(call.param("roomId")), null));
        stub.route("appUser/getZjgUid", this::zjgUid);
        stub.route("ci/user/face/entry", this::faceEntry);
        stub.route("ci/user/req/faceList", this::faceList);
        stub.route("ci/img/url", this::faceImage);
        stub.route("api/faceImg/addOrUpdate", this::addFace);
        stub.route("api/faceImg/getInfo", this::faceInfo);
        stub.route("family/addFamilyFaceByFamilyShip", this::familyMemberOfShip);
        stub.route("family/addFamilyFaceByFamilyShipHjl", this::addFamilyFace);
        stub.route("family/getList", this::familyRequests);
        stub.route("family/check", this::checkFamilyRequest);
        stub.route("api/systemNotice/getPage", call -> page(call, rows("systemNotices", row -> true), "systemNotices"));
        stub.route("api/communityNotice/getPage", call -> page(call, rows("communityNotices", onlyOf("comId", call.param("comId"))), "communityNotices"));
        stub.route("api/userMsg/getpropertyMsgNotReadCount", this::propertyMessages);
        stub.route("api/userMsg/getpropertyMsgNotReadCountTotal", this::propertyMessageCounts);
        stub.route("api/userMsg/getSystemMsgNotReadCount", this::systemMessageCounts);
        stub.route("api/userMsg/getMsgNotReadCount", this::messageCounts);
        stub.route("api/userMsg/getNotReadCount", call -> BackendStub.success(new JsonPrimitive(unreadTotal(call))));
        stub.route("api/userMsg/getNewSystemMsg", call -> newest(unread(call, "systemNotices", rows("systemNotices", row -> true)), "title"));
        stub.route("api/userMsg/getNewNoticeMsg", call -> newest(rows("communityNotices", onlyOf("comId", call.param("comId"))), "title"));
        stub.route("api/userMsg/getNewApplyForFamilyMsg", call -> newest(pendingRequests(call), "userName"));
        stub.route("api/userMsg/getNewAlarmMsg", call -> BackendStub.success(null));
    }

    // ---- the door: pass picture, lock password

    private JsonObject createUserRoomFile(BackendStub.Call call) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        String key = call.param("roomId") + "-" + call.param("userId");
        if (passes.get(key) == null || "1".equals(call.param("isCreate"))) {
            String path = "pass/" + key + "-" + Integer.toHexString(random.nextInt()) + ".png";
            stub.uploads.put(path, picture(path));
            passes.put(key, path);
        }
        return BackendStub.success(new JsonPrimitive(passes.get(key)));
    }

    private JsonObject doorLockPassword(BackendStub.Call call) {
        if (call.account == null || stub.findById("rooms", String.valueOf(call.param("roomId"))) == null) {
            return BackendStub.failure("1", "该房屋没有门锁");
        }
        JsonObject data = new JsonObject();
        data.addProperty("password", String.format("%06d", random.nextInt(1_000_000)));
        data.addProperty("invalid_time", System.currentTimeMillis() / 1000 + 30 * 60);
        data.addProperty("ErrNo", 0);
        data.addProperty("ReqID", Long.toHexString(random.nextLong()));
        return BackendStub.success(data);
    }

    /** A plain square picture whose cells follow the bits of the text's digest: a pass the door reader would scan. */
    static byte[] picture(String text) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(168, 168, java.awt.image.BufferedImage.TYPE_INT_RGB);
        byte[] bits = md5(text).getBytes(StandardCharsets.US_ASCII);
        for (int x = 0; x < 168; x++) {
            for (int y = 0; y < 168; y++) {
                int cell = (y / 21) * 8 + x / 21;
                boolean dark = ((bits[cell % bits.length] >> (cell / bits.length)) & 1) == 1;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- visitors

    /** Keeps the visitor; noticeType 1 sends the SMS, 2 answers the pass picture's path (".jpg" added to fetch it), 3 the phone and door uid for the face. */
    private JsonObject authorise(BackendStub.Call call, String type) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendStub.failure("1", "访客电话有误");
        }
        JsonObject visitor = new JsonObject();
        visitor.addProperty("id", "vis" + (visitors.size() + 1));
        for (String field : new String[]{"roomId", "name", "phone", "sex", "carNumber", "isTemp", "isVideo", "startTime", "endTime", "faceImg", "noticeType"}) {
            visitor.addProperty(field, call.param(field));
        }
        visitor.addProperty("type", type);
        visitor.addProperty("status", "1");
        visitor.addProperty("useStatus", "2");
        visitor.addProperty("isScan", "");
        visitor.addProperty("createTime", System.currentTimeMillis());
        visitor.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        visitor.addProperty("createTimeStrYYYYMMdd", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        visitors.add(visitor);
        switch (String.valueOf(call.param("noticeType"))) {
            case "1":
                System.out.println("backend stand-in: visitor pass SMS to " + phone);
                return done("已发送短信给访客" + phone);
            case "2":
                String path = "visitor/" + visitor.get("id").getAsString();
                stub.uploads.put(path + ".jpg", picture(path));
                return BackendStub.success(new JsonPrimitive(path));
            case "3":
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("uid", doorUid(phone));
                return BackendStub.success(data);
            default:
                return BackendStub.failure("1", "通知方式有误");
        }
    }

    private List<JsonObject> visitorsOf(String roomId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement visitor : visitors) {
            if (visitor.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                rows.add(0, visitor.getAsJsonObject());
            }
        }
        return rows;
    }

    // ---- faces

    /** The user's uid on the door system: a number made from the phone. */
    private static String doorUid(String phone) {
        return String.valueOf(Long.parseLong(phone.substring(phone.length() - 8)) + 100_000_000L);
    }

    private JsonObject zjgUid(BackendStub.Call call) {
        String phone = call.param("phoneNumber");
        return phone == null || !phone.matches("1\\d{10}") ? BackendStub.failure("1", "手机号有误") : BackendStub.success(new JsonPrimitive(doorUid(phone)));
    }

    /** The door system's face entry: a multipart body with uid, imei, password (MD5 of the phone's last six digits) and file. */
    private JsonObject faceEntry(BackendStub.Call call) {
        Map<String, byte[]> parts = parts(call.raw);
        String uid = parts.containsKey("uid") ? new String(parts.get("uid"), StandardCharsets.UTF_8) : "";
        JsonObject answer = new JsonObject();
        // the door system's password for a user is the MD5 of the phone's last six digits, which the uid carries
        boolean known = uid.matches("1\\d{8}") && md5(uid.substring(3)).equals(new String(parts.getOrDefault("password", new byte[0]), StandardCharsets.UTF_8));
        if (!known || !parts.containsKey("file") || parts.get("file").length == 0) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", known ? "请上传人脸照片" : "用户不存在");
            return answer;
        }
        String path = "face/" + uid + "-" + Integer.toHexString(random.nextInt()) + ".jpg";
        stub.uploads.put(path, parts.get("file"));
        doorFaces.computeIfAbsent(uid, k -> new ArrayList<>()).add(path);
        answer.addProperty("code", 200);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    private JsonObject faceList(BackendStub.Call call) {
        JsonArray bind = new JsonArray();
        for (String path : doorFaces.getOrDefault(call.param("uid"), new ArrayList<>())) {
            JsonObject face = new JsonObject();
            face.addProperty("faceImgName", path);
            bind.add(face);
        }
        JsonObject result = new JsonObject();
        result.add("bind", bind);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("result", result);
        return answer;
    }

    private JsonObject faceImage(BackendStub.Call call) {
        JsonObject answer = new JsonObject();
        String name = call.param("fileName");
        answer.addProperty("code", name != null && stub.uploads.containsKey(name) ? 200 : 404);
        JsonArray result = new JsonArray();
        if (name != null && stub.uploads.containsKey(name)) {
            result.add("http://files.example:9202/fileUpload/" + name);
        }
        answer.add("result", result);
        return answer;
    }

    private JsonObject addFace(BackendStub.Call call) {
        JsonObject face = call.body == null ? null : call.body.getAsJsonObject();
        if (call.account == null || face == null || !face.has("imgUrl") || !stub.uploads.containsKey(face.get("imgUrl").getAsString())) {
            return BackendStub.failure("1", "请先上传照片");
        }
        faces.put(face.get("proId").getAsString() + "/" + face.get("roomId").getAsString() + "/业主", face.get("imgUrl").getAsString());
        return done("人脸已保存");
    }

    private JsonObject faceInfo(BackendStub.Call call) {
        String path = faces.get(call.param("proId") + "/" + call.param("roomId") + "/业主");
        if (path == null) {
            return BackendStub.success(new JsonArray());
        }
        JsonObject face = new JsonObject();
        face.addProperty("imgUrl", path);
        JsonArray data = new JsonArray();
        data.add(face);
        return BackendStub.success(data);
    }

    /** The member of the owner's family (the "families" table) with the relation asked for, whose phone the face is entered under. */
    private JsonObject familyMemberOfShip(BackendStub.Call call) {
        for (JsonObject member : rows("families", onlyOf("proId", call.param("proId")))) {
            if (member.get("roomId").getAsString().equals(call.param("roomId")) && member.get("familyShip").getAsString().equals(call.param("familyShip"))) {
                return BackendStub.success(member);
            }
        }
        return BackendStub.failure("1", "该关系下暂无家人");
    }

    private JsonObject addFamilyFace(BackendStub.Call call) {
        String path = call.param("imgUrl");
        if (path == null || !stub.uploads.containsKey(path) || call.param("familyShip") == null) {
            return BackendStub.failure("1", "请先上传照片");
        }
        faces.put(call.param("proId") + "/" + call.param("roomId") + "/" + call.param("familyShip"), path);
        return done("人脸已保存");
    }

    // ---- family join requests

    /** The requests to join the owner's family in the room that have the status asked for (null: all), newest first. */
    private List<JsonObject> requests(String roomId, String proId, String checkStatus) {
        List<JsonObject> requests = new ArrayList<>();
        for (JsonObject row : rows("familyRequests", onlyOf("roomId", roomId))) {
            if (row.get("proId").getAsString().equals(proId) && (checkStatus == null || row.get("checkStatus").getAsString().equals(checkStatus))) {
                requests.add(0, row);
            }
        }
        return requests;
    }

    /** The requests still waiting; the owner is the one asked for or the caller. */
    private List<JsonObject> pendingRequests(BackendStub.Call call) {
        String proId = call.param("proId");
        if (proId == null && call.account != null && !call.account.get("proprietorId").isJsonNull()) {
            proId = call.account.get("proprietorId").getAsString();
        }
        return requests(call.param("roomId"), proId, "0");
    }

    private JsonObject familyRequests(BackendStub.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : requests(call.param("roomId"), call.param("proId"), call.param("checkStatus"))) {
            rows.add(request(member));
        }
        return page(call, rows, null);
    }

    private JsonObject request(JsonObject member) {
        JsonObject row = new JsonObject();
        row.add("id", member.get("id"));
        row.add("checkStatus", member.get("checkStatus"));
        row.add("proId", member.get("proId"));
        row.add("roomId", member.get("roomId"));
        row.add("createTimeStr", member.get("createTimeStr"));
        row.add("proprietorFamily", member);
        JsonObject room = stub.findById("rooms", member.get("roomId").getAsString()).deepCopy();
        row.add("room", room);
        return row;
    }

    /** Approves (checkStatus 1, with the relation chosen: the applicant joins the owner's "families") or rejects (2) a waiting request. */
    private JsonObject checkFamilyRequest(BackendStub.Call call) {
        JsonObject request = null;
        for (JsonObject row : rows("familyRequests", onlyOf("id", call.param("proRoomId")))) {
            request = row;
        }
        if (call.account == null || request == null || !request.get("proId").getAsString().equals(call.param("proId"))) {
            return BackendStub.failure("1", "申请不存在");
        }
        String status = call.param("checkStatus");
        String ship = call.param("familyShip");
        if (!"0".equals(request.get("checkStatus").getAsString())) {
            return BackendStub.failure("1", "该申请已处理");
        }
        if (!"1".equals(status) && !"2".equals(status) || "1".equals(status) && (ship == null || ship.isEmpty())) {
            return BackendStub.failure("1", "请选择家庭关系");
        }
        request.addProperty("checkStatus", status);
        if ("1".equals(status)) {
            JsonObject member = new JsonObject();
            for (String field : new String[]{"proId", "comId", "roomId", "userName", "phoneNumber"}) {
                member.add(field, request.get(field));
            }
            member.addProperty("id", "fam-" + request.get("id").getAsString());
            member.addProperty("familyShip", ship);
            if (!stub.seed.has("families")) {
                stub.seed.add("families", new JsonArray());
            }
            stub.seed.getAsJsonArray("families").add(member);
        }
        return done("1".equals(status) ? "已同意" : "已拒绝");
    }

    // ---- messages

    private JsonObject propertyMessages(BackendStub.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : rows("propertyMessages", onlyOf("roomId", call.param("roomId")))) {
            JsonObject row = message.deepCopy();
            row.addProperty("readStatus", read.contains(call.param("appUserId") + "/propertyMessages/" + message.get("id").getAsString()) ? "1" : "0");
            rows.add(row);
        }
        return page(call, rows, "propertyMessages");
    }

    private JsonObject propertyMessageCounts(BackendStub.Call call) {
        List<JsonObject> messages = rows("propertyMessages", onlyOf("roomId", call.param("roomId")));
        JsonObject data = new JsonObject();
        data.addProperty("reportReplycount", unread(call, "propertyMessages", messages).size());
        data.addProperty("reportReplyMsg", messages.isEmpty() ? null : messages.get(0).get("content").getAsString());
        data.addProperty("parkingCarNoCheckCount", 0);
        data.addProperty("parkingEndTimeCount", 0);
        return BackendStub.success(data);
    }

    private JsonObject systemMessageCounts(BackendStub.Call call) {
        List<JsonObject> system = rows("systemNotices", row -> true);
        List<JsonObject> community = rows("communityNotices", onlyOf("comId", call.param("comId")));
        List<JsonObject> requests = pendingRequests(call);
        JsonObject data = new JsonObject();
        data.addProperty("systemNoticeCount", unread(call, "systemNotices", system).size());
        data.add("systemNoticeMsg", system.isEmpty() ? null : system.get(0));
        data.addProperty("communityNoticeCount", unread(call, "communityNotices", community).size());
        data.add("communityNoticeMsg", community.isEmpty() ? null : community.get(0));
        data.addProperty("applyForFamilyCount", requests.size());
        if (!requests.isEmpty()) {
            JsonObject newest = new JsonObject();
            newest.add("msg", request(requests.get(0)));
            newest.addProperty("msgType", "apply");
            data.add("applyForFamilyMsg", newest);
        }
        return BackendStub.success(data);
    }

    private JsonObject messageCounts(BackendStub.Call call) {
        JsonObject system = systemMessageCounts(call).getAsJsonObject("data");
        List<JsonObject> property = rows("propertyMessages", onlyOf("roomId", call.param("roomId")));
        JsonObject data = new JsonObject();
        data.addProperty("systemCount", system.get("systemNoticeCount").getAsInt() + system.get("communityNoticeCount").getAsInt()
                + system.get("applyForFamilyCount").getAsInt());
        JsonElement newest = system.has("systemNoticeMsg") ? system.get("systemNoticeMsg") : system.get("communityNoticeMsg");
        data.addProperty("systemMsg", newest == null || newest.isJsonNull() ? null : newest.getAsJsonObject().get("title").getAsString());
        data.addProperty("propertyCount", unread(call, "propertyMessages", property).size());
        data.addProperty("propertyMsg", property.isEmpty() ? null : property.get(0).get("content").getAsString());
        data.addProperty("alarmCount", 0);
        data.addProperty("logisticsCount", 0);
        return BackendStub.success(data);
    }

    private int unreadTotal(BackendStub.Call call) {
        if (call.account == null) {
            return 0;
        }
        JsonObject counts = messageCounts(call).getAsJsonObject("data");
        return counts.get("systemCount").getAsInt() + counts.get("propertyCount").getAsInt();
    }

    private List<JsonObject> unread(BackendStub.Call call, String table, List<JsonObject> rows) {
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!read.contains(call.param("appUserId") + "/" + table + "/" + row.get("id").getAsString())) {
                unread.add(row);
            }
        }
        return unread;
    }

    private static JsonObject newest(List<JsonObject> rows, String field) {
        return BackendStub.success(rows.isEmpty() ? null : rows.get(0).get(field));
    }

    /** A success that tells the user something. */
    private static JsonObject done(String msg) {
        JsonObject answer = BackendStub.success(null);
        answer.addProperty("msg", msg);
        return answer;
    }

    // ---- helpers

    /** The rows of a seed table (newest first, as the seed lists them) that pass the filter. */
    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : stub.seed.has(table) ? stub.seed.getAsJsonArray(table) : new JsonArray()) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static Predicate<JsonObject> onlyOf(String field, String value) {
        return row -> row.has(field) && row.get(field).getAsString().equals(value);
    }

    /** One page of the rows (pageIndex from 0, pageSize, totalNum the count of all rows); the rows shown are marked read for readTable. */
    private JsonObject page(BackendStub.Call call, List<JsonObject> rows, String readTable) {
        if (call.account == null) {
            return BackendStub.failure("1", "请先登录");
        }
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int index = call.param("pageIndex") == null ? 0 : Integer.parseInt(call.param("pageIndex"));
        JsonArray page = new JsonArray();
        for (int i = index * size; i < Math.min(rows.size(), (index + 1) * size); i++) {
            page.add(rows.get(i));
            if (readTable != null) {
                read.add(call.account.get("id").getAsString() + "/" + readTable + "/" + rows.get(i).get("id").getAsString());
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", page);
        data.addProperty("totalNum", rows.size());
        return BackendStub.success(data);
    }

    /** The named parts of a multipart body. */
    private static Map<String, byte[]> parts(byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return parts;
        }
        String boundary = "\r\n" + text.substring(0, lineEnd);
        for (int at = 0; (at = text.indexOf("name=\"", at)) >= 0; ) {
            String name = text.substring(at + 6, text.indexOf('"', at + 6));
            int start = text.indexOf("\r\n\r\n", at) + 4;
            int end = text.indexOf(boundary, start);
            parts.put(name, java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end));
            at = end < 0 ? body.length : end;
        }
        return parts;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
