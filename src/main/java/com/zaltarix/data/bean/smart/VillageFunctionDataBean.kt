package com.zaltarix.data.bean.smart

/**
 * The community's functions.
 */
class VillageFunctionDataBean
