package com.zaltarix.data.bean.hjl.smart

/**
 * 媒体模式
 */
class MediaModeBean {
    /**
     * id
     */
    var id: String? = null

    /**
     * 代号
     */
    var code: String? = null

    /**
     * 设备媒体id
     */
    var deviceMediaId: String? = null

    /**
     * 媒体模式名称
     */
    var mediaModeName: String? = null

    /**
     * 控制码
     */
    var controlCode: String? = null

    /**
     * 控制类型
     */
    var viewType: String? = null

    /**
     * 等待时间
     */
    var waitTime:Int = 0

    /**
     * 排序
     */
    var sort:Int = 0

    /**
     * 状态
     */
    var status: String? = null

    /**
     * 图标
     */
    var imgUrl: String? = null

    /**
     * 选中图标
     */
    var imgUrlSelect: String? = null

    /**
     * 模式图标
     */
    var modeIcon: String? = null

    /**
     * 模式选中图标
     */
    var modeIconSelected: String? = null
}
