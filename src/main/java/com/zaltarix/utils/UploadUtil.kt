/*
 * Configures Luban compression on a TakePhoto instance: a progress bar is shown and the raw file
 * is not kept on failure.
 */
package com.zaltarix.utils

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.LubanOptions

object UploadUtil {
    fun configCompress(takePhoto: TakePhoto) {
        // 1048576 is 1024 × 1024, passed to setMaxSize.
        val maxSize = 1048576
        val showProgressBar = true //压缩是否显示进度条
        val enableRawFile = false //压缩失败时是否使用原图
        val option = LubanOptions.Builder().setMaxSize(maxSize).create()
        val config = CompressConfig.ofLuban(option)
        config.enableReserveRaw(enableRawFile)
        takePhoto.onEnableCompress(config, showProgressBar)
    }
}
