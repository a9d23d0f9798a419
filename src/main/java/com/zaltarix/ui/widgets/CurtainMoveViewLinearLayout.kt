/*
 * Slides two child ImageViews, leftImageView and rightImageView, horizontally by 300 pixels over
 * three seconds at constant speed to open or close a curtain. Each start call replaces both
 * animator fields, so stopCurtainAnim pauses only the most recent pair.
 */
package com.zaltarix.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.zaltarix.R

class CurtainMoveViewLinearLayout : LinearLayout {
    var animLeft: ObjectAnimator ?= null
    var animRight: ObjectAnimator ?= null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr )

    fun startOpenCurtainAnim() {
        translationXToLeft(findViewById<View>(R.id.leftImageView) as ImageView, -300f)
        translationXToRight(findViewById<View>(R.id.rightImageView) as ImageView, 300f)
    }

    /**
     * Both images are first snapped to the open offsets, so closing always animates from fully
     * open.
     */
    fun startCloseCurtainAnim() {
        (findViewById<View>(R.id.leftImageView) as ImageView).translationX = -300f
        (findViewById<View>(R.id.rightImageView) as ImageView).translationX = 300f
        // The roles are swapped here: animLeft drives the right image back to 0 and animRight
        // drives the left image.
        translationXToLeft(findViewById<View>(R.id.rightImageView) as ImageView, -0f)
        translationXToRight(findViewById<View>(R.id.leftImageView) as ImageView, 0f)
    }

    fun stopCurtainAnim(){
        animLeft?.pause()
        animRight?.pause()
    }

    /**
     * Only the end value is given, so each animation starts from the view's current translationX.
     */
    private fun translationXToLeft(imageView: ImageView, distance: Float) {
        animLeft = ObjectAnimator.ofFloat(imageView, "translationX", distance)
        animLeft?.interpolator = LinearInterpolator()
        animLeft?.duration = 3000
        animLeft?.start()
    }

    private fun translationXToRight(imageView: ImageView, distance: Float) {
        animRight = ObjectAnimator.ofFloat(imageView, "translationX", distance)
        animRight?.interpolator = LinearInterpolator()
        animRight?.duration = 3000
        animRight?.start()
    }
}
