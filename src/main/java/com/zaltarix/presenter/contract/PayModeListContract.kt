/*
 * Binds a presenter to a payment view that lists PayModel options and hands off to WeChat or CMB
 * pay or signing flows. It also controls the next navigation step and shows a pay dialog.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.pay.PayCMBDataBean
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.model.property.PayModel
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 支付相关
 */
interface PayModeListContract {

    interface View : BaseView{
        fun showContentView()
        fun showPayTypeView(payModels: List<PayModel>)
        /**
         * The WeChat data is nullable here, while navigatorToCmbPay requires non-null data of the
         * same type.
         */
        fun navigatorToWeChatPay(data: PayCommonDataBean?)
        fun navigatorToCmbPay(data: PayCommonDataBean)
        fun navigatorToCmbSign(data: PayCMBDataBean?)
        /**
         * Takes the signing flag as a nullable String, so the view must decide what a null flag
         * means.
         */
        fun controlNextNavigatorView(isSign: String?)
        fun showPayDialog()
        /**
         * Receives a WeChat open SDK PayReq plus a nullable app id string.
         */
        fun payChat(rep: PayReq, appid: String?)
    }

    interface Presenter : BasePresenter<PayModeListContract.View>{
        fun getContactData()
    }
}
