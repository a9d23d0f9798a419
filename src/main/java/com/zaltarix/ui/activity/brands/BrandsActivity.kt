/*
 * Lets the user pick a device brand from a four-column grid and then opens the model list for that
 * brand. The layout, toolbar and grid are set up in showContentView, and the brands arrive from
 * the presenter through showBrands after initEventAndData asks for them. A tap puts the chosen
 * brand's id under "com.zaltarix.EXTRA_DEVICE_BRAND_ID", the same key DevicesAndDetectorsActivity
 * reads in its own initEventAndData.
 */
package com.zaltarix.ui.activity.brands

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.BrandDataBean
import com.zaltarix.presenter.BrandsPresenter
import com.zaltarix.presenter.contract.BrandsContract
import com.zaltarix.ui.adapter.BrandsAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

class BrandsActivity : BaseActivity<BrandsPresenter>(), BrandsContract.View {

    // Replaced each time showBrands runs; it stays null until the first brand list arrives.
    private var brandsAdapter:BrandsAdapter? = null


    override fun showError(msg: String?) {

    }

    override fun showContentView() {
        setSimulateToolBar("选择设备品牌")
        // The shared layout includes a refresh container, but this screen turns off both
        // pull-to-refresh and load-more because it loads the list only once.
        commonRefreshLayout.isEnableRefresh = false
        commonRefreshLayout.isEnableLoadMore = false
        commonRecyclerView!!.layoutManager = GridLayoutManager(thisContext(),4)
       // showContentView can run more than once, and each addItemDecoration call adds another
       // divider pass on top of the last, so a decoration is added only when none is present yet.
       if (commonRecyclerView.itemDecorationCount == 0) {
           // ConvertUtils.dp2px turns 0.5 dp into pixels for the current screen density, giving
           // hairline gaps between grid cells in the div_black colour.
           commonRecyclerView!!.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(0.5F),
                   ConvertUtils.dp2px(0.5F), resources.getColor(R.color.div_black)))
       }
        }

    override fun showBrands(brandDataBeen: List<BrandDataBean>?) {
        brandsAdapter = BrandsAdapter(brandDataBeen)
        commonRecyclerView!!.adapter = brandsAdapter

        brandsAdapter!!.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                val bundle = Bundle()
                // The cast holds because the adapter is built only from BrandDataBean items in
                // this method.
                val item = baseQuickAdapter.getItem(position) as BrandDataBean
                // DevicesAndDetectorsActivity reads this exact key to decide which brand's models
                // to load, so both sides must be changed together.
                bundle.putString("com.zaltarix.EXTRA_DEVICE_BRAND_ID",item.id)
                navigator.navigateTo(thisContext(),DevicesAndDetectorsActivity::class.java,bundle)
            }
        })
      }

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

}
