/*
 * Pager adapter that takes each page's fragment and title from a list of TabStripEntity. It tells
 * the pager that every page position is stale, and its destroyItem removes nothing.
 */
package com.zaltarix.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zaltarix.base.BaseFragment;
import com.zaltarix.model.TabStripEntity;

import java.util.ArrayList;

public class TabStripAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TabStripEntity> mlist;

    public TabStripAdapter(FragmentManager fm, ArrayList<TabStripEntity> list) {
        super(fm);
        mlist=list;
    }

    @Override
    public BaseFragment getItem(int position) {
       return mlist.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mlist.get(position).title;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Leaving out super means pages that leave the pager are not removed or saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
