/*
 * Supplies shared Glide RequestOptions that crop images to a circle. headerCircle also shows
 * header33 while loading and on error. Each access calls the builder again.
 */
package com.zaltarix.utils

import com.bumptech.glide.request.RequestOptions
import com.zaltarix.R

/**
 * Description : Glide封装类
 */
class GlideUtil {

    companion object {
        val headerCircle: RequestOptions
            get() = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.header33)
                .error(R.mipmap.header33)

        val circle: RequestOptions
            get() = RequestOptions.circleCropTransform()

    }

}
