/*
 * Shows a caller-supplied view in a dialog sized from the host activity's screen. The constructors
 * only store the activity, the view and the outside-touch flag. onCreate applies them when the
 * dialog is first shown. The view must therefore be non-null by then, because setContentView
 * unwraps it with !!.
 */
package com.seldato.util.pwdui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import com.zaltarix.R

class DialogWidget : Dialog {


    /**
     * 是否按外面会消失
     */
    var isOutSideTouch = true
    var activity: Activity? = null
    var view: View? = null

    //代码new new DialogWidget的时候走的方法
    constructor(activity: Activity, view: View ) : super(activity, R.style.MyDialog) {
        this.activity = activity
        this.view = view
    }

    constructor(activity: Activity, view: View, theme: Int) : super(activity, theme) {
        this.activity = activity
        this.view = view
    }

    /**
     * Only this constructor sets isOutSideTouch; the other two keep the default of true, so
     * tapping outside closes the dialog.
     */
    constructor(activity: Activity, view: View, theme: Int, isOutSide: Boolean) : super(activity, theme) {
        this.activity = activity
        this.view = view
        this.isOutSideTouch = isOutSide
    }

    @SuppressLint("NewApi")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view!!)
        setCanceledOnTouchOutside(isOutSideTouch)

        val dm: DisplayMetrics
        // If activity is null, the metrics are never filled in, and the width and height below
        // come from an unfilled DisplayMetrics.
        dm = DisplayMetrics()
        //获取窗口管理
        activity?.getWindowManager()?.getDefaultDisplay()?.getMetrics(dm)


        //可以得到手机屏幕实际上的分辨率
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val dialogWindow = getWindow()!!
        //设置属性
        val lp = dialogWindow.attributes
        //宽高可设置具体大小
        lp.width = screenWidth
        // The height leaves 60 pixels of the screen uncovered; for example, a 1920-pixel-high
        // screen gives an 1860-pixel dialog.
        lp.height = screenHeight - 60
        dialogWindow.attributes = lp
    }
}
