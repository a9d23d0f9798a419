/*
 * Holds the string keys that screens use to name Intent extras, so a sender's putExtra and a
 * receiver's get call agree on one name. Each field is a public static final String set from a
 * literal, so Java treats it as a compile-time constant and copies the value into every class that
 * reads it; after changing a value, every user must be recompiled or sender and receiver can
 * disagree. The class has no state and no methods, and its fields are grouped in blocks under
 * short headings.
 */
package com.zaltarix.app;

/**
 * Activity Intent传递常量定义
 */

public class IntentCons {
    /**
     * Each value is the key shared by putExtra and getExtra, so sender and receiver must both read
     * it from here. Keys start with either go.home. or com.zaltarix. as written.
     * EXTRA_PAY_CHARGE_TYPE is the bare "chargeType", so any other extra with that name in the
     * same Intent lands on the same key.
     */
    public static final String EXTRA_ForgetPassword_flag = "go.home.EXTRA_ForgetPassword";
    /**
     * The flag key with _modifier appended. The field above ends in _flag but its string has no
     * such suffix, so code that builds the string from the field name would miss it.
     */
    public static final String EXTRA_ForgetPassword_modifier = "go.home.EXTRA_ForgetPassword_modifier";
    /**
     * These three device keys use the com.zaltarix. prefix, unlike most neighbours. A reader must
     * use the constant and not rebuild the string from go.home., or getExtra finds nothing and
     * returns null or the default.
     */
    public static final String EXTRA_DEVICE_MODEL = "com.zaltarix.EXTRA_DEVICE_MODEL";
    public static final String EXTRA_DEVICE_SERIAL_NO = "com.zaltarix.EXTRA_DEVICE_SERIAL_NO";
    public static final String EXTRA_DEVICE_VERIFICATION = "com.zaltarix.EXTRA_DEVICE_VERIFICATION";
    /**
     * A different key from EXTRA_COMMON_WEB_CONTROL_KEY further down, so a URL and a control key
     * can sit in one Intent.
     */
    public static final String EXTRA_COMMON_WEB_URL = "go.home.EXTRA_COMMON_WEB_URL";

    /**
     * The album id, tag and page keys are distinct strings, so all three can be set on one Intent
     * without overwriting each other.
     */
    public static final String EXTRA_ALBUM_ID = "go.home.EXTRA_ALBUM_ID";
    public static final String EXTRA_ALBUM_TAG = "go.home.EXTRA_ALBUM_TAG";
    public static final String EXTRA_ALBUM_PAGE = "go.home.EXTRA_ALBUM_PAGE";

    /**
     * The two EZ keys differ after the EZ_ part, so both values can travel in one Intent.
     */
    public static final String EXTRA_EZ_DEVICE_INFO = "go.home.EXTRA_EZ_DEVICE_INFO";
    public static final String EXTRA_EZ_CAMER_INFO = "go.home.EXTRA_EZ_CAMER_INFO";

    public static final String EXTRA_RENAME = "go.home.EXTRA_RENAME";

    /**
     * The field name and its string are spelled the same way, so a reader that types the literal
     * itself must copy that spelling exactly.
     */
    public static final String EXTRA_RENAME_TPYE = "go.home.EXTRA_RENAME_TPYE";
    public static final String EXTRA_ROOM_RENAME = "go.home.EXTRA_ROOM_RENAME";
    public static final String EXTRA_DEVICE_DETECTOR_INFO = "go.home.EXTRA_DEVICE_DETECTOR_INFO";
    /**
     * EXTRA_ROOM_RENAME, EXTRA_DEVICE_RENAME and EXTRA_RENAME are separate keys, so one Intent can
     * carry any of them without one replacing another.
     */
    public static final String EXTRA_DEVICE_RENAME = "go.home.EXTRA_DEVICE_RENAME";
    public static final String EXTRA_SCAN_ADD_DETECTOR_DEVICE_ID = "go.home.EXTRA_SCAN_ADD_DETECTOR_DEVICE_ID";

