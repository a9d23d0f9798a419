/*
 * Serves a fixed list of lazy fragments to a ViewPager through FragmentPagerAdapter, keeping the
 * list passed in. A null list gives zero pages.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvovio.obsessive.library.base.BaseLazyFragment;

import java.util.List;

/**
 * 一组数据Category -》  左右滑动分类fragment适配器
 */

public class StoreVPFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseLazyFragment> mListFragments = null;

    public StoreVPFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        mListFragments = fragments;
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int index) {
        // An index out of range, or a null list, returns null instead of throwing.
        if (mListFragments != null && index > -1 && index < mListFragments.size()) {
            return mListFragments.get(index);
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are generated from the position, for example "title0", "title1", and do not come
        // from the fragments.
        return "title" + position;
    }

}
