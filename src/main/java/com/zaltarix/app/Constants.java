/*
 * Shared app-wide values: numeric feature ids, display ids, video brand codes, device model names,
 * switch and sensor status codes, visitor view types, upload image type codes and maintenance
 * status codes. Some fields are mutable statics that other code assigns at runtime.
 */
package com.zaltarix.app;

public class Constants {
    public static final int VILLAGE_FUNCTIONS_SMART_HOME = 1;
    public static final int VILLAGE_FUNCTIONS_ALARM = 2;
    public static final int VILLAGE_FUNCTIONS_WALLET = 5;
    public static final int VILLAGE_FUNCTIONS_SWEEP_OPNE_DOOR = 7;
    public static final int VILLAGE_FUNCTIONS_FACE_RECOGNITION = 9;
    public static final int VILLAGE_FUNCTIONS_CALL_MANAGEMENT = 10;
    /**
     * Integer version identifiers for two app variants.
     */
    public static final int VERSION_GOHOME = 200000;
    public static final int VERSION_HUACAICHENG = 200001;

    /**
     * Assigned in AndroidApplication.onCreate; null before that.
     */
    public static String WECHAT_APP_ID;

    public static final String AUTO_LOGIN = "auto_login";
    /**
     * These mutable fields start as empty strings until code assigns them.
     */
    public static String RYCOMEIN_IMG = "";

    public static String RYCOMEIN_ID = "";
    public static String RYCOMEIN_NAME = "";


    /**
     * The numbers do not follow the suffixes: MAINA_ID_1 is 7 and MAINA_ID_4 is 1, so always refer
     * to the field, never the suffix.
     */
    public static int MAINA_ID_1 = 7; //门禁记录
    public static int MAINA_ID_2 = 2; //告警提醒
    public static int MAINA_ID_3 = 3; //电子围栏
    public static int MAINA_ID_4 = 1; //智能家居
    public static int MAINA_ID_5 = 5; //积分钱包
    public static int MAINA_ID_6 = 6; //消费券/免费购
    public static int MAINA_ID_7 = 4; //访问记录
    public static int MAINA_ID_8 = 8; //门禁卡

    //视频品牌类型
    public static final String BRAND_TYPE_YS = "1";
    /**
     * Brand types are strings, so compare them with equals, not ==.
     */
    public static final String BRAND_TYPE_HAOEN = "2";
    public static final String BRAND_TYPE_LECHENG = "3";
    public static final String BRAND_TYPE_FB = "4";

    public static final String T2 = "T2";
    public static final String T3 = "T3";
    public static final String T10 = "T10";

    public static final String A1C = "A1C";
    public static final String C6T = "C6T";
    public static final String C6H = "C6H";
    public static final String CS_T1_C = "CS-T1-C";
    public static final String CS_T8_A = "CS-T8-A";


    /**
     * Generic switches use 1 for open and 2 for closed.
     */
    public static final int STATUS_OPEN = 1;//开启
    public static final int STATUS_CLOSE = 2;//关闭

    /**
     * Sensor and protection states use 0 and 1, not the 1 and 2 of STATUS_OPEN and STATUS_CLOSE,
     * so the two sets must not be mixed.
     */
    public static final int STATUS_DETECTOR_OPEN = 0;    //类型是传感器，开启
    public static final int STATUS_PROTECT = 0;//激活
    public static final int STATUS_DETECTOR_CLOSE = 1;    //类型是传感器，关闭
    public static final int STATUS_SHIELD = 1;//屏蔽

    //访客
    public static String VIEW_TYPE_TV = "1";
    public static String VIEW_TYPE_BLUE = "2";
    public static String VIEW_TYPE_NET = "3";
    public static String VIEW_DISMISS = "4";

    //头像，图片上传   头像是1  维修的是4 反馈的是14  引擎屏是22 人脸照片是28 访客照片为30
    public static String UPLOAD_IMAGE_TYPE_AVATAR = "1";
    /**
     * Upload type codes are sent as strings; for example, a face photo uses "28".
     */
    public static String UPLOAD_IMAGE_TYPE_MAINTAIN = "4";
    public static String UPLOAD_IMAGE_TYPE_FEEDBACK = "14";
    public static String UPLOAD_IMAGE_TYPE_ENGINE_SCREEN = "22";
    public static String UPLOAD_IMAGE_TYPE_FACE = "28";
    public static String UPLOAD_IMAGE_TYPE_VISTOR_FACE = "30";

    //未处理，已处理 0 未处理 1已处理，2完成
    public static String MAINTAIN_DEAL_STATUS_untreated = "0";
    public static String MAINTAIN_DEAL_STATUS_processed = "1";
    public static String MAINTAIN_DEAL_STATUS_FINISH = "2";
}
