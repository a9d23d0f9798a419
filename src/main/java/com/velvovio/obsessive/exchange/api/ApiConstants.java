/*
 * Collects the app's fixed settings: a storage base path and image cache folder, a lazy-load
 * delay, four absolute outside-service addresses, and the server endpoints, nearly all formed by
 * appending a path to URL_ROOT. doUrl_100_100, the only method, turns a relative image path into a
 * full address on the image host. The String fields with constant initializers are compile-time
 * constants, so each URL_ROOT + path is folded into one literal and copied into the classes that
 * use it. A changed URL_ROOT therefore reaches those callers only after they are recompiled.
 * URL_CHOUJIANG ends in '&' so query parameters can be appended directly.
 */
package com.velvovio.obsessive.exchange.api;

import android.os.Environment;
import android.text.TextUtils;

/**
 * API接口常量
 */
public class ApiConstants {

    /**
     * Paths is a separate nested class, so it is initialized on its own first use, and BASE_PATH
     * is computed then, not when ApiConstants itself loads.
     */
    public static final class Paths {

        /**
         * Not a compile-time constant, since it calls Environment, so it is read at run time
         * instead of being inlined, and it keeps the value found when Paths was initialized.
         * IMAGE_LOADER_CACHE_PATH starts and ends with '/', so appending it to this path gives a
         * directory path.
         */
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * 默认图片缓存路径
         */
        public static final String IMAGE_LOADER_CACHE_PATH = "/yhb/Images/";
    }

    /**
     * PAGE_LAZY_LOAD_DELAY_TIME_MS is an int compile-time constant, so, like the URLs, its value
     * is inlined into callers.
     */
    public static final class Integers {

        /**
         * 延迟加载延迟时间毫秒
         */
        public static final int PAGE_LAZY_LOAD_DELAY_TIME_MS = 200;
    }

    /**
     * Absolute addresses that do not use URL_ROOT, so changing the server root leaves them
     * untouched; two use http and two use https.
     */
    public static final class Urls {

        public static final String DOUBAN_PLAY_LIST_URLS = "http://www.douban.com/j/app/radio/people";

        public static final String BAIDU_IMAGES_URLS = "http://image.baidu.com/data/imgs";

        public static final String YOUKU_USER_URLS = "https://openapi.youku.com/v2/users/show.json";

        public static final String YOUKU_VIDEOS_URLS = "https://openapi.youku.com/v2/searches/video/by_keyword.json";
    }
    /**
     * Ends with '/', and every endpoint path appended to it has no leading slash, so plain
     * concatenation yields a single separator; for example URL_ROOT + "user/onlogin.html" gives
     * the root followed directly by user/onlogin.html.
     */
    public static final String URL_ROOT = "http://203.0.113.10/";//初始化地址
    /**
     * Image host root, also ending in '/'; doUrl_100_100 prefixes with this field and not
     * URL_IMG_ROOT, although both hold the same string.
     */
    public static final String URL_IMG_ROOT2 = "http://203.0.113.10:802/";//初始化地址
    public static final String URL_IMG_ROOT = "http://203.0.113.10:802/";


