package com.zaltarix.pad.data.bean.hjl.water

/**
 * This is a plain holder whose fields start as 0, false or null until filled. An unset value
 * therefore looks like a real reading: inValve 0 reads as closed, and childLock 0 reads as
 * unlocked. highVoltageSwitch 0 matches neither 1 (supported) nor 2 (not supported).
 */
class XohaaWaterBean {
    //设备 uid
    var deviceUdid: String? = null

    //设备 MAC
    var deviceMac: String? = null

    //设备 id
    var deviceId: String? = null

    //外部IP
    var remoteIp: String? = null

    //在线状态
    var isOnline: Boolean = false

    //电源开关
    var powerOn: Boolean = false

    //设备最后一次触电时间
    var lastTouchTime: Long = 0

    //第一次触电时间
    var firstTouchTime: Long = 0

    //设备首次激活时间
    var activedAt: Int = 0

    //设备类型
    var waterDeviceType: Int = 0

    //设备安装时间
    var installedAt: Long = 0

    //进水阀状态 1-开 0-关
    var inValve: Int = 0

    //回流阀状态 1-开 0-关
    var outValve: Int = 0

    //进水 TDS 值
    var inWaterTds: Int = 0

    //出水 TDS 值
    var outWaterTds: Int = 0

    //高压开关支持标识 1支持 2不支持
    var highVoltageSwitch: Int = 0

    //低压开关支持标识 1支持 2-不支持
    var lowVoltageSwitch: Int = 0

    //是否锁定 true已锁定 false未锁定
    var isLocked: Boolean = false

    //出水总流量
    var outWaterTotalFlow: Int = 0

    //今日出水流量
    var outWaterTodayFlow: Int = 0

    //出水平均流量
    var outWaterAvgFlow: Int = 0

    //最大出水流量
    var maxOutFlow: Int = 0

    //童锁状态 0-关闭(不限制) 1-使用(限制)
    var childLock: Int = 0

    //出水温度
    var waterTemperature: Double = 0.toDouble()

    //是否处于测试模式 false-否 true-是
    var isTestMode: Boolean = false

    //泡茶水温
    var temperatureForTea: Int = 0

    //冲奶水温
    var temperatureForMilk: Int = 0

    //设备工作状态  进水出水等工作状态 1:工作 0：停止
    var status: Int = 0

    //异常码 1 为 桶满 2 为缺水
    var exceptionCode: Int = 0

    //异常信息
    var exceptionMsg: String? = null

    //紫外线灯状态 1-打开 0-关闭
    var uvState: Int = 0

    //加水次数
    var reloadWater: Int = 0

    //滤芯信息列表
    var parts: MutableList<FiltersBean>? = null

    //水泵功率
    var waterPump: Int = 0

    //排污阀
    var waterFlush: Int = 0

    //水位
    var waterLevel: Int = 0

}
