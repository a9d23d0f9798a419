/*
 * The backend stand-in's property and parking endpoints: repair tickets with their replies and ratings,
 * the house's bills, checkout orders, temporary and monthly parking. It keeps what the app sends (tickets,
 * replies, ratings, orders, the plates of a space) and reads what the app only reads (service items, bills,
 * payment types, spaces, monthly fees, the plates' parking time) from seed-property.json.
 * Payment is a billing service and is not rebuilt: an order stays unpaid ("payStatus" "0"), so isPayEnd
 * answers false and updatePayStatus refuses; only a test may set an order paid. A paid order is applied once to
 * what it pays for, when the stand-in next finds it paid (isPayEnd, updatePayStatus, or before it shows tickets or
 * spaces), as the real server does once the payment service tells it.
 */
package com.zaltarix.stub;

import static com.zaltarix.stub.BackendStub.failure;
import static com.zaltarix.stub.BackendStub.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

class PropertyRoutes {
    private final BackendStub stub;

    PropertyRoutes(BackendStub stub) {
        this.stub = stub;
        for (String table : new String[]{"repairTickets", "orders"}) {
            if (!stub.seed.has(table)) {
                stub.seed.add(table, new JsonArray());
            }
        }
        String year = String.valueOf(java.time.Year.now().getValue());
        for (JsonElement bill : stub.seed.getAsJsonArray("bills")) {
            for (String field : new String[]{"paymentContent", "createTimeStr", "cutOffTime"}) {
                bill.getAsJsonObject().addProperty(field, bill.getAsJsonObject().get(field).getAsString().replace("{year}", year));
            }
        }
        stub.route("api/serve/getInfo", this::serveInfo);
        stub.route("api/reportForRepair/getPage", this::ticketPage);
        stub.route("api/reportForRepair/getInfo", call -> signedIn(call, () -> {
            settle();
            return found(ticket(call.param("id")), "工单不存在");
        }));
        stub.route("api/reportForRepair/add", this::addTicket);
        stub.route("api/serveReply/addProprietorReply", call -> addToTicket(call, "replyList"));
        stub.route("api/serveEvaluate/add", call -> addToTicket(call, "evaluateList"));
        stub.route("api/dailyCharge/getPayChargeByYear", this::billsByMonth);
        stub.route("api/dailyCharge/getRoomChargeCountByYear", this::billCountsByMonth);
        stub.route("api/communityPayType/getCommunityPayTypeList",
                call -> found(stub.seed.getAsJsonObject("payTypes").get(call.param("comId")), "小区不存在"));
        stub.route("api/pay/createOrder", call -> signedIn(call, () -> createOrder(body(call))));
        stub.route("api/parkingYB/createOrder", call -> signedIn(call, () -> createOrder(body(call))));
        stub.route("api/parkingYB/createOrderMonthParking", call -> signedIn(call, () -> createMonthOrder(call)));
        stub.route("api/pay/isPayEnd", call -> signedIn(call, () -> isPayEnd(body(call))));
        stub.route("api/pay/updatePayStatus", call -> signedIn(call, () -> updatePayStatus(body(call))));
        // signing up with the bank is the bank's own page: no one is signed here
        stub.route("api/bank/cmb/isSign", call -> signedIn(call, () -> success(new JsonPrimitive("0"))));
        stub.route("api/parkingYB/getCarParkingInfo", this::carParkingInfo);
        stub.route("api/parking/getPage", this::parkingPage);
        stub.route("api/parking/updateInformation", this::updateParkingInformation);
        stub.route("api/parking/getParkingMonthFee", call -> {
            JsonObject space = find(stub.seed.getAsJsonArray("parkingSpaces"), "id", call.param("parkingId"));
            return found(space == null ? null : stub.seed.getAsJsonObject("parkingMonthFees").get(space.get("parkingLotId").getAsString()), "车位不存在");
        });
    }

    // ---- repair and service tickets

