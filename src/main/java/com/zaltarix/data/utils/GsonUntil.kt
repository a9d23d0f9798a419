package com.zaltarix.data.utils

import com.google.gson.Gson

/**
 * Reads a JSON text into an object of the given class.
 */
class GsonUntil<T> {
    fun jsonToObject(json: String?, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
}