    /**
     * Returns URL_IMG_ROOT2 + url on both branches, so the startsWith("upload/") check does not
     * change the result: "upload/a.jpg" and "a.jpg" each just get the image root put in front. A
     * null url is not rejected, since string concatenation turns null into the text "null" after
     * the root.
     */
    public static String doUrl_100_100(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("upload/"))
            return URL_IMG_ROOT2 + url;
        else
            return URL_IMG_ROOT2 + url;
    }


    /**
     * 抽奖点击数量
     */
    public static final String URL_CHOUJIANG = "http://www.shop.example/index.php?controller=prize&action=clickme&";
    /**
     * Like the endpoints that follow, this is URL_ROOT plus a relative path, while URL_CHOUJIANG
     * above is on another host and does not depend on URL_ROOT.
     */
    public static final String URL_MAIN_TOP = URL_ROOT + "main/home.html";//主页顶部数据
    /**
     * URL_REGISTER_CODE后需要添加手机号码
     */
    public static final String URL_REGISTER_CODE = URL_ROOT + ""; //验证码
    public static final String URL_REGISTER = URL_ROOT + "user/onreg.html";//注册
    public static final String URL_LOGIN = URL_ROOT + "user/onlogin.html";//登陆
    public static final String URL_BRAND_INFO = URL_ROOT + "brand/info.html";//品牌详情
    public static final String URL_GOODS_CATE = URL_ROOT + "goods/cate.html";//商品分类搜索
    public static final String URL_INVITE_SENDMSG = URL_ROOT + "invite/sendmsg.html";//推广登陆
    public static final String URL_USER_UPLOADFILE = URL_ROOT + "user/uploadfile.html";//上传图片
    public static final String URL_USER_REGGETYZM = URL_ROOT + "user/sendvcode.html";//短信验证码
    public static final String URL_BRAND_LIST = URL_ROOT + "brand/list.html";//品牌列表
    public static final String URL_CATEGORY_LIST = URL_ROOT + "category/list.html";//分类
    public static final String URL_USER_UPDATEPWD_FORGET = URL_ROOT + "site/forget.html";//忘记登陆密码
    public static final String URL_GOODS_DELFAVORITE = URL_ROOT + "goods/delfavorite.html";//取消商品收藏关注
    public static final String URL_GOODS_ADDFAVORITE = URL_ROOT + "goods/addfavorite.html";//添加商品收藏关注
    public static final String URL_ORDER_EDITPRICE = URL_ROOT + "order/editprice.html";//点击修改价格
    public static final String URL_ORDER_OPERATION = URL_ROOT + "order/operation.html";//订单操作
    public static final String URL_GOODS_LISTS = URL_ROOT + "goods/list.html";//商品分类
    public static final String URL_GOODS_RECOMMEND = URL_ROOT + "goods/recommend.html";//商品列表

    public static final String URL_GOODS_COMMENT = URL_ROOT + "goods/comment.html";//评论列表
    public static final String URL_USER_VIP = URL_ROOT + "user/vip.html";//购买VIP
    public static final String URL_GOODS_INIFO = URL_ROOT + "goods/info.html";//商品信息详情
    /**
     * Carries the same description as URL_GOODS_INIFO but points to a different path,
     * goods/product.html, so the two are not interchangeable.
     */
    public static final String URL_GOODS_INIFO_DETAIL = URL_ROOT + "goods/product.html";//商品信息详情
    public static final String URL_GOODS_DELETEGOODS = URL_ROOT + "goods/deletegoods.html";//删除商品
    public static final String URL_GOODS_GOODSSTATUS = URL_ROOT + "goods/goodsstatus.html";//批量下架
    public static final String URL_GOODS_GOODSADD = URL_ROOT + "goods/goodsadd.html";//添加商品

    public static final String URL_ORDER_LIST = URL_ROOT + "order/list.html";//订单列表
    public static final String URL_ORDER_CARRIAGE = URL_ROOT + "order/carriage.html";//估算运费
    public static final String URL_ORDER_DELETEORDER = URL_ROOT + "order/deleteorder.html";//删除订单或退款记录
    public static final String URL_ORDER_ORDERSEND = URL_ROOT + "order/ordersend.html";//查看物流
    public static final String URL_ORDER_CHECKOUT = URL_ROOT + "order/checkout.html";//快速下单
    public static final String URL_ORDER_PAYSUBMIT = URL_ROOT + "order/paysubmit.html";//微信、支付宝支付回调
    public static final String URL_ORDER_GET = URL_ROOT + "order/get.html";//订单购买信息
    public static final String URL_SELLER_CIRCLES = URL_ROOT + "seller/circles.html";//商家留言

    public static final String URL_SELLER_INFO = URL_ROOT + "seller/info.html";//商家信息获取
    public static final String URL_SELLER_FOLLOW = URL_ROOT + "seller/follow.html";//商家添加关注
    public static final String URL_SELLER_UPFOLLOW = URL_ROOT + "seller/unfollow.html";//商家取消关注
    public static final String URL_SELLER_BUSINESS = URL_ROOT + "seller/business.html";//商家查询

    public static final String URL_USER_BALANCE = URL_ROOT + "user/balance.html";//积分交易
    public static final String URL_USER_UPLOADAVATAR = URL_ROOT + "user/uploadavatar.html";//上传头像
    public static final String URL_USER_INFO = URL_ROOT + "user/info.html";//于个人信息获取
    public static final String URL_USER_GETVIPINFO = URL_ROOT + "user/getvipinfo.html";//获取VIP信息
    public static final String URL_USER_UPDATAINFO = URL_ROOT + "user/updateinfo.html";//更新个人信息
    public static final String URL_USER_UPDATEPWD = URL_ROOT + "user/updatepassword.html";//修改登陆密码
    public static final String URL_PAYPWD_ISSET = URL_ROOT + "user/paypwdcheck.html";//查看支付密码是否设置
    public static final String URL_USER_INCOME = URL_ROOT + "user/income.html";//查看收入
    /**
     * Identical to URL_USER_INCOME, both user/income.html, so requests through either constant
     * reach the same endpoint.
     */
    public static final String URL_USER_INCOMDE = URL_ROOT + "user/income.html";//查看收入
    public static final String URL_USER_UPDATEPAYPWD = URL_ROOT + "user/updatepaypwd.html";//修改支付密码（密码/确认密码）
    public static final String URL_BANKCART_LIST = URL_ROOT + "bankcard/list.html";//查询银行卡
    public static final String URL_BANKCART_CREATE = URL_ROOT + "bankcard/create.html";//创建银行卡
    public static final String URL_USER_WITHDRAW = URL_ROOT + "user/withdraw.html";//申请提现
    public static final String URL_USER_BALANCELOG = URL_ROOT + "user/balancelog.html";//余额日志
    public static final String URL_USER_COMMENT = URL_ROOT + "user/comment.html";//点评列表
    public static final String URL_USER_SETTLED = URL_ROOT + "user/settled.html";//商家入住
    public static final String URL_SCHOOL_DATA = URL_ROOT + "business/goods.html";//校园商家数据
    public static final String URL_SCHOOL_NEW = URL_ROOT + "business/news.html";//校园资讯
    public static final String URL_BANKCART_DELETE = URL_ROOT + "bankcard/delete.html";//删除银行卡
    public static final String URL_WITHDRAW_LIST = URL_ROOT + "withdraw/list.html";//检测提现
    public static final String URL_AREA_GET = URL_ROOT + "area/get.html";//获取地区
    public static final String URL_EXCHANGE_APPLY = URL_ROOT + "exchange/apply.html";
    public static final String URL_ADDRESS_LIST = URL_ROOT + "address/list.html";//收货地址列表
    public static final String URL_ADDRESS_ADD = URL_ROOT + "address/add.html";//添加商品收货地址
    public static final String URL_ADDRESS_SETDEFAULT = URL_ROOT + "address/setdefault.html";//设置默认收货地址
    public static final String URL_ADDRESS_DELETE = URL_ROOT + "address/delete.html";//删除收货地址
    public static final String URL_USER_SIGNIN = URL_ROOT + "user/signin.html";//签到
    public static final String URL_USER_SIGNINLOG = URL_ROOT + "user/signinlog.html";//签到记录
    public static final String URL_USER_MESSAGE = URL_ROOT + "user/message.html";//消息列表(未读数)
    public static final String URL_USER_Points = URL_ROOT + "user/points.html";//积分记录
    public static final String URL_CART_LIST = URL_ROOT + "cart/list.html";//购物车列表
    public static final String URL_CART_ADD = URL_ROOT + "cart/add.html";//添加购物车
    public static final String URL_CART_DELETE = URL_ROOT + "cart/delete.html";//删除商品
    public static final String URL_EXCHANGE_GOODS = URL_ROOT + "exchange/goods.html";//订单确认
    public static final String URL_EXCHANGE_GOODSLIST = URL_ROOT + "exchange/goodslist.html";//玉环币交易列表
    public static final String URL_SELLER_ORDERINCOME = URL_ROOT + "seller/orderincome.html";//商家小票统计
    /**
     * Shares its description with URL_SELLER_ORDERINCOME but uses seller/ordernetincome.html, a
     * different endpoint.
     */
    public static final String URL_SELLER_ORDERINCOMEINCOME = URL_ROOT + "seller/ordernetincome.html";//商家小票统计
    public static final String URL_SERCH_RM = URL_ROOT + "main/hotkeyword.html";//热门搜索

    public static final String URL_SELLER_USER = URL_ROOT + "seller/user.html";//创建分销账号
    public static final String URL_USER_APPLY = URL_ROOT + "user/apply.html";//申请按钮

    public static final String URL_SELLER_VERIFY = URL_ROOT + "seller/verify.html";// 校园添加虚拟商品初次执行
    public static final String URL_SITE_SUGGEST = URL_ROOT + "site/suggest.html";//提交意见
    public static final String URL_SITE_ABOUT = URL_ROOT + "site/about.html";//关于我们
    public static final String URL_SITE_MYQR = URL_ROOT + "site/myqr.html";//我的二维码

    public static final String URL_BRAND_ALPHABET = URL_ROOT + "brand/alphabet.html";//品牌字母分类
    public static final String URL_DELIVERY_COMPANY = URL_ROOT + "delivery/company.html";//物流公司接口
    public static final String URL_COUPON_INFO = URL_ROOT + "coupon/info.html";//优惠券信息查询
    /**
     * Same description as URL_SELLER_ORDERINCOME, yet it targets seller/receiptlog.html, and the
     * next field targets seller/netincomelog.html.
     */
    public static final String URL_SHPBILLTJ = URL_ROOT + "seller/receiptlog.html";//商家小票统计
    public static final String URL_SHPBILLTJINCOME = URL_ROOT + "seller/netincomelog.html";//商家小票(玉环币)统计

}