    /** A service of the community with the items a request can choose from. */
    private JsonObject serveInfo(BackendStub.Call call) {
        for (JsonElement community : stub.seed.getAsJsonArray("communities")) {
            JsonObject serve = find(community.getAsJsonObject().getAsJsonArray("services"), "id", call.param("id"));
            if (serve != null) {
                JsonObject info = serve.deepCopy();
                info.add("itemList", stub.seed.getAsJsonObject("serveItems").get(call.param("id")));
                return success(info);
            }
        }
        return failure("1", "服务不存在");
    }

    /** The house's tickets of a service, newest first, a page at a time; totalNum is the number of pages. */
    private JsonObject ticketPage(BackendStub.Call call) {
        settle();
        return signedIn(call, () -> page(call, stub.seed.getAsJsonArray("repairTickets"), ticket ->
                ticket.get("roomId").getAsString().equals(call.param("roomId"))
                        && ticket.get("serveId").getAsString().equals(call.param("serveId"))));
    }

    private JsonObject addTicket(BackendStub.Call call) {
        JsonObject sent = body(call);
        if (call.account == null) {
            return failure("1", "请先登录");
        }
        if (!sent.has("content") || sent.get("content").getAsString().trim().isEmpty()) {
            return failure("1", "请填写内容");
        }
        JsonArray tickets = stub.seed.getAsJsonArray("repairTickets");
        JsonObject ticket = sent.deepCopy();
        String id = "t" + (tickets.size() + 1);
        ticket.addProperty("id", id);
        ticket.addProperty("jobNumber", "BX" + System.currentTimeMillis());
        ticket.addProperty("dealStatus", "0");
        ticket.addProperty("createTimeStr", now());
        ticket.addProperty("notReadCountByPro", 0);
        JsonArray items = new JsonArray();
        JsonElement serveItems = stub.seed.getAsJsonObject("serveItems").get(sent.get("serveId").getAsString());
        for (String itemId : sent.get("serveItemId").getAsString().split(",")) {
            JsonObject item = serveItems == null ? null : find(serveItems.getAsJsonArray(), "id", itemId);
            if (item != null) {
                items.add(item);
            }
        }
        ticket.add("serveItemList", items);
        JsonArray charges = ticket.has("operatChargeList") ? ticket.getAsJsonArray("operatChargeList") : new JsonArray();
        for (int i = 0; i < charges.size(); i++) {
            charges.get(i).getAsJsonObject().addProperty("id", id + "-c" + (i + 1));
            charges.get(i).getAsJsonObject().addProperty("reportId", id);
            charges.get(i).getAsJsonObject().addProperty("payStatus", "0");
        }
        ticket.add("operatChargeList", charges.size() == 0 ? null : charges);
        ticket.add("replyList", new JsonArray());
        ticket.add("evaluateList", new JsonArray());
        tickets.add(ticket);
        return success(new JsonPrimitive(id));
    }

    /** A reply or a rating the owner adds to a ticket. */
    private JsonObject addToTicket(BackendStub.Call call, String list) {
        JsonObject sent = body(call);
        JsonObject ticket = !sent.has("reportId") ? null : ticket(sent.get("reportId").getAsString());
        if (call.account == null || ticket == null) {
            return failure("1", "工单不存在");
        }
        if (!sent.has("content") || sent.get("content").getAsString().isEmpty()) {
            return failure("1", "请填写内容");
        }
        if (list.equals("evaluateList") && ticket.getAsJsonArray(list).size() > 0) {
            return failure("1", "该工单已评价");
        }
        JsonObject entry = sent.deepCopy();
        entry.addProperty("id", ticket.get("id").getAsString() + "-" + list + (ticket.getAsJsonArray(list).size() + 1));
        entry.addProperty("createTimeStr", now());
        entry.addProperty("userType", "1");
        ticket.getAsJsonArray(list).add(entry);
        return success(null);
    }

    private JsonObject ticket(String id) {
        return find(stub.seed.getAsJsonArray("repairTickets"), "id", id);
    }

    // ---- bills

    /** The house's bills of a year (and month), by month ("01".."12"); payStatus filters them where given. */
    private JsonObject billsByMonth(BackendStub.Call call) {
        Map<String, JsonArray> months = new TreeMap<>();
        for (JsonObject bill : bills(call)) {
            if (call.param("payStatus") == null || call.param("payStatus").equals(bill.get("payStatus").getAsString())) {
                months.computeIfAbsent(month(bill), key -> new JsonArray()).add(bill);
            }
        }
        JsonObject data = new JsonObject();
        months.forEach(data::add);
        return success(data);
    }

