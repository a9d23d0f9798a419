/*
 * Stand-in for the store's server (module com.velvovio, at 203.0.113.10 and 203.0.113.1), which the
 * JVM's proxy settings send to the backend stand-in. The store posts each call as one form field,
 * "data": the AES/Base64 JSON of its fields with the store token (the AES key is the one of the
 * stand-in library com.zy.util.code.AesEncryptionUtil). Answers are {"status": "1" on success,
 * "msg", "data"} in the shapes the store's parsers (JSonUtil) read. It keeps each shopper's cart,
 * orders and their state, addresses, favourites, follows, reviews, balance and exchange
 * applications in memory; goods, specs, categories, brands, shops, coupons, freight rules, areas and
 * the other read-only data come from seed-store.json ("store"). WeChat pay is a billing service: its
 * stand-in answers unpaid. The token comes from the main API's api/shopping/getToken.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class StoreRoutes {
    private static final byte[] KEY = "stand-in-aes-key".getBytes(StandardCharsets.UTF_8);
    private static final String[] STATUS_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "已作废"};

    private final BackendStub stub;
    private final JsonObject store;
    private final Map<String, JsonObject> shoppersByToken = new HashMap<>();
    private int nextId = 100;

    StoreRoutes(BackendStub stub) {
        this.stub = stub;
        this.store = stub.seed.getAsJsonObject("store");
        stub.route("api/shopping/getToken", this::token);
        on("main/home.html", false, this::home);
        on("main/hotkeyword.html", false, (s, f) -> ok(store.get("hotkeywords")));
        on("goods/list.html", false, this::goodsList);
        on("goods/info.html", false, this::goodsInfo);
        on("goods/product.html", false, this::product);
        on("goods/recommend.html", false, this::recommend);
        on("goods/comment.html", false, this::comments);
        on("goods/addfavorite.html", true, (s, f) -> mark(s, "favorites", f.get("goods_id"), true));
        on("goods/delfavorite.html", true, (s, f) -> mark(s, "favorites", firstId(f.get("goods")), false));
        on("seller/info.html", false, this::sellerInfo);
        on("seller/follow.html", true, (s, f) -> mark(s, "follows", f.get("seller_id"), true));
        on("seller/unfollow.html", true, (s, f) -> mark(s, "follows", f.get("seller_id"), false));
        on("seller/user.html", true, this::followedSellers);
        on("seller/circles.html", false, this::circles);
        on("seller/business.html", false, (s, f) -> ok(store.get("scopes")));
        on("brand/info.html", false, (s, f) -> found(byKey("brands", "id", f.get("brand_id")), "品牌不存在"));
        on("brand/alphabet.html", false, (s, f) -> ok(store.get("brandAlphabet")));
        on("brand/list.html", false, (s, f) -> ok(store.get("brandGroups")));
        on("category/list.html", false, (s, f) -> ok(store.get("categories")));
        on("cart/add.html", true, this::cartAdd);
        on("cart/list.html", true, this::cartList);
        on("cart/delete.html", true, this::cartDelete);
        on("coupon/info.html", true, this::coupon);
        on("order/carriage.html", true, (s, f) -> ok(new JsonPrimitive(carriage(lines(f.get("goods")), f.get("province_id")))));
        on("order/checkout.html", true, this::checkout);
        on("order/list.html", true, this::orderList);
        on("order/get.html", true, this::orderGet);
        on("order/operation.html", true, this::operation);
        on("order/paysubmit.html", true, this::paySubmit);
        on("order/ordersend.html", true, this::delivery);
        on("user/balance.html", true, (s, f) -> ok(s.get("balance")));
        on("user/paypwdcheck.html", true, (s, f) -> ok(new JsonPrimitive(s.has("payPassword") ? "1" : "0")));
        on("user/comment.html", true, this::review);
        on("user/message.html", true, (s, f) -> ok(store.get("messages")));
        on("address/list.html", true, this::addressList);
        on("address/add.html", true, this::addressAdd);
        on("address/setdefault.html", true, this::addressDefault);
        on("address/delete.html", true, (s, f) -> removeWhere(s.getAsJsonArray("addresses"), "address_id", f.get("address_id")));
        on("area/get.html", false, this::areas);
        on("exchange/goodslist.html", false, this::exchangeList);
        on("exchange/goods.html", false, (s, f) -> found(byKey("exchange", "exchange_id", f.get("exchange_id")), "商品不存在"));
        on("exchange/apply.html", true, this::exchangeApply);
    }

    /** Registers a store path; the handler gets the shopper (null when signed out) and the decrypted fields. */
    private void on(String path, boolean signedIn, BiFunction<JsonObject, Map<String, String>, JsonObject> handler) {
        stub.route(path, call -> {
            Map<String, String> fields = fields(call);
            JsonObject shopper = shoppersByToken.get(fields.get("token"));
            if (signedIn && shopper == null) {
                return fail("请先登录");
            }
            return handler.apply(shopper, fields);
        });
    }

    // ---- sign in

    /** The store token of an app account: its shopper's state is made from the seed's on first use. */
    private JsonObject token(BackendStub.Call call) {
        String userId = call.param("appUserId");
        JsonObject account = null;
        for (JsonObject each : stub.accountsByPhone.values()) {
            account = each.get("id").getAsString().equals(userId) ? each : account;
        }
        if (account == null) {
            return BackendStub.failure("1", "用户不存在");
        }
        JsonObject shopper = null;
        for (JsonObject each : shoppersByToken.values()) {
            shopper = each.get("userId").getAsString().equals(userId) ? each : shopper;
        }
        if (shopper == null) {
            JsonElement seeded = store.getAsJsonObject("shoppers").get(userId);
            shopper = seeded == null ? new JsonObject() : seeded.getAsJsonObject().deepCopy();
            shopper.addProperty("userId", userId);
            shopper.add("nickName", account.get("nickName"));
            for (String list : new String[]{"cart", "orders", "addresses", "favorites", "follows", "exchanges"}) {
                if (!shopper.has(list)) {
                    shopper.add(list, new JsonArray());
                }
            }
            if (!shopper.has("balance")) {
                shopper.addProperty("balance", "0.00");
            }
        }
        String token = UUID.randomUUID().toString();
        shoppersByToken.put(token, shopper);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return BackendStub.success(data);
    }

    /** The home page: its top ads, and the shops. */
    private JsonObject home(JsonObject shopper, Map<String, String> f) {
        JsonObject data = store.getAsJsonObject("home").deepCopy();
        data.add("shops", store.get("sellers"));
        return ok(data);
    }

    // ---- goods

    private JsonObject goodsList(JsonObject shopper, Map<String, String> f) {
        JsonObject search = f.get("search") == null ? new JsonObject() : JsonParser.parseString(f.get("search")).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(search, "category_id", goods) && matches(search, "brand_id", goods) && matches(search, "seller_id", goods)
                    && (!has(search, "word") || goods.get("goods_name").getAsString().contains(search.get("word").getAsString()))
                    && (!has(search, "min_price") || price(goods).compareTo(new BigDecimal(search.get("min_price").getAsString())) >= 0)
                    && (!has(search, "max_price") || price(goods).compareTo(new BigDecimal(search.get("max_price").getAsString())) <= 0)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_name", "sell_price", "market_price", "sales_num", "store_num", "credit_points"}) {
                    item.add(key, goods.get(key));
                }
                item.add("img", goods.getAsJsonArray("photo").get(0).getAsJsonObject().get("img"));
                list.add(item);
            }
        }
        if (has(search, "ORDER") && search.get("ORDER").getAsString().matches("asc|desc")) {
            List<JsonElement> sorted = new ArrayList<>();
            list.forEach(sorted::add);
            sorted.sort((a, b) -> price(a.getAsJsonObject()).compareTo(price(b.getAsJsonObject())));
            if (search.get("ORDER").getAsString().equals("desc")) {
                java.util.Collections.reverse(sorted);
            }
            list = new JsonArray();
            sorted.forEach(list::add);
        }
        return ok(page(list, f));
    }

    private static boolean has(JsonObject search, String key) {
        return search.has(key) && !search.get(key).isJsonNull() && !search.get(key).getAsString().isEmpty();
    }

    private static boolean matches(JsonObject search, String key, JsonObject goods) {
        return !has(search, key) || search.get(key).getAsString().equals(goods.get(key).getAsString());
    }

    private JsonObject goodsInfo(JsonObject shopper, Map<String, String> f) {
        JsonObject goods = byKey("goods", "goods_id", f.get("goods_id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonObject data = goods.deepCopy();
        data.remove("products");
        data.addProperty("favorite", shopper != null && contains(shopper.getAsJsonArray("favorites"), f.get("goods_id")) ? "1" : "0");
        JsonArray comments = goods.getAsJsonArray("comments");
        data.addProperty("comment_count", String.valueOf(comments.size()));
        data.remove("comments");
        if (comments.size() > 0) {
            JsonObject latest = comments.get(comments.size() - 1).getAsJsonObject().deepCopy();
            latest.add("head_ico", latest.get("user_ico"));
            JsonObject comment = new JsonObject();
            comment.add("proprietor", latest);
            data.add("comment", comment);
        }
        JsonObject seller = byKey("sellers", "id", goods.get("seller_id").getAsString()).deepCopy();
        seller.add("seller_id", seller.get("id"));
        seller.add("grade", seller.get("rank"));
        int total = 0;
        for (JsonElement each : store.getAsJsonArray("goods")) {
            total += each.getAsJsonObject().get("seller_id").equals(goods.get("seller_id")) ? 1 : 0;
        }
        seller.addProperty("total", String.valueOf(total));
        seller.addProperty("collect_count", String.valueOf(followers(seller.get("id").getAsString())));
        seller.add("focus_count", seller.get("collect_count"));
        data.add("seller", seller);
        return ok(data);
    }

    /** The product (spec combination) of a goods whose values are the ones chosen. */
    private JsonObject product(JsonObject shopper, Map<String, String> f) {
        JsonObject goods = byKey("goods", "goods_id", f.get("goods_id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonArray chosen = JsonParser.parseString(f.get("specification")).getAsJsonArray();
        for (JsonElement element : goods.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean all = true;
            for (JsonElement spec : chosen) {
                JsonElement value = product.getAsJsonObject("spec").get(spec.getAsJsonObject().get("id").getAsString());
                all &= value != null && value.getAsString().equals(spec.getAsJsonObject().get("value").getAsString());
            }
            if (all) {
                JsonObject data = product.deepCopy();
                data.remove("spec");
                return ok(data);
            }
        }
        return fail("该规格暂无商品");
    }

    private JsonObject recommend(JsonObject shopper, Map<String, String> f) {
        JsonObject goods = byKey("goods", "goods_id", f.get("goods_id"));
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("goods")) {
            JsonObject other = element.getAsJsonObject();
            if (goods == null || (other != goods && other.get("category_id").equals(goods.get("category_id")))) {
                JsonObject item = new JsonObject();
                item.add("id", other.get("goods_id"));
                item.add("name", other.get("goods_name"));
                item.add("img", other.getAsJsonArray("photo").get(0).getAsJsonObject().get("img"));
                item.add("sell_price", other.get("sell_price"));
                item.add("market_price", other.get("market_price"));
                list.add(item);
            }
        }
        return ok(list);
    }

    private JsonObject comments(JsonObject shopper, Map<String, String> f) {
        JsonObject goods = byKey("goods", "goods_id", f.get("goods_id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonArray newestFirst = new JsonArray();
        JsonArray all = goods.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            newestFirst.add(all.get(i));
        }
        return ok(page(newestFirst, f));
    }

    // ---- shops

    private JsonObject sellerInfo(JsonObject shopper, Map<String, String> f) {
        JsonObject seller = byKey("sellers", "id", f.get("seller_id"));
        if (seller == null) {
            return fail("店铺不存在");
        }
        JsonObject data = seller.deepCopy();
        data.addProperty("follow", shopper != null && contains(shopper.getAsJsonArray("follows"), f.get("seller_id")) ? "1" : "0");
        data.addProperty("follows_num", String.valueOf(followers(f.get("seller_id"))));
        return ok(data);
    }

    private int followers(String sellerId) {
        java.util.Set<JsonObject> shoppers = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        shoppers.addAll(shoppersByToken.values());
        int followers = 0;
        for (JsonObject each : shoppers) {
            followers += contains(each.getAsJsonArray("follows"), sellerId) ? 1 : 0;
        }
        return followers;
    }

    private JsonObject followedSellers(JsonObject shopper, Map<String, String> f) {
        JsonArray list = new JsonArray();
        for (JsonElement id : shopper.getAsJsonArray("follows")) {
            list.add(byKey("sellers", "id", id.getAsString()));
        }
        return ok(list);
    }

    private JsonObject circles(JsonObject shopper, Map<String, String> f) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("sellers")) {
            JsonObject seller = element.getAsJsonObject();
            String word = f.get("word");
            if ((f.get("scope") == null || f.get("scope").isEmpty() || f.get("scope").equals(seller.get("scope_id").getAsString()))
                    && (word == null || seller.get("name").getAsString().contains(word))) {
                JsonObject item = seller.deepCopy();
                item.add("scope", seller.get("type_name"));
                list.add(item);
            }
        }
        return ok(page(list, f));
    }

    // ---- cart

    /** Keeps goods_num of the goods (type "goods") or product (type "product") in the cart. */
    private JsonObject cartAdd(JsonObject shopper, Map<String, String> f) {
        JsonObject goods = goodsOf(f.get("type"), f.get("goods_id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        int count = Integer.parseInt(f.get("goods_num"));
        if (count > stock(f.get("type"), f.get("goods_id"))) {
            return fail("库存不足");
        }
        JsonArray cart = shopper.getAsJsonArray("cart");
        JsonObject line = find(cart, f.get("type"), f.get("goods_id"));
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", f.get("goods_id"));
            line.addProperty("type", f.get("type"));
            cart.add(line);
        }
        line.addProperty("count", count);
        return ok(null);
    }

    private JsonObject cartList(JsonObject shopper, Map<String, String> f) {
        Map<String, JsonObject> sellers = new java.util.LinkedHashMap<>();
        int sum = 0;
        for (JsonElement element : shopper.getAsJsonArray("cart")) {
            JsonObject line = describe(element.getAsJsonObject());
            sum += line.get("count").getAsInt();
            String sellerId = line.get("seller_id").getAsString();
            if (!sellers.containsKey(sellerId)) {
                JsonObject seller = byKey("sellers", "id", sellerId);
                JsonObject group = new JsonObject();
                group.add("name", seller.get("name"));
                group.add("logo", seller.get("logo"));
                group.add("goods", new JsonArray());
                sellers.put(sellerId, group);
            }
            sellers.get(sellerId).getAsJsonArray("goods").add(line);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", shopper.getAsJsonArray("cart").size());
        data.addProperty("sum", String.valueOf(sum));
        JsonArray groups = new JsonArray();
        sellers.values().forEach(groups::add);
        data.add("seller", groups);
        return ok(data);
    }

    private JsonObject cartDelete(JsonObject shopper, Map<String, String> f) {
        JsonArray cart = shopper.getAsJsonArray("cart");
        for (JsonElement element : JsonParser.parseString(f.get("goods")).getAsJsonArray()) {
            JsonObject line = find(cart, element.getAsJsonObject().get("type").getAsString(), element.getAsJsonObject().get("id").getAsString());
            if (line != null) {
                cart.remove(line);
            }
        }
        return ok(null);
    }

    /** A cart line (id, type, count) with what the store shows of it. */
    private JsonObject describe(JsonObject line) {
        String type = line.get("type").getAsString();
        String id = line.get("id").getAsString();
        JsonObject goods = goodsOf(type, id);
        JsonObject product = "product".equals(type) ? productOf(goods, id) : null;
        JsonObject item = line.deepCopy();
        item.add("goods_id", goods.get("goods_id"));
        item.add("name", goods.get("goods_name"));
        item.add("img", goods.getAsJsonArray("photo").get(0).getAsJsonObject().get("img"));
        item.add("seller_id", goods.get("seller_id"));
        item.add("sell_price", (product == null ? goods : product).get("sell_price"));
        item.add("credit_points", (product == null ? goods : product).get("credit_points"));
        StringBuilder spec = new StringBuilder();
        if (product != null) {
            for (Map.Entry<String, JsonElement> value : product.getAsJsonObject("spec").entrySet()) {
                spec.append(spec.length() == 0 ? "" : " ").append(value.getValue().getAsString());
            }
        }
        item.addProperty("specification", spec.toString());
        return item;
    }

    private JsonObject goodsOf(String type, String id) {
        if ("product".equals(type)) {
            for (JsonElement element : store.getAsJsonArray("goods")) {
                if (productOf(element.getAsJsonObject(), id) != null) {
                    return element.getAsJsonObject();
                }
            }
            return null;
        }
        return byKey("goods", "goods_id", id);
    }

    private static JsonObject productOf(JsonObject goods, String productId) {
        for (JsonElement product : goods.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("products_id").getAsString().equals(productId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private int stock(String type, String id) {
        JsonObject goods = goodsOf(type, id);
        JsonObject product = "product".equals(type) ? productOf(goods, id) : null;
        return product == null ? goods.get("store_num").getAsInt() : product.get("store_nums").getAsInt();
    }

    private static JsonObject find(JsonArray lines, String type, String id) {
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("type").getAsString().equals(type) && line.get("id").getAsString().equals(id)) {
                return line;
            }
        }
        return null;
    }

    // ---- orders

    private JsonObject coupon(JsonObject shopper, Map<String, String> f) {
        JsonObject coupon = byKey("coupons", "coupon_pwd", f.get("coupon_pwd"));
        return coupon == null ? fail("优惠券不存在或已失效") : ok(coupon);
    }

    /** The goods lines the app sends (id, goods_id, type, count), described. */
    private List<JsonObject> lines(String goods) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(goods).getAsJsonArray()) {
            lines.add(describe(element.getAsJsonObject()));
        }
        return lines;
    }

    private static BigDecimal amount(List<JsonObject> lines) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            amount = amount.add(price(line).multiply(BigDecimal.valueOf(line.get("count").getAsInt())));
        }
        return amount;
    }

    /** The freight rule of the province (or the default one): free from its threshold on. */
    private int carriage(List<JsonObject> lines, String provinceId) {
        JsonObject rules = store.getAsJsonObject("freight");
        JsonObject rule = rules.has(String.valueOf(provinceId)) ? rules.getAsJsonObject(provinceId) : rules.getAsJsonObject("default");
        return amount(lines).compareTo(rule.get("free_from").getAsBigDecimal()) >= 0 ? 0 : rule.get("fee").getAsInt();
    }

    private JsonObject checkout(JsonObject shopper, Map<String, String> f) {
        List<JsonObject> lines = lines(f.get("goods"));
        if (lines.isEmpty()) {
            return fail("请选择商品");
        }
        for (JsonObject line : lines) {
            if (line.get("count").getAsInt() > stock(line.get("type").getAsString(), line.get("id").getAsString())) {
                return fail(line.get("name").getAsString() + " 库存不足");
            }
        }
        BigDecimal save = BigDecimal.ZERO;
        if (f.get("coupon_pwd") != null && !f.get("coupon_pwd").isEmpty()) {
            JsonObject coupon = byKey("coupons", "coupon_pwd", f.get("coupon_pwd"));
            if (coupon == null) {
                return fail("优惠券不存在或已失效");
            }
            save = coupon.get("value").getAsBigDecimal();
        }
        int carriage = carriage(lines, f.get("province_id"));
        BigDecimal goodsAmount = amount(lines);
        JsonObject order = new JsonObject();
        String id = String.valueOf(nextId++);
        order.addProperty("order_id", id);
        order.addProperty("order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String key : new String[]{"accept_name", "mobile", "province_id", "city_id", "area_id", "payment"}) {
            order.addProperty(key, f.get(key));
        }
        order.addProperty("address", areaName(f.get("province_id")) + areaName(f.get("city_id")) + areaName(f.get("area_id")) + f.get("address"));
        order.addProperty("goods_amount", goodsAmount.toPlainString());
        order.addProperty("carriage", String.valueOf(carriage));
        order.addProperty("save", save.toPlainString());
        order.addProperty("order_amount", goodsAmount.add(BigDecimal.valueOf(carriage)).subtract(save).max(BigDecimal.ZERO).toPlainString());
        JsonArray orderGoods = new JsonArray();
        int total = 0;
        int points = 0;
        for (JsonObject line : lines) {
            JsonObject item = new JsonObject();
            item.add("goods_id", line.get("goods_id"));
            item.addProperty("product_id", "product".equals(line.get("type").getAsString()) ? line.get("id").getAsString() : "0");
            item.add("goods_name", line.get("name"));
            item.add("img", line.get("img"));
            item.add("spec", line.get("specification"));
            item.addProperty("goods_price", price(line).intValue());
            item.add("real_price", line.get("sell_price"));
            item.addProperty("goods_num", line.get("count").getAsString());
            item.add("credit_points", line.get("credit_points"));
            orderGoods.add(item);
            total += line.get("count").getAsInt();
            points += line.get("credit_points").getAsInt() * line.get("count").getAsInt();
            if ("0".equals(f.get("buy_type"))) {
                JsonObject inCart = find(shopper.getAsJsonArray("cart"), line.get("type").getAsString(), line.get("id").getAsString());
                shopper.getAsJsonArray("cart").remove(inCart);
            }
        }
        order.addProperty("goods_total_num", String.valueOf(total));
        order.addProperty("credit_points", String.valueOf(points));
        order.add("order_goods", orderGoods);
        setStatus(order, 1);
        shopper.getAsJsonArray("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", id);
        return ok(data);
    }

    private String areaName(String id) {
        JsonObject area = byKey("areas", "area_id", id);
        return area == null ? "" : area.get("area_name").getAsString();
    }

    private static void setStatus(JsonObject order, int status) {
        order.addProperty("status", String.valueOf(status));
        order.addProperty("status_val", STATUS_NAMES[status]);
        order.addProperty("order_status", STATUS_NAMES[status]);
    }

    /** Orders by tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review (done, with goods unreviewed). */
    private JsonObject orderList(JsonObject shopper, Map<String, String> f) {
        String tab = JsonParser.parseString(f.get("search")).getAsJsonObject().get("status").getAsString();
        JsonArray list = new JsonArray();
        JsonArray orders = shopper.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            String status = order.get("status").getAsString();
            boolean toReview = false;
            for (JsonElement item : order.getAsJsonArray("order_goods")) {
                toReview |= item.getAsJsonObject().has("comment_id");
            }
            if ("0".equals(tab) || (tab.matches("[123]") && tab.equals(status)) || ("4".equals(tab) && "4".equals(status) && toReview)) {
                list.add(order);
            }
        }
        return ok(page(list, f));
    }

    private JsonObject orderGet(JsonObject shopper, Map<String, String> f) {
        JsonObject order = byKey(shopper.getAsJsonArray("orders"), "order_id", f.get("order_id"));
        return order == null ? fail("订单不存在") : ok(order);
    }

    /** cancel: an unpaid order is voided, a void or finished one is deleted; confirm: a shipped one is received. */
    private JsonObject operation(JsonObject shopper, Map<String, String> f) {
        JsonArray orders = shopper.getAsJsonArray("orders");
        JsonObject order = byKey(orders, "order_id", f.get("order_id"));
        if (order == null) {
            return fail("订单不存在");
        }
        String status = order.get("status").getAsString();
        if ("cancel".equals(f.get("op")) && "1".equals(status)) {
            setStatus(order, 5);
        } else if ("cancel".equals(f.get("op")) && status.matches("[45]")) {
            orders.remove(order);
        } else if ("confirm".equals(f.get("op")) && "3".equals(status)) {
            setStatus(order, 4);
            for (JsonElement item : order.getAsJsonArray("order_goods")) {
                item.getAsJsonObject().addProperty("comment_id", String.valueOf(nextId++));
            }
        } else {
            return fail("订单状态不允许该操作");
        }
        return ok(null);
    }

    /** Pays an unpaid order: from the balance with the pay password, or by WeChat (billing: stays unpaid). */
    private JsonObject paySubmit(JsonObject shopper, Map<String, String> f) {
        JsonObject order = byKey(shopper.getAsJsonArray("orders"), "order_id", f.get("order_id"));
        if (order == null || !"1".equals(order.get("status").getAsString())) {
            return fail("订单不存在或已支付");
        }
        if ("weixin".equals(f.get("payway"))) {
            JsonObject data = new JsonObject();
            data.addProperty("mweb_url", "https://www.pay-portal.example/pay?order_no=" + order.get("order_no").getAsString());
            return ok(data);
        }
        if (!shopper.has("payPassword") || !shopper.get("payPassword").getAsString().equals(f.get("paypassword"))) {
            return fail("支付密码错误");
        }
        BigDecimal balance = shopper.get("balance").getAsBigDecimal();
        BigDecimal cost = order.get("order_amount").getAsBigDecimal();
        if (balance.compareTo(cost) < 0) {
            return fail("余额不足");
        }
        shopper.addProperty("balance", balance.subtract(cost).toPlainString());
        setStatus(order, 2);
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        return ok(data);
    }

    private JsonObject delivery(JsonObject shopper, Map<String, String> f) {
        JsonObject order = byKey(shopper.getAsJsonArray("orders"), "order_no", f.get("order_no"));
        return order == null || !order.has("delivery") ? fail("暂无物流信息") : ok(order.get("delivery"));
    }

    /** A review of an ordered goods (by its comment_id): it goes under the goods' reviews. */
    private JsonObject review(JsonObject shopper, Map<String, String> f) {
        for (JsonElement order : shopper.getAsJsonArray("orders")) {
            for (JsonElement element : order.getAsJsonObject().getAsJsonArray("order_goods")) {
                JsonObject item = element.getAsJsonObject();
                if (item.has("comment_id") && item.get("comment_id").getAsString().equals(f.get("comment_id"))) {
                    JsonObject comment = new JsonObject();
                    comment.addProperty("comment_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    comment.addProperty("contents", f.get("contents"));
                    comment.add("user_name", shopper.get("nickName"));
                    comment.addProperty("user_ico", "");
                    comment.addProperty("rank", f.get("rel_point"));
                    byKey("goods", "goods_id", item.get("goods_id").getAsString()).getAsJsonArray("comments").add(comment);
                    item.remove("comment_id");
                    return ok(null);
                }
            }
        }
        return fail("该商品已评价");
    }

    // ---- addresses

    private JsonObject addressList(JsonObject shopper, Map<String, String> f) {
        JsonArray list = new JsonArray();
        for (JsonElement element : shopper.getAsJsonArray("addresses")) {
            if (!"1".equals(f.get("default")) || "1".equals(element.getAsJsonObject().get("default").getAsString())) {
                list.add(element);
            }
        }
        return ok(list);
    }

    private JsonObject addressAdd(JsonObject shopper, Map<String, String> f) {
        for (String key : new String[]{"accept_name", "mobile", "province", "city", "area", "address"}) {
            if (f.get(key) == null || f.get(key).isEmpty()) {
                return fail("请填写完整的收货地址");
            }
        }
        JsonArray addresses = shopper.getAsJsonArray("addresses");
        JsonObject address = new JsonObject();
        address.addProperty("address_id", String.valueOf(nextId++));
        for (String key : new String[]{"accept_name", "mobile", "province", "city", "area", "address"}) {
            address.addProperty(key, f.get(key));
        }
        for (String key : new String[]{"province", "city", "area"}) {
            address.addProperty(key + "_val", areaName(f.get(key)));
        }
        address.addProperty("default", "0");
        addresses.add(address);
        if ("1".equals(f.get("default")) || addresses.size() == 1) {
            setDefault(addresses, address.get("address_id").getAsString());
        }
        return ok(null);
    }

    private JsonObject addressDefault(JsonObject shopper, Map<String, String> f) {
        JsonArray addresses = shopper.getAsJsonArray("addresses");
        if (byKey(addresses, "address_id", f.get("address_id")) == null) {
            return fail("地址不存在");
        }
        setDefault(addresses, f.get("address_id"));
        return ok(null);
    }

    private static void setDefault(JsonArray addresses, String id) {
        for (JsonElement element : addresses) {
            element.getAsJsonObject().addProperty("default", element.getAsJsonObject().get("address_id").getAsString().equals(id) ? "1" : "0");
        }
    }

    private JsonObject areas(JsonObject shopper, Map<String, String> f) {
        JsonArray list = new JsonArray();
        String parent = f.get("parent_id") == null || f.get("parent_id").isEmpty() ? "0" : f.get("parent_id");
        for (JsonElement element : store.getAsJsonArray("areas")) {
            if (element.getAsJsonObject().get("parent_id").getAsString().equals(parent)) {
                list.add(element);
            }
        }
        return ok(list);
    }

    // ---- points exchange

    private JsonObject exchangeList(JsonObject shopper, Map<String, String> f) {
        JsonObject search = f.get("search") == null ? new JsonObject() : JsonParser.parseString(f.get("search")).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("exchange")) {
            JsonObject goods = element.getAsJsonObject().getAsJsonObject("goods");
            if ((!has(search, "name") || goods.get("name").getAsString().contains(search.get("name").getAsString()))
                    && (!has(search, "type") || search.get("type").getAsString().equals(element.getAsJsonObject().get("type").getAsString()))) {
                JsonObject item = new JsonObject();
                item.add("exchange_id", element.getAsJsonObject().get("exchange_id"));
                item.add("name", goods.get("name"));
                item.add("cover", goods.getAsJsonArray("img").get(0));
                item.add("price", goods.get("price"));
                list.add(item);
            }
        }
        return ok(page(list, f));
    }

    private JsonObject exchangeApply(JsonObject shopper, Map<String, String> f) {
        if (byKey("exchange", "exchange_id", f.get("exchange_id")) == null) {
            return fail("商品不存在");
        }
        if (contains(shopper.getAsJsonArray("exchanges"), f.get("exchange_id"))) {
            return fail("已申请兑换该商品");
        }
        shopper.getAsJsonArray("exchanges").add(f.get("exchange_id"));
        return ok(null);
    }

    // ---- helpers

    /** The store's fields: the decrypted "data" field, or the plain form fields. */
    private static Map<String, String> fields(BackendStub.Call call) {
        Map<String, String> fields = new HashMap<>(call.params);
        String data = call.param("data");
        if (data != null) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
                String json = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                    fields.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("data is not the store's encrypted JSON", e);
            }
        }
        return fields;
    }

    private static JsonArray page(JsonArray list, Map<String, String> f) {
        int size = f.get("page_size") == null ? list.size() : Integer.parseInt(f.get("page_size"));
        int from = f.get("page_no") == null ? 0 : (Integer.parseInt(f.get("page_no")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static BigDecimal price(JsonObject item) {
        return item.get("sell_price").getAsBigDecimal();
    }

    private JsonObject byKey(String table, String key, String value) {
        return byKey(store.getAsJsonArray(table), key, value);
    }

    private static JsonObject byKey(JsonArray table, String key, String value) {
        for (JsonElement element : table) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray ids, String id) {
        return ids.contains(new JsonPrimitive(String.valueOf(id)));
    }

    /** Adds or removes an id (a favourite goods, a followed shop) in one of the shopper's lists. */
    private static JsonObject mark(JsonObject shopper, String list, String id, boolean on) {
        if (id == null || id.isEmpty()) {
            return fail("参数错误");
        }
        JsonArray ids = shopper.getAsJsonArray(list);
        ids.remove(new JsonPrimitive(id));
        if (on) {
            ids.add(id);
        }
        return ok(null);
    }

    /** The first id of a JSON array of ids, or the text itself. */
    private static String firstId(String ids) {
        if (ids == null || !ids.startsWith("[")) {
            return ids;
        }
        JsonArray array = JsonParser.parseString(ids).getAsJsonArray();
        return array.size() == 0 ? null : array.get(0).getAsString();
    }

    private static JsonObject removeWhere(JsonArray table, String key, String value) {
        JsonObject row = byKey(table, key, value);
        if (row == null) {
            return fail("不存在");
        }
        table.remove(row);
        return ok(null);
    }

    private static JsonObject found(JsonObject data, String missing) {
        return data == null ? fail(missing) : ok(data);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("msg", "成功");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("msg", msg);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }
}
