/*
 * Builds one CartBillListFragment page per BillModel and uses each model's name as the tab title.
 * The page count follows the list given to the constructor.
 */
package com.zaltarix.ui.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.zaltarix.model.BillModel
import com.zaltarix.ui.fragment.CartBillListFragment

class ImagesContainerPagerAdapter(fm: FragmentManager, private var mCategoryList: List<BillModel>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val fragment = CartBillListFragment()
        val bd = Bundle()

        // Only the page index goes into the bundle under "pos"; the BillModel itself is not
        // passed, so the fragment receives just its position.
        bd.putInt("pos", position)
        fragment.arguments = bd
        return fragment
    }

    override fun getCount(): Int {
        return mCategoryList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mCategoryList[position].name
    }
}
