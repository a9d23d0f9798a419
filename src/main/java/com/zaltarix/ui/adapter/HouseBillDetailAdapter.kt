/*
 * Binds fee rows with name, cut-off time, payer and an amount. `flag` picks the due money when 0
 * and the paid money otherwise.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.charge.WaitBillBean

class HouseBillDetailAdapter(data: MutableList<WaitBillBean>) : BaseQuickAdapter<WaitBillBean, BaseViewHolder>(R.layout.item_house_bill_detail_layout, data) {

    //0-未缴费，1-已缴费
    var flag = 0

    /**
     * flag is read on every bind, so changing it shows only after the rows are bound again.
     */
    override fun convert(helper: BaseViewHolder, item: WaitBillBean) {
        //0-未缴费，1-已缴费
        val myMoney = formatDoubleMoney(item.money)
        val myPayMoney = formatDoubleMoney(item.payMoney)

        helper.setText(R.id.houseFeeName, item.feeItemName)
                .setText(R.id.houseFeeTimeQuantum, item.cutOffTime)
                .setText(R.id.underwriter, item?.payerName)
                .setText(R.id.houseFee, if (flag == 0) {
                    "￥ " + myMoney
                } else {
                    "￥ " + myPayMoney
                })

    }

    fun formatDoubleMoney(itemString: String?): Double {
        if(itemString!=null&& itemString.isNotEmpty()) {
            return itemString.toDouble()
        }else{
            return 0.00
        }
    }
}
