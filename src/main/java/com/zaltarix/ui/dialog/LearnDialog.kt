/*
 * Runs a 30 second countdown inside the dialog, shows the seconds left each second and, when time
 * runs out, shows a failure toast and closes.
 */
package com.zaltarix.ui.dialog

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LearnDialog(var  mContext: Context?) : BaseDialog(mContext, R.layout.dialog_learn_layout) {
    var learncountDown : Disposable?=null
    override fun initOnClick() {

    }

    override fun initView() {
        learncountDown=Observable.interval(1, TimeUnit.SECONDS).compose(RxUtil.rxSchedulerHelper()).doOnNext {
            // The interval emits 0 after one second, so values 0 to 29 show 30s down to 1s, and
            // value 30 ends the countdown.
            if(it>=30L){
                ToastUtils.showCustomShort(R.layout.toast_learn_fail_layout)
                dismiss()
            }else{
                findViewById<TextView>(R.id.countDown).apply {
                    text = "${30 - it}s"
                }
            }
        }.subscribeWith(NetDisposable())
    }

    override fun dismiss() {
        // Disposing here stops the ticks whether the dialog closes by timeout or by any other
        // dismiss call.
        super.dismiss()
        learncountDown?.dispose()
    }
}