    public static final String EXTRA_CMB_PAY_DATA = "go.home.EXTRA_CMB_PAY_DATA";
    public static final String EXTRA_CMB_SIGN_DATA = "go.home.EXTRA_CMB_PAY_DATA";
    /**
     * 房间ID
     */
    public static final String EXTRA_ROOM_ID = "go.home.EXTRA_ROOM_ID";
    /**
     * The icon key and the selected-icon key are separate, so both can be put on the same Intent.
     */
    public static final String EXTRA_ROOM_ICON = "go.home.EXTRA_ROOM_ICON";
    public static final String EXTRA_ROOM_ICON_SELECTED = "go.home.EXTRA_ROOM_ICON_SELECTED";
    public static final String EXTRA_COMMON_WEB_CONTROL_KEY = "go.home.EXTRA_COMMON_WEB_CONTROL_KEY";

    /**
     * 自动登录标识
     */
    public static final String EXTRA_AUTO_LOGIN_FLAG = "go.home.EXTRA_AUTO_LOGIN_FLAG";
    /**
     * 单位年费选择总月数
     */
    public static final String EXTRA_PAY_MONTH_COUNT = "go.home.EXTRA_PAY_MONTH_COUNT";

    public static final String EXTRA_WALLPAGER_RES = "go.home.EXTRA_WALLPAGER_RES";
    /**
     * 家庭详情
     */
    public static final String EXTRA_FAMILY_SHIP_DETAIL = "go.home.EXTRA_FAMILY_SHIP_DETAIL";

    /****
     * 接收临车缴费的fragment类型
     */
    public static final String EXTRA_PAY_CHARGE_TYPE = "chargeType";
    /****
     * 车牌离信息
     */
    public static final String EXTRA_LICENSE_PLATE_NUMBER = "go.home.EXTRA_LICENSE_PLATE_NUMBER";
    /***
     * 停车区间编号
     */
    public static final String EXTRA_PAY_PARK_NUM = "go.home.EXTRA_PAY_PARK_NUM";
    /***
     * 待支付的停车订单相关信息
     */
    public static final String EXTRA_PAY_PARK_INFO = "go.home.EXTRA_PAY_PARK_INFO";
    public static final String EXTRA_WECHAT_SIGN_DATA = "go.home.EXTRA_WECHAT_SIGN_DATA";
    /**
     * 音乐专辑分类
     */
    public static final String EXTRA_MUSIC_ALBUM_ID = "go.home.EXTRA_MUSIC_ALBUM_ID";
    /**
     * Shares the EXTRA_MUSIC_ALBUM stem with the id key above but is its own string, so the two
     * are read separately.
     */
    public static final String EXTRA_MUSIC_ALBUM = "go.home.EXTRA_MUSIC_ALBUM";

    /**
     * 音乐分类
     */
    public static final String EXTRA_MUSIC_CATEGORY_MODEL = "go.home.EXTRA_MUSIC_CATEGORY_MODEL";
    /**
     * Equal to the category model key above minus its _MODEL suffix; they are two different keys.
     */
    public static final String EXTRA_MUSIC_CATEGORY = "go.home.EXTRA_MUSIC_CATEGORY";
    /**
     * The four MUSIC_PLAY keys share a prefix but are separate strings, so list, position,
     * nickname and enter type can all be read from one Intent.
     */
    public static final String EXTRA_MUSIC_PLAY_TRACK_LIST = "go.home.EXTRA_MUSIC_PLAY_TRACK_LIST";
    public static final String EXTRA_MUSIC_PLAY_TRACK_POSITION = "go.home.EXTRA_MUSIC_PLAY_TRACK_POSITION";
    public static final String EXTRA_MUSIC_PLAY_NICKNAME = "go.home.EXTRA_MUSIC_PLAY_NICKNAME";
    public static final String EXTRA_MUSIC_PLAY_ENTER_TYPE = "go.home.EXTRA_MUSIC_PLAY_ENTER_TYPE";


    /**
     * 已经绑定的车牌离信息
     */
    public static final String EXTRA_ADD_PARKING_CAR_TAG = "go.home.EXTRA_ADD_PARKING_CAR_TAG";

    /**
     * 输入的常用文字,type为文字的分类
     */
    public static final String EXTRA_COMMON_EDIT_TEXT_TEXT = "go.home.EXTRA_COMMON_EDIT_TEXT_TEXT";
    /**
     * Read alongside EXTRA_COMMON_EDIT_TEXT_TEXT; both use the go.home. prefix.
     */
    public static final String EXTRA_COMMON_EDIT_TEXT_TYPE = "go.home.EXTRA_COMMON_EDIT_TEXT_TYPE";
    /**
     * wifi无线密码SSID和pwd
     */
    public static final String EXTRA_WIFI_SSID = "com.zaltarix.EXTRA_WIFI_SSID";
    /**
     * Like the SSID key, this uses the com.zaltarix. prefix.
     */
    public static final String EXTRA_WIFI_PWD = "com.zaltarix.EXTRA_WIFI_PWD";

