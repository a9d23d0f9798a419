/*
 * Binds cart bill models to the cart bill layout, but convert sets nothing, so each row shows only
 * what the layout itself contains.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.CartBillModel

class CartBillAdapter(data: List<CartBillModel>) : BaseQuickAdapter<CartBillModel, BaseViewHolder>(R.layout.layout_cartbill, data) {

    override fun convert(helper: BaseViewHolder, item: CartBillModel) {

    }
}
