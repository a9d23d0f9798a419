/*
 * Fragment pager adapter over a BaseFragment list, with guards against a null list and positions
 * out of range.
 */
package com.zaltarix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltarix.base.BaseFragment;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {

	private List<BaseFragment> mListFragments = null;

	public VPFragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
		super(fm);
		this.mListFragments = list;
	}

	@Override
	public int getCount() {
		return null == mListFragments? 0 : mListFragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		// A null list or an index outside 0..size-1 returns null instead of throwing.
		return null == mListFragments || index<=-1 || index >= mListFragments.size() ? null : mListFragments.get(index);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Gives fixed placeholder titles, e.g. position 2 gives "title2".
		return "title" + position;
	}


}