    private JsonObject billCountsByMonth(BackendStub.Call call) {
        JsonObject data = new JsonObject();
        for (JsonObject bill : bills(call)) {
            if (!data.has(month(bill))) {
                JsonObject count = new JsonObject();
                count.addProperty("notPayCount", 0);
                count.addProperty("payCount", 0);
                data.add(month(bill), count);
            }
            String counter = bill.get("payStatus").getAsString().equals("0") ? "notPayCount" : "payCount";
            JsonObject count = data.getAsJsonObject(month(bill));
            count.addProperty(counter, count.get(counter).getAsInt() + 1);
        }
        return success(data);
    }

    private List<JsonObject> bills(BackendStub.Call call) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement element : stub.seed.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            String created = bill.get("createTimeStr").getAsString();
            if (bill.get("roomId").getAsString().equals(call.param("roomId")) && created.startsWith(call.param("year") + "-")
                    && (call.param("month") == null || Integer.parseInt(month(bill)) == Integer.parseInt(call.param("month")))) {
                bills.add(bill);
            }
        }
        return bills;
    }

    private static String month(JsonObject bill) {
        return bill.get("createTimeStr").getAsString().substring(5, 7);
    }

    // ---- orders

    /**
     * An order for the bills (chargeType 1), a ticket's charges (2) or a plate's temporary parking (3); its
     * amount is theirs. WeChat (payType 1) answers the H5 pay page's address, CMB (6) the bank's order data.
     */
    private JsonObject createOrder(JsonObject pay) {
        double amount = 0;
        String type = pay.has("chargeType") ? pay.get("chargeType").getAsString() : "";
        if (type.equals("3")) {
            JsonElement car = pay.has("carNo") ? stub.seed.getAsJsonObject("parkedCars").get(pay.get("carNo").getAsString()) : null;
            if (car == null) {
                return failure("1", "未查询到该车辆的停车信息");
            }
            amount = car.getAsJsonObject().get("conamount").getAsDouble();
        } else {
            List<JsonObject> charges = charges(type, pay.has("ids") ? pay.get("ids").getAsString() : "");
            if (charges.isEmpty()) {
                return failure("1", "没有待缴的账单");
            }
            for (JsonObject charge : charges) {
                amount += owed(charge);
            }
        }
        return order(pay, amount);
    }

    /** A monthly rent order: the space's monthly fee times the months asked for (information.count). */
    private JsonObject createMonthOrder(BackendStub.Call call) {
        JsonObject sent = body(call);
        JsonObject space = sent.has("id") ? find(stub.seed.getAsJsonArray("parkingSpaces"), "id", sent.get("id").getAsString()) : null;
        if (space == null || !sent.has("information")) {
            return failure("1", "车位不存在");
        }
        int months = Integer.parseInt(sent.getAsJsonObject("information").get("count").getAsString());
        JsonElement fee = stub.seed.getAsJsonObject("parkingMonthFees").get(space.get("parkingLotId").getAsString());
        JsonObject pay = sent.deepCopy();
        pay.addProperty("payType", call.param("payType"));
        pay.addProperty("parkingId", space.get("id").getAsString());
        return order(pay, months * fee.getAsJsonObject().get("feeMoney").getAsDouble());
    }

    private JsonObject order(JsonObject pay, double amount) {
        JsonArray orders = stub.seed.getAsJsonArray("orders");
        JsonObject order = pay.deepCopy();
        String id = "o" + (orders.size() + 1);
        order.addProperty("orderId", id);
        order.addProperty("amount", String.format("%.2f", amount));
        order.addProperty("payStatus", "0");
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("prepayid", id);
        String payType = pay.has("payType") && !pay.get("payType").isJsonNull() ? pay.get("payType").getAsString() : "";
        if (payType.equals("6")) {
            JsonObject req = new JsonObject();
            req.addProperty("orderNo", id);
            req.addProperty("amount", order.get("amount").getAsString());
            req.addProperty("date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            data.add("reqData", req);
        } else {
            data.addProperty("mweb_url", "https://www.pay-portal.example/pay/h5?prepay_id=" + id);
        }
        return success(data);
    }

    /** The latest order the payment (by its order id, or the ids of what it pays) names. */
    private JsonObject findOrder(JsonObject pay) {
        String ids = !pay.has("ids") ? null : pay.get("ids").getAsString();
        JsonArray orders = stub.seed.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("orderId").getAsString().equals(ids) || (order.has("ids") && order.get("ids").getAsString().equals(ids))) {
                return order;
            }
        }
        return null;
    }

    private JsonObject isPayEnd(JsonObject pay) {
        JsonObject order = findOrder(pay);
        settle();
        return order == null ? failure("1", "订单不存在") : success(new JsonPrimitive(order.get("payStatus").getAsString().equals("1")));
    }

    /** After a paid order, marks what it paid for as paid; an unpaid order changes nothing. */
    private JsonObject updatePayStatus(JsonObject pay) {
        JsonObject order = findOrder(pay);
        if (order == null || !order.get("payStatus").getAsString().equals("1")) {
            return failure("1", "订单未支付");
        }
        settle();
        return success(null);
    }

    /**
     * Applies each paid order once: the bills or a ticket's charges it names paid (with the amount paid and the payer's
     * name), or its monthly space rented or renewed.
     */
    private void settle() {
        for (JsonElement element : stub.seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.get("payStatus").getAsString().equals("1") || order.has("applied")) {
                continue;
            }
            order.addProperty("applied", true);
            JsonObject payer = stub.accountsByPhone.values().stream()
                    .filter(account -> account.get("id").equals(order.get("appUserId"))).findFirst().orElse(null);
            String type = order.has("chargeType") ? order.get("chargeType").getAsString() : "";
            for (JsonObject charge : charges(type, order.has("ids") ? order.get("ids").getAsString() : "")) {
                charge.addProperty("payStatus", "1");
                charge.addProperty("payMoney", String.format("%.2f", owed(charge)));
                charge.add("payerName", payer == null ? null : payer.get("userName"));
            }
            if (order.has("parkingId")) {
                rent(order);
            }
        }
    }

    /**
     * A paid monthly rent: the user's own space is renewed, its months added to its end; any other becomes the user's
     * from today, with the plate sent (waiting for the property's check). Either is no longer about to expire.
     */
    private void rent(JsonObject order) {
        JsonObject space = find(stub.seed.getAsJsonArray("parkingSpaces"), "id", order.get("parkingId").getAsString());
        JsonObject sent = order.getAsJsonObject("information");
        LocalDate start;
        if (order.get("appUserId").equals(space.get("appUserId"))) {
            start = LocalDate.parse(space.getAsJsonObject("information").get("endTime").getAsString()).plusDays(1);
        } else {
            start = LocalDate.now();
            space.add("information", sent.deepCopy());
            space.getAsJsonObject("information").addProperty("startTime", start.toString());
            JsonArray plates = order.getAsJsonArray("parkingCarNoList").deepCopy();
            for (JsonElement plate : plates) {
                plate.getAsJsonObject().addProperty("checkStatus", "0");
                plate.getAsJsonObject().addProperty("createTimeStr", now());
            }
            space.add("parkingCarNoList", plates);
            space.add("appUserId", order.get("appUserId"));
            space.add("roomId", order.get("roomId"));
            space.addProperty("parkingStatus", "2");
        }
        JsonObject information = space.getAsJsonObject("information");
        information.addProperty("endTime", start.plusMonths(Integer.parseInt(sent.get("count").getAsString())).minusDays(1).toString());
        information.addProperty("expireTime", 0);
    }

    /** What a bill or charge comes to: its money and its late fee. */
    private static double owed(JsonObject charge) {
        return charge.get("money").getAsDouble()
                + (charge.has("lateFees") && !charge.get("lateFees").getAsString().isEmpty() ? charge.get("lateFees").getAsDouble() : 0);
    }

    /** The unpaid bills (chargeType 1) or ticket charges (2) the comma list of ids names. */
    private List<JsonObject> charges(String chargeType, String ids) {
        List<JsonObject> all = new ArrayList<>();
        if (chargeType.equals("1")) {
            stub.seed.getAsJsonArray("bills").forEach(bill -> all.add(bill.getAsJsonObject()));
        } else if (chargeType.equals("2")) {
            for (JsonElement ticket : stub.seed.getAsJsonArray("repairTickets")) {
                JsonElement list = ticket.getAsJsonObject().get("operatChargeList");
                if (list != null && list.isJsonArray()) {
                    list.getAsJsonArray().forEach(charge -> all.add(charge.getAsJsonObject()));
                }
            }
        }
        List<String> wanted = List.of(ids.split(","));
        all.removeIf(charge -> !wanted.contains(charge.get("id").getAsString()) || !charge.get("payStatus").getAsString().equals("0"));
        return all;
    }

    // ---- parking

    /** How long a plate has been parked and what it owes, from the parking system's records (the seed). */
    private JsonObject carParkingInfo(BackendStub.Call call) {
        JsonElement car = stub.seed.getAsJsonObject("parkedCars").get(String.valueOf(call.param("carNo")));
        if (car == null) {
            // the parking system answers no record, which the app's bean can't read
            JsonObject answer = failure("1", "未查询到该车辆的停车信息");
            answer.addProperty("data", "");
            return answer;
        }
        return success(car);
    }

    /** The community's spaces: a user's own (appUserId), or those of a status ("0" free, "2" rented). */
    private JsonObject parkingPage(BackendStub.Call call) {
        settle();
        return page(call, stub.seed.getAsJsonArray("parkingSpaces"), space ->
                space.get("comId").getAsString().equals(call.param("comId"))
                        && (call.param("appUserId") == null || space.has("appUserId") && space.get("appUserId").getAsString().equals(call.param("appUserId")))
                        && (call.param("parkingStatus") == null || space.get("parkingStatus").getAsString().equals(call.param("parkingStatus"))));
    }

    /** The plates of a user's space: those kept, and new ones, which wait for the property's check. */
    private JsonObject updateParkingInformation(BackendStub.Call call) {
        JsonObject sent = body(call);
        JsonObject space = sent.has("id") ? find(stub.seed.getAsJsonArray("parkingSpaces"), "id", sent.get("id").getAsString()) : null;
        if (call.account == null || space == null || !call.account.get("id").equals(space.get("appUserId"))) {
            return failure("1", "车位不存在");
        }
        JsonArray plates = new JsonArray();
        for (JsonElement element : sent.getAsJsonArray("parkingCarNoList")) {
            JsonObject plate = element.getAsJsonObject();
            JsonObject had = find(space.getAsJsonArray("parkingCarNoList"), "carNo", plate.get("carNo").getAsString());
            if (had == null) {
                had = plate.deepCopy();
                had.addProperty("checkStatus", "0");
                had.addProperty("createTimeStr", now());
            }
            plates.add(had);
        }
        space.add("parkingCarNoList", plates);
        return success(null);
    }

    // ---- helpers

    private JsonObject page(BackendStub.Call call, JsonArray table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(0, row.getAsJsonObject());
            }
        }
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", "10"));
        int index = Integer.parseInt(call.params.getOrDefault("pageIndex", "0"));
        JsonArray shown = new JsonArray();
        rows.stream().skip((long) index * size).limit(size).forEach(shown::add);
        JsonObject data = new JsonObject();
        data.add("rows", shown);
        data.addProperty("totalNum", (rows.size() + size - 1) / size);
        return success(data);
    }

    private static JsonObject signedIn(BackendStub.Call call, java.util.function.Supplier<JsonObject> answer) {
        return call.account == null ? failure("1", "请先登录") : answer.get();
    }

    private static JsonObject found(JsonElement data, String missing) {
        return data == null ? failure("1", missing) : success(data);
    }

    private static JsonObject body(BackendStub.Call call) {
        return call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        if (rows == null) {
            return null;
        }
        for (JsonElement row : rows) {
            JsonElement have = row.getAsJsonObject().get(field);
            if (have != null && !have.isJsonNull() && have.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
