/*
 * Turns JSON response strings from the exchange service into the app's bean objects, with one
 * static parser per response shape. Every parser reads msg and status from the top-level object,
 * and each parser that returns a type other than CommEntry first calls pramCommJson so that status
 * and message land in the bean's mComm field before the data member is read. Each parser creates
 * its result bean before parsing and catches any exception in its body, then returns that bean
 * filled only up to the first missing or mistyped key. List results are built in a fresh ArrayList
 * and attached to the container bean after the loop, and the container usually also serves as the
 * item type.
 */
package com.velvovio.obsessive.exchange.common;

import android.util.Log;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry;
import com.velvovio.obsessive.exchange.bean.CartBillEntry;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.bean.ExGoodsListEntry;
import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.bean.MsgSystemEntity;
import com.velvovio.obsessive.exchange.bean.PhotoEntry;
import com.velvovio.obsessive.exchange.bean.PointsEntry;
import com.velvovio.obsessive.exchange.bean.ScopeEntry;
import com.velvovio.obsessive.exchange.bean.SearchEntry;
import com.velvovio.obsessive.exchange.bean.SellerEntry;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.bean.ShopInfoEntry;
import com.velvovio.obsessive.exchange.bean.SpecificationEntry;
import com.velvovio.obsessive.exchange.bean.UserEntry;
import com.velvovio.obsessive.exchange.bean.WuliuEntry;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * JSON解析
 */
public class JSonUtil {

	/**
	 * 公共Json解析
	 * 
	 * @param result
	 */
	public static CommEntry pramCommJson(String result) {
		// Logs the raw response under the "huping" tag before parsing. Since the bean parsers call
		// this method first, each response they handle is logged here once.
		TLog.d("huping", result);
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			// getString throws when the key is absent, so a response without msg leaves both
			// fields at their defaults, while one missing only status keeps msg. A numeric status
			// such as 1 is converted by getString to the string "1".
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bean is returned even when parsing failed, and callers get whatever fields were
		// assigned before the exception.
		return commEntry;
	}

