/*
 * Supplies a ViewPager with one CartBillListFragmentStore page per category entry, titled with
 * that entry's name. A null category list yields no pages and a null title.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvovio.obsessive.exchange.bean.BaseEntity;
import com.velvovio.obsessive.exchange.ui.fragment.CartBillListFragmentStore;

import java.util.List;

public class ImagesContainerPagerAdapter extends FragmentPagerAdapter {

    private List<BaseEntity> mCategoryList = null;

    public ImagesContainerPagerAdapter(FragmentManager fm, List<BaseEntity> categoryList) {
        super(fm);
        mCategoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for the
        // position. The new fragment gets only its page position, under the key pos, and not the
        // category entry.
        CartBillListFragmentStore fragment = new CartBillListFragmentStore();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList != null ?
                mCategoryList.get(position).getName() : null;
    }
}
