package com.zaltarix.data.bean.hjl.smart

/**
 * 位置对象
 */
class PositionBean {
    /**
     * id
     */
    var id:String? = null

    /**
     * 位置编码
     */
    var code:String? = null

    /**
     * roomId
     */
    var roomId:String? = null

    /**
     * 名称
     */
    var positionName:String? = null

    /**
     * 排序
     */
    var sort:Int = 0

    /**
     * 图标
     */
    var imgUrl:String? = null

    /**
     * 选中图标
     */
    var imgUrlSelect:String? = null

    /**
     * typeId
     */
    var typeId:String? = null

    /**
     * 状态
     */
    var status:String? = null

    /**
     * 环境控制设备数组
     */
    var deviceEnvironment:List<DeviceEnvironmentBean>? = null

    /**
     * 灯光控制设备数组
     */
    var deviceLight:List<DeviceLightBean>? = null

    /**
     * 地暖控制设备数组
     */
    var deviceFloorHeating:List<DeviceFloorHeatingBean>? = null

    /**
     * 新风控制设备数组
     */
    var deviceVentilation:List<DeviceVentilationBean>? = null

    /**
     * 音乐控制设备数组
     */
    var deviceMusic:List<DeviceMusicBean>? = null

    /**
     * 空调控制设备数组
     */
    var deviceAir:List<DeviceAirBean>? = null

    /**
     * 水阀控制设备数组
     */
    var deviceWater:List<DeviceWaterBean>? = null

    /**
     * 媒体控制设备数组
     */
    var deviceMedia:List<DeviceMediaBean>? = null

    /**
     * 窗帘控制设备数组
     */
    var deviceCurtain:List<DeviceCurtainBean>? = null

    /**
     * 转发设备数组
     */
    var forwardDevice:List<ForwardDeviceBean>? = null
}
