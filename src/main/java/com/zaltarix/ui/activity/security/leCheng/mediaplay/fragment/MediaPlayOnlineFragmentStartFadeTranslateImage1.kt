/*
 * Animation listener that sets the given view to GONE once the animation ends, so it no longer
 * takes layout space; the start and repeat callbacks do nothing. The view is nullable, but it must
 * be non-null when the animation ends or !! throws.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import android.view.View
import android.view.animation.Animation

class MediaPlayOnlineFragmentStartFadeTranslateImage1 internal constructor(private val imageRotate: View?) : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
    }
    //动画结束
    override fun onAnimationEnd(animation: Animation?) {
        //让imageview消失

        imageRotate!!.visibility = View.GONE

    }
    //动画重复
    override fun onAnimationRepeat(animation: Animation?) {
    }
}
