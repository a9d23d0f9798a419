package com.zaltarix.data.bean.property

/**
 * A service item of a maintenance request.
 */
class ServeItemListBean