    /*****
     * 空调模式选择
     */
    public static final String EXTRA_AIR_SMART_LIST = "go.home.EXTRA_AIR_SMART_LIST";
    /**
     * The AIR_SMART keys and their EDIT_ variants are four distinct strings, so list, id, edited
     * list and edited position never collide.
     */
    public static final String EXTRA_AIR_SMART_ID = "go.home.EXTRA_AIR_SMART_ID";
    public static final String EXTRA_EDIT_AIR_SMART_LIST = "go.home.EXTRA_EDIT_AIR_SMART_LIST";
    public static final String EXTRA_EDIT_AIR_SMART_POSITION = "go.home.EXTRA_EDIT_AIR_SMART_POSITION";

    /**
     * 空调品牌，空调模块
     */
    public static final String EXTRA_DEVICE_BRAND_ID = "com.zaltarix.EXTRA_DEVICE_BRAND_ID";
    /**
     * The brand and model-number keys use com.zaltarix., while EXTRA_BROAD_LINK_ID in the same
     * block uses go.home.; EXTRA_DEVICE_MODEL_NUM also differs from EXTRA_DEVICE_MODEL, so the two
     * do not clash.
     */
    public static final String EXTRA_DEVICE_MODEL_NUM = "com.zaltarix.EXTRA_DEVICE_MODEL_NUM";
    public static final String EXTRA_BROAD_LINK_ID = "go.home.EXTRA_BROAD_LINK_ID";

    /**
     * 扫描二维码，扫码来源原识别码
     */
    public static final String EXTRA_SCAN_TYPE = "go.home.EXTRA_SCAN_TYPE";

    /****
     * 主题相关
     */
    public static final String EXTRA_TRACK_ID = "go.home.EXTRA_TRACK_ID";

    /****
     * 报警资讯信息
     */
    public static final String EXTRA_ALARM_MESSAGE_LIST = "go.home.EXTRA_ALARM_MESSAGE_LIST";

    /**
     * 保养数据
     */
    public static final String EXTRA_MAINTAIN_DETAIL = "go.home.EXTRA_MAINTAIN_DETAIL";
    /**
     * The maintain detail, id and type keys are separate strings sharing one prefix.
     */
    public static final String EXTRA_MAINTAIN_ID = "go.home.EXTRA_MAINTAIN_ID";
    public static final String EXTRA_MAINTAIN_TYPE = "go.home.EXTRA_MAINTAIN_TYPE";

    /**
     * 设设备图片路径
     */
    public static final String EXTRA_DEVICE_IMAGE_URL = "go.home.EXTRA_DEVICE_IMAGE_URL";
    /*****
     * 壁纸地址
     */
    public static final String EXTRA_WALLPAGER_FILE_PATH = "go.home.EXTRA_WALLPAGER_RES";
    /********
     * 注册用户数据
     * */
    public static final String EXTRA_REGISTER_USER_DATA = "go.home.EXTRA_REGISTER_USER_DATA";
    /*****
     * 注册的用户ID
     * */
    public static final String EXTRA_REGISTER_USER_ID = "go.home.EXTRA_REGISTER_USER_ID";
    /*****
     * 注册的手机号码
     * */
    public static final String EXTRA_REGISTER_PHONE_NUMBER = "go.home.EXTRA_REGISTER_PHONE_NUMBER";

    /*****
     * 注册的用户所属城市
     * */
    public static final String EXTRA_REGISTER_LOCATION_CITY = "go.home.EXTRA_REGISTER_LOCATION_CITY";
    /**
     * 启动设备类型ID
     */
    public static final String EXTRA_DEVICE_TYPE_ID = "go.home.EXTRA_DEVICE_TYPE_ID";
    /**
     * EXTRA_DEVICE_TYPE is the type-id key without _ID; both can be set on one Intent.
     */
    public static final String EXTRA_DEVICE_TYPE = "go.home.EXTRA_DEVICE_TYPE";
    /**
     * 启动设备信息
     */
    public static final String EXTRA_DEVICE_INFO = "go.home.EXTRA_DEVICE_INFO";
}
