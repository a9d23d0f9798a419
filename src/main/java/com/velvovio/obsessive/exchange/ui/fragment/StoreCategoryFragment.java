/*
 * Drives a two-column category picker through FragmentCategoryPresenterImpl. The first showing
 * requests the top level; that reply fills the left list and requests the first entry's children,
 * and each left tap requests the children of that entry for the right list. The presenter is
 * created in initViewsAndEvents, so that must run before onFirstUserVisible. A pick reported by
 * CategoryAdapter is forwarded to refreshGoods only when the host is GoodsListActivity; in any
 * other activity it is ignored.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.presenter.impl.FragmentCategoryPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseFragment;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.ui.adpter.CategoryAdapter;
import com.velvovio.obsessive.exchange.view.FragmentCategoryViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.zaltarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类面板 of the goods list: the top categories on the left, the chosen one's subcategories (each
 * with its grid) on the right. Picking a category reloads the goods list with it.
 */
public class StoreCategoryFragment extends StoreBaseFragment implements FragmentCategoryViewStore {

    private FragmentCategoryPresenterImpl categoryPresenter;
    private ListView leftListView;
    private ArrayAdapter<String> leftAdapter;
    /**
     * Holds the top-level entities in the same order as leftAdapter's names, so one row position
     * indexes both; getCategorySuccess rebuilds the two together to keep that true.
     */
    private final List<CategoryEntity> leftList = new ArrayList<CategoryEntity>();
    private CategoryAdapter rightAdapter;

    @Override
    protected void onFirstUserVisible() {
        // 一级分类
        categoryPresenter.getData(FragmentCategoryPresenterImpl.FLAG_EVENT_FIRST, null, "0");
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        categoryPresenter = new FragmentCategoryPresenterImpl(getActivity(), this);

        leftListView = (ListView) getView().findViewById(R.id.category_left_list);
        // The activated layout keeps the checked row highlighted under single choice mode.
        leftAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_activated_1);
        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadSecond(position);
            }
        });

        rightAdapter = new CategoryAdapter(mContext, new CategoryAdapter.CallBack() {
            @Override
            public void callBack(String category_id, String name) {
                if (getActivity() instanceof GoodsListActivity) {
                    ((GoodsListActivity) getActivity()).refreshGoods(category_id, name);
                }
            }
        });
        ((ListView) getView().findViewById(R.id.category_right_list)).setAdapter(rightAdapter);
    }

    /**
     * 二级分类(带三级网格)
     */
    private void loadSecond(int position) {
        // Marks the row checked even when called from code rather than a tap, so the first row is
        // highlighted after the top level loads.
        leftListView.setItemChecked(position, true);
        // The request is keyed by the chosen entity's category_id, and its reply returns through
        // getCategorySuccess with the FLAG_EVENT_SECENT tag.
        categoryPresenter.getData(FragmentCategoryPresenterImpl.FLAG_EVENT_SECENT, null, leftList.get(position).category_id);
    }

    @Override
    public void getCategorySuccess(String event_tag, CategoryEntity data) {
        // The event tag tells which request a reply answers; a tag matching neither flag is
        // ignored.
        if (FragmentCategoryPresenterImpl.FLAG_EVENT_FIRST.equals(event_tag)) {
            leftList.clear();
            leftAdapter.clear();
            // A reply without a list leaves the left side empty, makes no second request, and
            // leaves the right list as it was.
            if (data.mList != null) {
                leftList.addAll(data.mList);
                for (CategoryEntity en : data.mList) {
                    leftAdapter.add(en.name);
                }
            }
            if (!leftList.isEmpty()) {
                loadSecond(0);
            }
        } else if (FragmentCategoryPresenterImpl.FLAG_EVENT_SECENT.equals(event_tag)) {
            // The right list is replaced wholesale by whatever list the reply carries, null
            // included.
            rightAdapter.setList(data.mList);
        }
    }

    @Override
    public void getCategoryBrandSuccess(String event_tag, CategoryBrandEntity data) {

    }

    @Override
    public void getCategoryBrandAzSuccess(String event_tag, CategoryBrandAZEntity data) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store_category;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
