/*
 * Rx helpers that wrap a value as an Observable and move work off the main thread. The scheduler
 * transformers subscribe on the io scheduler and deliver on the Android main thread, for
 * Observable, Flowable and Maybe. handleDataMethod branches on an HJLHttpResponse's success flag.
 */
package com.zaltarix.utils

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.data.bean.hjl.HJLHttpResponse

import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description : Rx 工具：数据包装与线程切换
 */
object RxUtil {
    //将单个值包装为 Observable
    fun <T> createData(t: T): Observable<T> {
        // Emits t once and then completes; an exception thrown by a downstream onNext is routed to
        // onError instead.
        return Observable.create<T> { subscriber ->
            try {
                subscriber.onNext(t)
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    /**
     * Use with compose(): upstream work runs on io threads and the results arrive on the main
     * thread.
     */
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T> flowableSchedulerHelper(): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T> maybeSchedulerHelper(): MaybeTransformer<T, T> {
        return MaybeTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }


    /**
     * Runs successMethod when isSuccess is true; otherwise shows the response message in a short
     * toast and runs failMethod.
     */
    inline fun handleDataMethod(it: HJLHttpResponse<*>, successMethod: () -> Unit, failMethod: () -> Unit) {
        if (!it.isSuccess) {
            ToastUtils.showShort(it.msg);
            failMethod()
        } else {
            successMethod()
        }
    }

}
