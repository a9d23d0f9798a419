/*
 * Shows a countdown dialog of timeLong seconds. initView starts a once-per-second Observable that
 * updates countDown. When the tick reaches timeLong, it disposes itself, calls
 * IYKService.sendBroadLinkMsg and closes the dialog. The subscription is held in disposable, so
 * dismiss can stop it early.
 */
package com.zaltarix.ui.dialog

import android.content.Context

import com.zaltarix.R
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.infraredControl.iyk.IYKService
import com.zaltarix.utils.RxUtil

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.dialog_learn_layout2.*

class WaitIykDialog(var mContext: Context?) : BaseDialog(mContext, R.layout.dialog_learn_layout2) {

    val timeLong =20
    override fun initView() {
        countDown.text = "${timeLong}s"
        // Disposes any earlier countdown before starting a new one, so two timers do not update
        // the same label.
        disposable?.let {
            if (disposable!=null)disposable!!.dispose()
        }
        // Count down once per second; when time runs out, notify the service and close
        this.disposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // interval emits 0, 1, 2 and so on, starting one second after subscribing. The
                    // label reads 20s, then 20s, 19s and so on down to 1s at tick 19, and tick 20
                    // ends the countdown after 21 seconds.
                    if (it!! >=timeLong) {
                        if (disposable!=null)disposable!!.dispose()
                        IYKService.sendBroadLinkMsg()
                        dismiss()
                    } else {
                        countDown.text = "${timeLong - it}s"
                    }
                }
                .subscribeWith(NetDisposable())
    }

    var disposable: NetDisposable<Long>? = null

    override fun initOnClick() {
    }

    // The countdown is stopped before closing, so a dialog dismissed early does not send the
    // message later.
    override fun dismiss() {
        disposable?.dispose()
        super.dismiss()
    }
}
