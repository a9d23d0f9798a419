/*
 * Part of the backend stand-in (see BackendStub): the account and Me endpoints. It binds houses by
 * location (the community tree comes from the seed; a room marked ownerApproval waits for its owner),
 * keeps profiles, families and their invitations, suggestions, the pads' screensaver pictures and
 * passwords, the owners' reminders and the uploaded log files, and ends sessions on logout.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class AccountRoutes {
    private final BackendStub stub;

    AccountRoutes(BackendStub stub) {
        this.stub = stub;
        for (String table : new String[]{"proprietors", "families", "screenSavers", "suggestions", "applications", "reminders"}) {
            if (!stub.seed.has(table)) {
                stub.seed.add(table, new JsonArray());
            }
        }
        stub.seed.add("padPasswords", new JsonObject());
        serveNewVersion(stub.seed.getAsJsonObject("version"));
        stub.route("api/location/getLocationByCommunity", this::cities);
        stub.route("res/getCommunity", call -> children("communities", "city", cityOf(call.param("vName"))));
        stub.route("res/getBuilding", call -> children("buildings", "comId", call.param("comId")));
        stub.route("res/getUnit", call -> children("units", "buildingId", call.param("buildingId")));
        stub.route("res/getFloor", this::floors);
        stub.route("appUser/validateHouse", this::validateHouse);
        stub.route("send/remindProprietor", this::remindProprietor);
        stub.route("appUser/getRoomList", this::roomList);
        stub.route("appUser/saveUserInfo", this::saveUserInfo);
        stub.route("appUser/logout", this::logout);
        stub.route("api/room/getMyRoomPage", this::myRooms);
        stub.route("family/getMyFamilyPage", this::familyPage);
        stub.route("family/getFamilyType", call -> BackendStub.success(stub.seed.get("familyTypes")));
        stub.route("family/sendFamilyInvitation", this::invite);
        stub.route("family/updateFamilyShipInfo", this::updateFamilyShip);
        stub.route("family/deleteFamily", this::deleteFamily);
        stub.route("api/suggestion/add", this::suggestion);
        stub.route("api/screenSavers/getList", this::screenSavers);
        stub.route("api/screenSavers/add", this::addScreenSaver);
        stub.route("api/screenSavers/deleteBatch", this::deleteScreenSavers);
        stub.route("androidPad/updatePwd", this::padPassword);
        stub.route("fileUpload/uploadFile", this::uploadFile);
    }

    /**
     * The package of the version the seed names, served at its updateUrl: a stand-in archive that
     * only names the version (the real package is this app's own build).
     */
    private void serveNewVersion(JsonObject version) {
        String url = string(version, "updateUrl");
        if (url == null || !url.contains("/fileUpload/")) {
            return;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(("versionNumber=" + version.get("versionNumber")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        stub.uploads.put(url.substring(url.indexOf("/fileUpload/") + "/fileUpload/".length()), bytes.toByteArray());
    }

    // ---- the community tree, as the house-binding screen walks it down

    /** The cities that have a community. */
    private JsonObject cities(BackendStub.Call call) {
        JsonArray cities = new JsonArray();
        for (JsonElement community : stub.seed.getAsJsonArray("communities")) {
            JsonElement city = community.getAsJsonObject().get("city");
            if (!cities.contains(city)) {
                cities.add(city);
            }
        }
        return BackendStub.success(cities);
    }

    /** The city the screen names: a city's own name, or the place names it comes with ("广东省,深圳市"). */
    private static String cityOf(String vName) {
        for (String part : String.valueOf(vName).split("[,，]")) {
            if (part.endsWith("市")) {
                return part;
            }
        }
        return vName;
    }

    private JsonObject children(String table, String parentField, String parentId) {
        if (parentId == null || parentId.isEmpty()) {
            return BackendStub.failure("1", "参数错误");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : stub.seed.getAsJsonArray(table)) {
            if (parentId.equals(string(row.getAsJsonObject(), parentField))) {
                rows.add(row);
            }
        }
        return BackendStub.success(rows);
    }

    /** The unit's floors, each with its rooms. */
    private JsonObject floors(BackendStub.Call call) {
        JsonObject answer = children("floors", "unitId", call.param("unitId"));
        for (JsonElement floor : answer.getAsJsonArray("data")) {
            JsonArray rooms = new JsonArray();
            for (JsonElement room : stub.seed.getAsJsonArray("rooms")) {
                if (floor.getAsJsonObject().get("id").getAsString().equals(string(room.getAsJsonObject(), "floorId"))) {
                    rooms.add(room);
                }
            }
            floor.getAsJsonObject().add("roomList", rooms);
        }
        return answer;
    }

    /**
     * Binds the room to the account of the phone: "-3" when the room's owner must approve first
     * (the application is kept), "-1" when the account is (now) the owner, "-2" for a family member.
     */
    private JsonObject validateHouse(BackendStub.Call call) {
        JsonObject account = stub.accountsByPhone.get(call.param("phoneNumber"));
        JsonObject room = stub.findById("rooms", call.param("roomId"));
        if (account == null || room == null) {
            return BackendStub.failure("1", account == null ? "该手机号未注册" : "房屋不存在");
        }
        if (binding(account, room.get("id").getAsString()) != null) {
            return BackendStub.failure("1", "您已绑定该房屋");
        }
        String owner = string(room, "proId");
        boolean isOwner = owner == null || owner.equals(string(account, "proprietorId"));
        JsonObject invitation = invitation(account, room.get("id").getAsString());
        if (!isOwner && invitation == null && room.has("ownerApproval") && room.get("ownerApproval").getAsBoolean()) {
            JsonObject application = new JsonObject();
            application.addProperty("roomId", room.get("id").getAsString());
            application.add("phoneNumber", account.get("phoneNumber"));
            application.add("appUserId", account.get("id"));
            stub.seed.getAsJsonArray("applications").add(application);
            return BackendStub.success(new JsonPrimitive("-3"));
        }
        if (owner == null) {
            if (string(account, "proprietorId") == null) {
                account.addProperty("proprietorId", "p-" + account.get("id").getAsString());
            }
            room.add("proId", account.get("proprietorId"));
        }
        boolean hasDefault = false;
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            hasDefault |= "1".equals(string(bound.getAsJsonObject(), "isDefault"));
        }
        bind(account, room.get("id").getAsString(), hasDefault ? "0" : "1");
        account.addProperty("loginStatus", "0");
        return BackendStub.success(new JsonPrimitive(isOwner ? "-1" : "-2"));
    }

    /** Keeps a reminder to the room's owner of the latest application for it. */
    private JsonObject remindProprietor(BackendStub.Call call) {
        JsonObject application = null;
        for (JsonElement element : stub.seed.getAsJsonArray("applications")) {
            if (element.getAsJsonObject().get("roomId").getAsString().equals(call.param("roomId"))) {
                application = element.getAsJsonObject();
            }
        }
        if (application == null) {
            return BackendStub.failure("1", "没有待审核的申请");
        }
        JsonObject reminder = application.deepCopy();
        reminder.add("proId", stub.findById("rooms", call.param("roomId")).get("proId"));
        stub.seed.getAsJsonArray("reminders").add(reminder);
        return BackendStub.success(null);
    }

    // ---- the account

    private JsonObject roomList(BackendStub.Call call) {
        JsonObject account = accountById(call.param("appUserId"));
        if (account == null) {
            return BackendStub.failure("1", "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.add("appUserInfo", BackendStub.appUserInfo(account));
        JsonArray rooms = new JsonArray();
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            rooms.add(stub.roomListEntry(bound.getAsJsonObject()));
        }
        data.add("roomList", rooms);
        return BackendStub.success(data);
    }

    private JsonObject saveUserInfo(BackendStub.Call call) {
        JsonObject account = accountById(call.param("userId"));
        if (account == null) {
            return BackendStub.failure("1", "用户不存在");
        }
        for (String field : new String[]{"userName", "nickName", "headPortrait", "sex", "birthday"}) {
            if (call.param(field) != null) {
                account.addProperty(field, call.param(field));
            }
        }
        return BackendStub.success(null);
    }

    private JsonObject logout(BackendStub.Call call) {
        JsonObject account = accountById(call.param("appUserId"));
        if (account == null) {
            return BackendStub.failure("1", "用户不存在");
        }
        stub.accountsByToken.values().removeIf(account::equals);
        return BackendStub.success(null);
    }

    /** The houses of the proprietor asked for, a page of them. */
    private JsonObject myRooms(BackendStub.Call call) {
        JsonObject account = call.account != null && String.valueOf(call.param("proId")).equals(string(call.account, "proprietorId"))
                ? call.account : accountWith("proprietorId", call.param("proId"));
        if (account == null) {
            return BackendStub.failure("1", "业主不存在");
        }
        JsonArray rooms = new JsonArray();
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            JsonObject room = stub.roomInfo(stub.findById("rooms", bound.getAsJsonObject().get("roomId").getAsString()),
                    string(bound.getAsJsonObject(), "isDefault"));
            room.addProperty("proRoomId", BackendStub.proRoomId(bound.getAsJsonObject(), room));
            rooms.add(room);
        }
        return page(rooms, call);
    }

    // ---- families

    private JsonObject familyPage(BackendStub.Call call) {
        String proId = call.param("proId");
        JsonObject owner = accountWith("proprietorId", proId);
        JsonObject data = new JsonObject();
        if (owner != null) {
            JsonObject proprietor = member(owner);
            proprietor.addProperty("id", proId);
            proprietor.addProperty("type", 1);
            data.add("proprietor", proprietor);
        }
        JsonArray members = new JsonArray();
        for (JsonElement family : stub.seed.getAsJsonArray("families")) {
            if (String.valueOf(proId).equals(string(family.getAsJsonObject(), "proId"))) {
                JsonObject account = stub.accountsByPhone.get(string(family.getAsJsonObject(), "phoneNumber"));
                JsonObject member = account == null ? new JsonObject() : member(account);
                for (String field : new String[]{"id", "comId", "userName", "phoneNumber", "familyShip"}) {
                    member.add(field, family.getAsJsonObject().get(field));
                }
                member.addProperty("type", 2);
                members.add(member);
            }
        }
        JsonObject paged = page(members, call).getAsJsonObject("data");
        data.add("familyList", paged.get("rows"));
        return BackendStub.success(data);
    }

    private static JsonObject member(JsonObject account) {
        JsonObject member = new JsonObject();
        for (String field : new String[]{"userName", "nickName", "phoneNumber", "sex", "birthday", "headPortrait", "idCard"}) {
            member.add(field, account.get(field));
        }
        member.add("appUserId", account.get("id"));
        return member;
    }

    /** Adds a member to the proprietor's family in the room; an account of that phone gets the room. */
    private JsonObject invite(BackendStub.Call call) {
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}") || call.param("name") == null || call.param("name").isEmpty()) {
            return BackendStub.failure("1", "请填写正确的姓名和手机号");
        }
        for (JsonElement family : stub.seed.getAsJsonArray("families")) {
            if (phone.equals(string(family.getAsJsonObject(), "phoneNumber")) && String.valueOf(call.param("roomId")).equals(string(family.getAsJsonObject(), "roomId"))) {
                return BackendStub.failure("1", "该成员已是家庭成员");
            }
        }
        JsonObject family = new JsonObject();
        family.addProperty("id", "fam-" + UUID.randomUUID());
        for (String field : new String[]{"proId", "comId", "roomId", "familyShip"}) {
            family.addProperty(field, call.param(field));
        }
        family.addProperty("userName", call.param("name"));
        family.addProperty("phoneNumber", phone);
        stub.seed.getAsJsonArray("families").add(family);
        JsonObject account = stub.accountsByPhone.get(phone);
        if (account != null && call.param("roomId") != null && binding(account, call.param("roomId")) == null) {
            bind(account, call.param("roomId"), account.getAsJsonArray("rooms").size() == 0 ? "1" : "0");
        }
        return BackendStub.success(null);
    }

    private JsonObject updateFamilyShip(BackendStub.Call call) {
        JsonObject family = family(call);
        if (family == null) {
            return BackendStub.failure("1", "家庭成员不存在");
        }
        family.addProperty("familyShip", call.param("familyShip"));
        return BackendStub.success(null);
    }

    /** Removes the member; its account loses the room. */
    private JsonObject deleteFamily(BackendStub.Call call) {
        JsonObject family = family(call);
        if (family == null) {
            return BackendStub.failure("1", "家庭成员不存在");
        }
        stub.seed.getAsJsonArray("families").remove(family);
        JsonObject account = stub.accountsByPhone.get(string(family, "phoneNumber"));
        JsonObject bound = account == null ? null : binding(account, string(family, "roomId"));
        if (bound != null) {
            account.getAsJsonArray("rooms").remove(bound);
        }
        return BackendStub.success(null);
    }

    private JsonObject family(BackendStub.Call call) {
        for (JsonElement family : stub.seed.getAsJsonArray("families")) {
            JsonObject row = family.getAsJsonObject();
            if (row.get("id").getAsString().equals(call.param("familyId")) && String.valueOf(call.param("proId")).equals(string(row, "proId"))) {
                return row;
            }
        }
        return null;
    }

    /** A pending invitation of the account's phone to the room. */
    private JsonObject invitation(JsonObject account, String roomId) {
        for (JsonElement family : stub.seed.getAsJsonArray("families")) {
            if (account.get("phoneNumber").equals(family.getAsJsonObject().get("phoneNumber"))
                    && roomId.equals(string(family.getAsJsonObject(), "roomId"))) {
                return family.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- feedback, the pad, the log

    private JsonObject suggestion(BackendStub.Call call) {
        JsonObject suggestion = call.body == null ? null : call.body.getAsJsonObject();
        if (suggestion == null || string(suggestion, "content") == null || string(suggestion, "content").isEmpty()) {
            return BackendStub.failure("1", "意见或者建议不能为空");
        }
        suggestion.addProperty("id", UUID.randomUUID().toString());
        stub.seed.getAsJsonArray("suggestions").add(suggestion);
        return BackendStub.success(null);
    }

    private JsonObject screenSavers(BackendStub.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement saver : stub.seed.getAsJsonArray("screenSavers")) {
            JsonObject row = saver.getAsJsonObject();
            if (row.get("roomId").getAsString().equals(call.param("roomId"))
                    && (call.param("status") == null || call.param("status").equals(string(row, "status")))) {
                rows.add(row);
            }
        }
        return BackendStub.success(rows);
    }

    private JsonObject addScreenSaver(BackendStub.Call call) {
        JsonObject saver = call.body == null ? null : call.body.getAsJsonObject();
        if (saver == null || string(saver, "imgUrl") == null || string(saver, "roomId") == null) {
            return BackendStub.failure("1", "参数错误");
        }
        saver.addProperty("id", "ss-" + UUID.randomUUID());
        if (string(saver, "status") == null) {
            saver.addProperty("status", "1");
        }
        stub.seed.getAsJsonArray("screenSavers").add(saver);
        return BackendStub.success(saver);
    }

    private JsonObject deleteScreenSavers(BackendStub.Call call) {
        JsonObject request = call.body == null ? null : call.body.getAsJsonObject();
        if (request == null || string(request, "ids") == null || string(request, "ids").isEmpty()) {
            return BackendStub.failure("1", "请选择要删除的图片");
        }
        java.util.List<String> ids = java.util.Arrays.asList(string(request, "ids").split("\\s*,\\s*"));
        for (java.util.Iterator<JsonElement> savers = stub.seed.getAsJsonArray("screenSavers").iterator(); savers.hasNext(); ) {
            if (ids.contains(savers.next().getAsJsonObject().get("id").getAsString())) {
                savers.remove();
            }
        }
        return BackendStub.success(null);
    }

    private JsonObject padPassword(BackendStub.Call call) {
        JsonObject request = call.body == null ? null : call.body.getAsJsonObject();
        if (call.account == null || request == null || string(request, "roomId") == null
                || binding(call.account, string(request, "roomId")) == null) {
            return BackendStub.failure("1", "未绑定该房屋");
        }
        stub.seed.getAsJsonObject("padPasswords").add(string(request, "roomId"), request.get("devicePwd"));
        return BackendStub.success(null);
    }

    /** A log file the app uploads: kept, and served back under fileUpload/. */
    private JsonObject uploadFile(BackendStub.Call call) {
        String path = "log/" + UUID.randomUUID() + ".log";
        stub.uploads.put(path, BackendStub.part(call.raw, "file"));
        return BackendStub.success(new JsonPrimitive(path));
    }

    // ---- helpers

    private JsonObject accountById(String id) {
        return accountWith("id", id);
    }

    private JsonObject accountWith(String field, String value) {
        for (JsonObject account : stub.accountsByPhone.values()) {
            if (value != null && value.equals(string(account, field))) {
                return account;
            }
        }
        return null;
    }

    static JsonObject binding(JsonObject account, String roomId) {
        for (JsonElement bound : account.getAsJsonArray("rooms")) {
            if (bound.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                return bound.getAsJsonObject();
            }
        }
        return null;
    }

    /** Binds a room to an account under a proRoomId of their own, which names both. */
    static void bind(JsonObject account, String roomId, String isDefault) {
        JsonObject bound = new JsonObject();
        bound.addProperty("roomId", roomId);
        bound.addProperty("isDefault", isDefault);
        bound.addProperty("proRoomId", "pr-" + account.get("id").getAsString() + "-" + roomId);
        account.getAsJsonArray("rooms").add(bound);
    }

    /** The page of rows that pageIndex (from 0) and pageSize ask for, with the total. */
    private static JsonObject page(JsonArray rows, BackendStub.Call call) {
        int size = call.param("pageSize") == null ? rows.size() : Integer.parseInt(call.param("pageSize"));
        int from = call.param("pageIndex") == null ? 0 : Integer.parseInt(call.param("pageIndex")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", page);
        data.addProperty("totalNum", rows.size());
        return BackendStub.success(data);
    }

    static String string(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
