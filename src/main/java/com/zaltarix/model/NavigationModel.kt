package com.zaltarix.model

/**
 * 首页底部导航的一项：标识、标题和图标资源。
 */
class NavigationModel(var id: String, var name: String, var iconResId: Int)