	/**
	 * 积分商城兑换解析
	 * 
	 * @param result
	 */
	public static CommEntry pramJsFreeJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			// getInt accepts a JSON number or numeric text and truncates fractions, so a data of
			// 3.7 gives 3. An object or non-numeric text throws here, leaving free at its default
			// while msg and statusStr stay set.
			commEntry.free = jObject.getInt("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	public static CommEntry pramCartPayJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			// data must be a JSON object here; a string or array under data throws, so dataValue
			// stays unset.
			JSONObject joo = jObject.getJSONObject("data");
			// 其他方式
			if (joo.has("paystr")) {
				commEntry.dataValue = joo.getString("paystr");
			} else {
				commEntry.dataValue = joo.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/**
	 * 生成订单ID解析
	 * 
	 * @param result
	 */
	public static CommEntry pramJsOrderCreateJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			JSONObject joo = jObject.getJSONObject("data");
			// order_id is read from inside the data object, not from the top level, and a numeric
			// id becomes its string form.
			commEntry.dataValue = joo.getString("order_id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/**
	 * 单项解析
	 * 
	 * @param result
	 */
	public static CommEntry pramDataValueJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			// getString converts whatever sits under data to text, so a number, a boolean or even
			// a nested object (serialized to JSON text) all end up in dataValue.
			commEntry.dataValue = jObject.getString("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/**
	 * 关于解析
	 * 
	 * @param result
	 */
	public static CommEntry pramDataAboutJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			JSONObject joo = jObject.getJSONObject("data");
			// url goes to dataValue and tel to dataValue2. A missing url throws before tel is
			// read, so neither field is set.
			commEntry.dataValue = joo.getString("url");
			commEntry.dataValue2 = joo.getString("tel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/**
	 * 优惠券解析
	 * 
	 * @param result
	 */
	public static CommEntry pramCouponJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			JSONObject joo = jObject.getJSONObject("data");
			// Only the value member of the data object is kept; other members of data are ignored.
			commEntry.dataValue = joo.getString("value");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/** 个人收益解析 */
	public static CommEntry pramUserIncomeJson(String result) {
		CommEntry commEntry = new CommEntry();
		try {
			JSONObject jObject = new JSONObject(result);
			commEntry.msg = jObject.getString("msg");
			commEntry.statusStr = jObject.getString("status");
			JSONObject joo = jObject.getJSONObject("data");
			// Both values are read into locals before either field is assigned, so a missing
			// income_y also leaves dataValue unset, never half-filled.
			String income = joo.getString("income");
			String income_y = joo.getString("income_y");
			commEntry.dataValue = income;
			commEntry.dataValue2 = income_y;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commEntry;
	}

	/** 个人资料解析 */
	public static UserEntry pramUserInfoJson(String result) {
		// Logs the raw response at error level under the "ping" tag; pramCommJson then logs the
		// same string again under its own tag.
		Log.e("ping", "test======json=" + result);
		UserEntry userEntry = new UserEntry();
		try {
			// mComm comes from a separate parse of the same string, so status and msg are
			// available even if reading data below fails.
			userEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			// Every key read from data is mandatory. The first missing one stops the parse and
			// leaves the remaining fields, including the four order counters, unset.
			JSONObject data = jObject.getJSONObject("data");
			userEntry.nickname = data.getString("nickname");
			userEntry.area = data.getString("area");
			userEntry.img = data.getString("img");
			userEntry.point = data.getString("point");
			userEntry.signature = data.getString("signature");
			userEntry.goods_favorite = data.getString("goods_favorite");
			userEntry.brand_follow = data.getString("brand_follow");
			userEntry.shop_favorite = data.getString("shop_favorite");
			userEntry.coupons = data.getString("coupons");
			userEntry.balance = data.getString("balance");
			userEntry.contact_address = data.getString("contact_address");
			userEntry.sex = data.getString("sex");
			userEntry.level = data.getString("level");
			// The four pending-order counts come from the nested order_num object; if order_num is
			// absent, all four stay unset.
			JSONObject order_num = data.getJSONObject("order_num");
			userEntry.pend_pay = order_num.getString("pend_pay");
			userEntry.pend_delivery = order_num.getString("pend_delivery");
			userEntry.pend_receive = order_num.getString("pend_receive");
			userEntry.pend_comment = order_num.getString("pend_comment");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return userEntry;
	}

	/**
	 * 店铺综合详情
	 * 
	 * @param result
	 * @return
	 */
	public static ShopInfoEntry pramShopInfoJson(String result) {
		ShopInfoEntry shopInfoEntry = new ShopInfoEntry();
		try {
			shopInfoEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			shopInfoEntry.banner = data.getString("banner");
			shopInfoEntry.banner_width = data.getString("banner_width");
			shopInfoEntry.banner_height = data.getString("banner_height");
			shopInfoEntry.name = data.getString("name");
			shopInfoEntry.type_name = data.getString("type_name");
			shopInfoEntry.logo = data.getString("logo");
			shopInfoEntry.introduce = data.getString("introduce");
			shopInfoEntry.province_val = data.getString("province_val");
			shopInfoEntry.city_val = data.getString("city_val");
			shopInfoEntry.area_val = data.getString("area_val");
			shopInfoEntry.address = data.getString("address");
			shopInfoEntry.follow = data.getString("follow");
			shopInfoEntry.rank = data.getString("rank");
			shopInfoEntry.comments_amount = data.getString("comments_amount");
			// tel and follows_num are optional and set only when present, while every field read
			// before them is required.
			if (data.has("tel")) {
				shopInfoEntry.tel = data.getString("tel");
			}
			if (data.has("follows_num")) {
				shopInfoEntry.follows_num = data.getString("follows_num");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return shopInfoEntry;
	}

	/**
	 * 物流
	 * 
	 * @param result
	 * @return
	 */
	public static WuliuEntry pramWuliuJson(String result) {
		WuliuEntry wuliuEntry = new WuliuEntry();
		try {
			wuliuEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<WuliuEntry> list = new ArrayList<WuliuEntry>();
			// data must be an array. Each element supplies freight_id and freight_name to a new
			// WuliuEntry, and the outer WuliuEntry only holds mComm and the list.
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				WuliuEntry en = new WuliuEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.freight_id = jo1.getString("freight_id");
				en.freight_name = jo1.getString("freight_name");
				list.add(en);
			}
			// The list is attached only after the whole array parsed. If any element lacks a key,
			// the exception skips this line and mList is not assigned, so callers never receive a
			// partially built list.
			wuliuEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return wuliuEntry;
	}

	/**
	 * 评论
	 * 
	 * @param result
	 * @return
	 */
	public static CommentEntry pramComentJson(String result) {
		// CommentEntry serves both as the returned container, holding mComm and mList, and as the
		// type of each list item.
		CommentEntry commentEntry = new CommentEntry();
		try {
			commentEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<CommentEntry> list = new ArrayList<CommentEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				CommentEntry en = new CommentEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.comment_time = jo1.getString("comment_time");
				en.contents = jo1.getString("contents");
				en.user_name = jo1.getString("user_name");
				// Comment items here take the avatar from user_ico, whereas pramGoodsInfoJson
				// fills the same bean's head_ico from a different key.
				en.user_ico = jo1.getString("user_ico");
				en.rank = jo1.getString("rank");
				list.add(en);
			}
			commentEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return commentEntry;
	}

	/**
	 * 消息
	 * 
	 * @param result
	 * @return
	 */
	public static MsgSystemEntity pramMSGJson(String result) {
		MsgSystemEntity msgEntity = new MsgSystemEntity();
		try {
			msgEntity.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<MsgSystemEntity> list = new ArrayList<MsgSystemEntity>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				MsgSystemEntity en = new MsgSystemEntity();
				JSONObject jo1 = dataJa.getJSONObject(i);
				// Every key in a message element is optional. An element with none of them still
				// yields an entry with default fields, so the list length always matches the array
				// length.
				if (jo1.has("message_id")) {
					en.message_id = jo1.getString("message_id");
				}
				if (jo1.has("title")) {
					en.title = jo1.getString("title");
				}
				if (jo1.has("content")) {
					en.content = jo1.getString("content");
				}
				if (jo1.has("date")) {
					en.date = jo1.getString("date");
				}
				if (jo1.has("type_id")) {
					en.type_id = jo1.getString("type_id");
				}
				if (jo1.has("type_name")) {
					en.type_name = jo1.getString("type_name");
				}
				if (jo1.has("count")) {
					en.count = jo1.getString("count");
				}

				list.add(en);
			}
			msgEntity.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgEntity;
	}

	/**
	 * 搜索
	 * 
	 * @param result
	 * @return
	 */
	public static SearchEntry pramSerchJson(String result) {
		SearchEntry searchEntry = new SearchEntry();
		try {
			searchEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<SearchEntry> list = new ArrayList<SearchEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				SearchEntry en = new SearchEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				// The server's word key is stored in name. The list goes into the lowercase mlist
				// field of SearchEntry, not mList.
				en.name = jo1.getString("word");
				list.add(en);
			}
			searchEntry.mlist = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return searchEntry;
	}

	/**
	 * 获取商家经营范围
	 * 
	 * @param result
	 * @return
	 */
	public static ScopeEntry pramScopeJson(String result) {
		ScopeEntry scopeEntry = new ScopeEntry();
		try {
			scopeEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<ScopeEntry> list = new ArrayList<ScopeEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				ScopeEntry en = new ScopeEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.id = jo1.getString("id");
				en.name = jo1.getString("name");
				list.add(en);
			}
			scopeEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return scopeEntry;
	}

	/**
	 * 周边店铺
	 * 
	 * @param result
	 * @return
	 */
	public static ShopEntry pramAroundShopListJson(String result) {
		ShopEntry shopEntry = new ShopEntry();
		try {
			shopEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<ShopEntry> list = new ArrayList<ShopEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				ShopEntry en = new ShopEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.id = jo1.getString("id");
				en.name = jo1.getString("name");
				// scope and type_name both feed type_name. When both are present, type_name wins
				// because it is read second, so scope "food" with type_name "cafe" leaves "cafe".
				if (jo1.has("scope")) {
					en.type_name = jo1.getString("scope");
				}
				if (jo1.has("type_name")) {
					en.type_name = jo1.getString("type_name");
				}

				en.logo = jo1.getString("logo");
				en.area_val = jo1.getString("area_val");
				en.rank = jo1.getString("rank");
				en.comments_amount = jo1.getString("comments_amount");
				// distance is optional, while logo, area_val, rank and comments_amount are
				// required.
				if (jo1.has("distance")) {
					en.distance = jo1.getString("distance");
				}

				list.add(en);
			}
			shopEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return shopEntry;
	}

	/**
	 * 我的关注
	 * 
	 * @param result
	 * @return
	 */
	public static ShopEntry pramAttentionShopListJson(String result) {
		ShopEntry shopEntry = new ShopEntry();
		try {
			shopEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<ShopEntry> list = new ArrayList<ShopEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				ShopEntry en = new ShopEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.id = jo1.getString("id");
				en.name = jo1.getString("name");
				// Unlike the nearby-shop parser, type_name is required here, there is no scope
				// fallback, and distance is never read.
				en.type_name = jo1.getString("type_name");
				en.logo = jo1.getString("logo");
				en.area_val = jo1.getString("area_val");
				en.rank = jo1.getString("rank");
				en.comments_amount = jo1.getString("comments_amount");

				list.add(en);
			}
			shopEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return shopEntry;
	}

	/**
	 * 我的关注、
	 * 
	 * @param result
	 * @return
	 */
	public static GoodsListEntry pramGoodsListSerchJson(String result) {
		GoodsListEntry goodsListEntry = new GoodsListEntry();
		try {
			goodsListEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<GoodsListEntry> list = new ArrayList<GoodsListEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				GoodsListEntry en = new GoodsListEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.goods_id = jo1.getString("goods_id");
				en.goods_name = jo1.getString("goods_name");
				en.img = jo1.getString("img");
				en.sell_price = jo1.getString("sell_price");
				en.market_price = jo1.getString("market_price");
				// goods_id, goods_name, img, sell_price and market_price are required, while
				// sales, follow, stock, up_time and credit_points are copied only when present.
				if (jo1.has("sales_num")) {
					en.sales_num = jo1.getString("sales_num");
				}
				if (jo1.has("follow_num")) {
					en.follow_num = jo1.getString("follow_num");
				}
				if (jo1.has("store_num")) {
					en.store_num = jo1.getString("store_num");
				}
                if(jo1.has("up_time")){
                	en.up_time = jo1.getString("up_time");
                }

                if(jo1.has("credit_points")){
                	en.credit_points = jo1.getString("credit_points");
                }
				
				list.add(en);
			}
			goodsListEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsListEntry;
	}

	/**
	 * 云兑换、我的兑换、我的发布
	 * 
	 * @param result
	 * @return
	 */
	public static GoodsListEntry pramExGoodsListSerchJson(String result) {
		GoodsListEntry goodsListEntry = new GoodsListEntry();
		try {
			goodsListEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<GoodsListEntry> list = new ArrayList<GoodsListEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				GoodsListEntry en = new GoodsListEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				// Exchange items reuse GoodsListEntry under different keys: exchange_id into
				// goods_id, name into goods_name, cover into img and price into sell_price.
				// market_price and the optional fields are never set.
				en.goods_id = jo1.getString("exchange_id");
				en.goods_name = jo1.getString("name");
				en.img = jo1.getString("cover");
				en.sell_price = jo1.getString("price");

				list.add(en);
			}
			goodsListEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsListEntry;
	}

	/** 商品详情 */
	public static ExGoodsListEntry pramExGoodsDetailJson(String result) {
		ExGoodsListEntry exGoodsEntry = new ExGoodsListEntry();
		try {
			exGoodsEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			// Reads two nested objects, goods then examiner. A failure inside goods also leaves
			// all three examiner fields unset.
			JSONObject goods = data.getJSONObject("goods");
			exGoodsEntry.goods_img = goods.getString("img");
			exGoodsEntry.goods_name = goods.getString("name");
			exGoodsEntry.goods_price = goods.getString("price");
			exGoodsEntry.goods_buy_time = goods.getString("buy_time");
			exGoodsEntry.goods_usage = goods.getString("usage");
			exGoodsEntry.goods_buy_place = goods.getString("buy_place");
			exGoodsEntry.goods_check_result = goods.getString("check_result");
			exGoodsEntry.goods_detail = goods.getString("detail");
			exGoodsEntry.goods_param = goods.getString("param");

			JSONObject examiner = data.getJSONObject("examiner");
			exGoodsEntry.examiner_name = examiner.getString("name");
			exGoodsEntry.examiner_img = examiner.getString("img");
			exGoodsEntry.examiner_type = examiner.getString("type");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return exGoodsEntry;

	}

	/**
	 * 积分
	 * 
	 * @param result
	 * @return
	 */
	public static PointsEntry pramPointsJson(String result) {
		PointsEntry pointsEntry = new PointsEntry();
		try {
			pointsEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);

			List<PointsEntry> list = new ArrayList<PointsEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				PointsEntry en = new PointsEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				// Each points element is a coupon with five required keys; one missing key drops
				// the whole list.
				en.coupon_id = jo1.getString("coupon_id");
				en.name = jo1.getString("name");
				en.value = jo1.getString("value");
				en.start_time = jo1.getString("start_time");
				en.end_time = jo1.getString("end_time");
				list.add(en);
			}
			pointsEntry.mList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return pointsEntry;
	}

	/**
	 * 猜你喜欢、相似商品
	 * 
	 * @param result
	 * @return
	 */
	public static GoodsEntry pramGoodsSeeAndSeeJson(String result) {
		GoodsEntry goodsEntry = new GoodsEntry();
		try {
			goodsEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<GoodsEntry> list = new ArrayList<GoodsEntry>();
			JSONArray dataJa = jObject.getJSONArray("data");
			for (int i = 0; i < dataJa.length(); i++) {
				GoodsEntry en = new GoodsEntry();
				JSONObject jo1 = dataJa.getJSONObject(i);
				en.img = jo1.getString("img");
				en.sell_price = jo1.getString("sell_price");
				en.name = jo1.getString("name");
				en.id = jo1.getString("id");
				en.market_price = jo1.getString("market_price");

				list.add(en);
			}
			// The item list is stored in mDetailSeeAndSeeList rather than an mList field.
			goodsEntry.mDetailSeeAndSeeList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsEntry;
	}

	/**
	 * A到Z
	 * 
	 * @param result
	 * @return
	 */
	public static CategoryBrandAZEntity pramCategoryBrandA_ZJson(String result) {
		CategoryBrandAZEntity categoryEntry = new CategoryBrandAZEntity();
		try {
			categoryEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			// Letter groups are flattened into one list that mixes header rows and brand rows in
			// server order.
			List<CategoryBrandAZEntity> brandList = new ArrayList<CategoryBrandAZEntity>();// 带字母分类标题&品牌名称
			JSONArray jsonArray = jObject.getJSONArray("data");
			JSONObject jsonObject;
			for (int i = 0; i < jsonArray.length(); i++) {// 遍历多个字母的品牌
				jsonObject = jsonArray.getJSONObject(i);
				String alphabet = jsonObject.getString("alphabet");// 字母A
				JSONArray jsonArrayBrand = jsonObject.getJSONArray("brand");// 字母A对应的下面所有的品牌
				CategoryBrandAZEntity cEn1 = new CategoryBrandAZEntity();
				cEn1.alphabet = alphabet;
				// Header rows carry type "1" and no brand data. Brand rows leave type at its
				// default, so type distinguishes the two kinds.
				cEn1.type = "1";
				brandList.add(cEn1);

				// Example: [{"alphabet":"A","brand":[b1,b2]},{"alphabet":"B","brand":[]}] yields
				// four rows: header A, b1, b2, header B. A letter with an empty brand array still
				// emits its header.
				for (int j = 0; j < jsonArrayBrand.length(); j++) {// 遍历某一个字母对应的品牌
					// jsonObject is reused for each brand entry. The letter was already copied
					// into alphabet, so each brand row still carries its group's letter.
					jsonObject = jsonArrayBrand.getJSONObject(j);
					String brand_id = jsonObject.getString("brand_id");
					String brand_name = jsonObject.getString("brand_name");
					CategoryBrandAZEntity cEn2 = new CategoryBrandAZEntity();
					cEn2.alphabet = alphabet;
					cEn2.brand_id = brand_id;
					cEn2.brand_name = brand_name;
					brandList.add(cEn2);
				}
			}
			categoryEntry.brandList = brandList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryEntry;
	}

	/**
	 * 品牌
	 * 
	 * @param result
	 * @return
	 */
	public static CategoryBrandEntity pramCategoryBrandJson(String result) {
		CategoryBrandEntity categoryEntry = new CategoryBrandEntity();
		try {
			categoryEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<CategoryBrandEntity> mList1 = new ArrayList<CategoryBrandEntity>();

			JSONArray dataJa = jObject.getJSONArray("data");
			CategoryBrandEntity cEn1;
			CategoryBrandEntity cEn2;
			for (int i = 0; i < dataJa.length(); i++) {
				// Two levels: each outer entry holds a titleName and a childList, and each inner
				// entry holds id, name and logo.
				cEn1 = new CategoryBrandEntity();

				JSONObject jo1 = dataJa.getJSONObject(i);
				String titleName = jo1.getString("name");
				JSONArray childJa = jo1.getJSONArray("child");

				List<CategoryBrandEntity> childList = new ArrayList<CategoryBrandEntity>();
				JSONObject childJo;
				for (int j = 0; j < childJa.length(); j++) {
					childJo = childJa.getJSONObject(j);
					String id = childJo.getString("id");
					String name = childJo.getString("name");
					String logo = childJo.getString("logo");

					cEn2 = new CategoryBrandEntity();
					cEn2.id = id;
					cEn2.name = name;
					cEn2.logo = logo;
					childList.add(cEn2);
				}
				// titleName and childList are set only after every child parsed, so one bad child
				// abandons the entire result list.
				cEn1.titleName = titleName;
				cEn1.childList = childList;

				mList1.add(cEn1);
			}
			categoryEntry.mList = mList1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryEntry;
	}

	/**
	 * 品牌精选
	 * 
	 * @param result
	 * @return
	 */
	public static ShopInfoEntry pramBrandJson(String result) {
		ShopInfoEntry shopInfoEntry = new ShopInfoEntry();
		try {
			shopInfoEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			shopInfoEntry.id = data.getString("id");
			shopInfoEntry.name = data.getString("name");
			shopInfoEntry.logo = data.getString("logo");
			shopInfoEntry.description = data.getString("description");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return shopInfoEntry;
	}

	/**
	 * 分类
	 * 
	 * @param result
	 * @return
	 */
	public static CategoryEntity pramCategoryJson(String result) {
		CategoryEntity categoryEntry = new CategoryEntity();
		try {
			categoryEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<CategoryEntity> mList1 = new ArrayList<CategoryEntity>();
			JSONArray dataJa = jObject.getJSONArray("data");
			CategoryEntity cEn1;
			for (int i = 0; i < dataJa.length(); i++) {
				JSONObject jo1 = dataJa.getJSONObject(i);
				// Builds a category tree up to three levels deep, with category_id, name and img
				// required at each level.
				cEn1 = new CategoryEntity();
				cEn1.category_id = jo1.getString("category_id");
				cEn1.name = jo1.getString("name");
				cEn1.img = jo1.getString("img");

				// child is optional at the first and second levels. Child arrays on third-level
				// entries are never read, so deeper nesting is dropped.
				if (jo1.has("child")) {
					JSONArray child2 = jo1.getJSONArray("child");
					List<CategoryEntity> mList2 = new ArrayList<CategoryEntity>();
					CategoryEntity cEn2;
					for (int j = 0; j < child2.length(); j++) {
						JSONObject jo2 = child2.getJSONObject(j);
						cEn2 = new CategoryEntity();
						cEn2.category_id = jo2.getString("category_id");
						cEn2.name = jo2.getString("name");
						cEn2.img = jo2.getString("img");

						if (jo2.has("child")) {
							JSONArray child3 = jo2.getJSONArray("child");
							List<CategoryEntity> mList3 = new ArrayList<CategoryEntity>();
							CategoryEntity cEn3;
							for (int k = 0; k < child3.length(); k++) {
								JSONObject jo3 = child3.getJSONObject(k);
								cEn3 = new CategoryEntity();
								cEn3.category_id = jo3.getString("category_id");
								cEn3.name = jo3.getString("name");
								cEn3.img = jo3.getString("img");
								mList3.add(cEn3);
							}
							cEn2.mList = mList3;
						}

						mList2.add(cEn2);
					}
					cEn1.mList = mList2;
				}

				mList1.add(cEn1);
			}
			categoryEntry.mList = mList1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryEntry;
	}

	/**
	 * 公用购书账单详情
	 * 
	 * @param result
	 * @return
	 */
	public static CartBillDetailEntry pramCommCartBillDetailJson(String result) {
		CartBillDetailEntry cartBillEntry = new CartBillDetailEntry();
		try {
			cartBillEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			// Produces one entry per ordered goods line rather than one per order.
			List<CartBillDetailEntry> mBillList = new ArrayList<CartBillDetailEntry>();
			JSONObject data = jObject.getJSONObject("data");
			JSONArray order_goods = data.getJSONArray("order_goods");
			CartBillDetailEntry en;
			for (int i = 0; i < order_goods.length(); i++) {
				en = new CartBillDetailEntry();
				// Order-level fields are re-read from data on each pass and copied into every
				// goods entry, so a two-item order yields two entries with the same order_no,
				// address and totals. An empty order_goods array gives an empty list.
				en.create_time = data.getString("create_time");
				en.order_no = data.getString("order_no");
				en.order_status = data.getString("order_status");
				en.goods_amount = data.getString("goods_amount");
				en.goods_total_num = data.getString("goods_total_num");
				en.save = data.getString("save");
				en.carriage = data.getString("carriage");
				en.order_amount = data.getString("order_amount");

				en.accept_name = data.getString("accept_name");
				en.address = data.getString("address");
				en.mobile = data.getString("mobile");

				JSONObject joo = order_goods.getJSONObject(i);
				en.spec = joo.getString("spec");
				en.goods_name = joo.getString("goods_name");
				en.img = joo.getString("img");
				en.real_price = joo.getString("real_price");
				en.goods_num = joo.getString("goods_num");
				// comment_id, goods_id and credit_points are optional per goods line; spec,
				// goods_name, img, real_price and goods_num are required.
				if (joo.has("comment_id")) {
					en.comment_id = joo.getString("comment_id");
				}
				if (joo.has("goods_id")) {
					en.goods_id = joo.getString("goods_id");
				}
				if (joo.has("credit_points")){
					en.credit_points = joo.getString("credit_points");
				}

				mBillList.add(en);

			}
			cartBillEntry.mList = mBillList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartBillEntry;
	}

	/**
	 * 公用购物车单独的账单 : 期间：待付款-待发货-已完成-已失效
	 * 
	 * @param result
	 * @return
	 */
	public static CartBillEntry pramCommCartBillJson(String result) {
		CartBillEntry cartBillEntry = new CartBillEntry();
		try {
			cartBillEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			List<CartBillEntry> mBillList = new ArrayList<CartBillEntry>();

			// Each element of data is one order with its own order_goods array.
			JSONArray sellerJa = jObject.getJSONArray("data");// 商家可能出现不同商家的商品
			for (int i = 0; i < sellerJa.length(); i++) {

				JSONObject seJo = sellerJa.getJSONObject(i);
				// 商品
				if (seJo.has("order_goods")) {
					JSONArray goodsJa = seJo.getJSONArray("order_goods");
					for (int j = 0; j < goodsJa.length(); j++) {
						CartBillEntry seEntry = new CartBillEntry();
						// 商家
						seEntry.order_id = seJo.getString("order_id");
						seEntry.order_no = seJo.getString("order_no");
						seEntry.accept_name = seJo.getString("accept_name");
						seEntry.mobile = seJo.getString("mobile");
						seEntry.address = seJo.getString("address");
						seEntry.status = seJo.getString("status");
						seEntry.status_val = seJo.getString("status_val");
						seEntry.order_amount = seJo.getString("order_amount");
						seEntry.goods_total_num = seJo
								.getString("goods_total_num");
						seEntry.credit_points = seJo.getString("credit_points");

						// 链表
						JSONObject goodsJo = goodsJa.getJSONObject(j);
						seEntry.img = goodsJo.getString("img");
						seEntry.spec = goodsJo.getString("spec");
						seEntry.goods_name = goodsJo.getString("goods_name");
						// goods_price is read with getInt, so a numeric 19.9 becomes 19, and a
						// non-numeric value throws and drops the whole list.
						seEntry.goods_price = goodsJo.getInt("goods_price");
						seEntry.real_price = goodsJo.getString("real_price");
						seEntry.goods_num = goodsJo.getString("goods_num");
						seEntry.goods_id = goodsJo.getString("goods_id");
						seEntry.product_id = goodsJo.getString("product_id");
						if (goodsJo.has("comment_id")) {
							seEntry.comment_id = goodsJo
									.getString("comment_id");
						}

						mBillList.add(seEntry);
					}
				}

				// The list is attached after each order is processed. With an empty data array
				// this assignment never runs, and mBillList is not set by this method.
				cartBillEntry.mBillList = mBillList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartBillEntry;
	}

	/**
	 * 公用购物车单独的商品
	 * 
	 * @param result
	 * @return
	 */
	public static CartEntry pramCommCartJson(String result) {
		CartEntry cartEntry = new CartEntry();
		try {
			cartEntry.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);

			JSONObject data = jObject.getJSONObject("data");
			// The cart-wide count (as int) and sum (as string) are taken from data before the
			// seller loop, so they survive even if a goods entry fails later.
			cartEntry.typeCount = data.getInt("count");
			cartEntry.typeSum = data.getString("sum");
			// 商品集合
			List<CartEntry> mGoodsList = new ArrayList<CartEntry>();

			// data must hold a seller array, and every seller must have a goods array or the parse
			// stops.
			JSONArray sellerJa = data.getJSONArray("seller");// 商家可能出现不同商家的商品
			for (int i = 0; i < sellerJa.length(); i++) {

				JSONObject seJo = sellerJa.getJSONObject(i);
				JSONArray goodsJa = seJo.getJSONArray("goods");
				for (int j = 0; j < goodsJa.length(); j++) {
					CartEntry seEntry = new CartEntry();
					// 商家
					seEntry.sellerTitle = seJo.getString("name");
					seEntry.sellerLogo = seJo.getString("logo");
					// 链表
					JSONObject goodsJo = goodsJa.getJSONObject(j);
					seEntry.id = goodsJo.getString("id");
					seEntry.goods_id = goodsJo.getString("goods_id");
					seEntry.type = goodsJo.getString("type");
					// count is read with getInt, so fractions are truncated and non-numeric text
					// throws.
					seEntry.count = goodsJo.getInt("count");
					seEntry.img = goodsJo.getString("img");
					seEntry.name = goodsJo.getString("name");
					seEntry.sell_price = goodsJo.getString("sell_price");
					seEntry.seller_id = goodsJo.getString("seller_id");
					seEntry.specification = goodsJo.getString("specification");
					seEntry.credit_points = goodsJo.getString("credit_points");
					
					mGoodsList.add(seEntry);
				}

				// The list is assigned after each seller; an empty seller array leaves mGoodsList
				// unassigned here.
				cartEntry.mGoodsList = mGoodsList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartEntry;
	}

	/**
	 * 公用商品详情details的products_id
	 * @param result
	 * @return
	 */
	public static GoodsDetailEntry pramCommGoodsInfoDetailJson(String result) {
		GoodsDetailEntry goDeEn = new GoodsDetailEntry();
		try {
			goDeEn.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			// All five price and stock fields are required, and a missing one stops assignment of
			// those after it.
			goDeEn.products_id =data.getString("products_id");
			goDeEn.store_nums =data.getString("store_nums");
			goDeEn.market_price =data.getString("market_price");
			goDeEn.sell_price =data.getString("sell_price");
			goDeEn.credit_points=data.getString("credit_points");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goDeEn;
	}
	
	
	
	
	
	/**
	 * 公用商品详情
	 * 
	 * @param result
	 * @return
	 */
	public static GoodsEntry pramGoodsInfoJson(String result) {
		GoodsEntry mEn = new GoodsEntry();
		try {
			mEn.mComm = pramCommJson(result);
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			// These eight fields are required; sales_num, online and credit_points below are
			// copied only when present.
			mEn.goods_id = data.getString("goods_id");
			mEn.favorite = data.getString("favorite");
			mEn.grade = data.getString("grade");
			mEn.description = data.getString("description");
			mEn.goods_name = data.getString("goods_name");
			mEn.sell_price = data.getString("sell_price");
			mEn.market_price = data.getString("market_price");
			mEn.comment_count = data.getString("comment_count");
			if (data.has("sales_num")) {
				mEn.sales_num = data.getString("sales_num");
			}
			if (data.has("online")) {
				mEn.online = data.getString("online");
			}
			if(data.has("credit_points")){
				mEn.credit_points = data.getString("credit_points");
				
			}

			// 详情图片
			JSONArray photoJa = data.getJSONArray("photo");
			List<PhotoEntry> photoList = new ArrayList<PhotoEntry>();
			PhotoEntry en;
			JSONObject joo;
			for (int i = 0; i < photoJa.length(); i++) {
				en = new PhotoEntry();
				joo = photoJa.getJSONObject(i);
				en.id = joo.getString("id");
				en.img = joo.getString("img");
				photoList.add(en);
			}
			mEn.photoList = photoList;

			// 详情的规格
			SpecificationEntry speEn;
			List<SpecificationEntry> specificationlist = new ArrayList<SpecificationEntry>();
			if (data.has("specification")) {
				JSONArray specificationJa = data.getJSONArray("specification");
				for (int i = 0; i < specificationJa.length(); i++) {
					speEn = new SpecificationEntry();
					joo = specificationJa.getJSONObject(i);
					speEn.id = joo.getString("id");
					speEn.name = joo.getString("name");
					speEn.type = joo.getString("type");
					JSONArray value = joo.getJSONArray("value");
					// The spec's value array is stored as the raw JSONArray, leaving its element
					// format to whoever reads SpecificationEntry.
					speEn.value = value;
					specificationlist.add(speEn);
				}
			}
			// specificationlist is always assigned once this point is reached and is empty when
			// the key is absent.
			mEn.specificationlist = specificationlist;

			// 商家
			SellerEntry sellerEn = new SellerEntry();
			if (data.has("seller")) {
				JSONObject seller = data.getJSONObject("seller");
				try {
					sellerEn.name = seller.getString("name");
					sellerEn.logo = seller.getString("logo");
					sellerEn.grade = seller.getString("grade");
					sellerEn.total = seller.getString("total");
					sellerEn.collect_count = seller.getString("collect_count");
					sellerEn.focus_count = seller.getString("focus_count");

					if (seller.has("seller_id")) {
						sellerEn.seller_id = seller.getString("seller_id");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mEn.sellerEn = sellerEn;

			// 评论
			CommentEntry commentEn = new CommentEntry();
			if (data.has("comment")) {
				try {
					// Only the proprietor object inside comment is read. A failure here is caught
					// locally, and commentEn is still attached with whatever fields were set.
					JSONObject userJo = data.getJSONObject("comment")
							.getJSONObject("proprietor");
					commentEn.comment_time = userJo.getString("comment_time");
					commentEn.contents = userJo.getString("contents");
					commentEn.user_name = userJo.getString("user_name");
					// The avatar key here is head_ico, unlike the user_ico used by pramComentJson.
					commentEn.head_ico = userJo.getString("head_ico");
					commentEn.rank = userJo.getString("rank");
				}

				catch (Exception e) {
					e.printStackTrace();
				}
			}
			mEn.commentEn = commentEn;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEn;
	}

	/**
	 * 选择地址
	 * 
	 * @param result
	 * @return
	 */
	public static AreaEntity pramAddaddressJson(String result) {
		AreaEntity mEn = new AreaEntity();
		try {
			mEn.mComm = pramCommJson(result);
			// The string is parsed a second time to reach the data array of areas.
			JSONArray ja = new JSONObject(result).getJSONArray("data");
			List<AreaEntity> list = new ArrayList<AreaEntity>();
			AreaEntity en;
			for (int i = 0; i < ja.length(); i++) {
				en = new AreaEntity();
				JSONObject joo = ja.getJSONObject(i);
				// area_id, parent_id, area_name and sort are all required; one missing key in any
				// area drops the whole list.
				en.area_id = joo.getString("area_id");
				en.parent_id = joo.getString("parent_id");
				en.area_name = joo.getString("area_name");
				en.sort = joo.getString("sort");
				list.add(en);
			}
			mEn.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEn;
	}

	/**
	 * 地址管理
	 * 
	 * @param result
	 * @return
	 */
	public static AddressListEntity pramaddressListJson(String result) {
		AddressListEntity mEn = new AddressListEntity();
		try {
			mEn.mComm = pramCommJson(result);
			JSONArray ja = new JSONObject(result).getJSONArray("data");
			List<AddressListEntity> list = new ArrayList<AddressListEntity>();
			AddressListEntity en;
			for (int i = 0; i < ja.length(); i++) {
				en = new AddressListEntity();
				JSONObject joo = ja.getJSONObject(i);
				// All eleven address keys are required for every element, so one incomplete
				// address leaves mList unassigned.
				en.address_id = joo.getString("address_id");
				en.accept_name = joo.getString("accept_name");
				en.mobile = joo.getString("mobile");
				en.province = joo.getString("province");
				en.city = joo.getString("city");
				en.area = joo.getString("area");
				en.province_val = joo.getString("province_val");
				en.city_val = joo.getString("city_val");
				en.area_val = joo.getString("area_val");
				en.address = joo.getString("address");
				// The JSON key default is stored in the field named defaul.
				en.defaul = joo.getString("default");
				list.add(en);
			}
			mEn.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEn;
	}

}
