package com.zaltarix.data.bean.hjl.air

/**
 * The server's receipt for a saved air-conditioner plan.
 */
class AirConditionSmartBackDataBean
