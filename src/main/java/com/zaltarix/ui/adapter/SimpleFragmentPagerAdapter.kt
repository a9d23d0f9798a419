/*
 * Backs a ViewPager with a fixed list of fragments and returns the same instances by position, so
 * the list order is the page order and the list size is the page count.
 */
package com.zaltarix.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.zaltarix.base.BaseFragment
import com.zaltarix.ui.fragment.ParkingChargeFragment
import com.zaltarix.ui.fragment.PropertyChargeFragment

/**
 * FragmentPagerAdapter 碎片与vp的绑定类
 */
class SimpleFragmentPagerAdapter(fm: FragmentManager, private val mBaseFragments: List<BaseFragment<*>>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mBaseFragments[position]
    }

    override fun getCount(): Int {
        return mBaseFragments.size
    }

    /**
     * Only PropertyChargeFragment and ParkingChargeFragment supply titles, through fragmentTitle.
     * Any other fragment gets an empty title, for example in a tab strip.
     */
    override fun getPageTitle(position: Int): CharSequence {
        var pageTitle = ""
        if (mBaseFragments[position] is PropertyChargeFragment){
            pageTitle = (mBaseFragments[position] as PropertyChargeFragment).fragmentTitle
        } else if (mBaseFragments[position] is ParkingChargeFragment){
            pageTitle = (mBaseFragments[position] as ParkingChargeFragment).fragmentTitle
        }
        return pageTitle
    }

}
