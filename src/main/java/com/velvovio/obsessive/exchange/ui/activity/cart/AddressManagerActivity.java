/*
 * Shows the saved addresses in a list and lets the user edit one, add one, or mark one as default.
 * It reuses AddAddressPresenterImpl and its view interface, so only the list and default callbacks
 * do work here; the area, save and delete callbacks are empty. The list reloads on every onResume,
 * which also refreshes it after returning from AddAddressActivity. Editing passes the tapped entry
 * to AddAddressActivity through its static adEnFromList before launch. Setting a default posts the
 * chosen entry on EventBus and closes this screen.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.bean.MessageEntity;
import com.velvovio.obsessive.exchange.presenter.impl.AddAddressPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.view.AddAddressViewStore;
import com.velvovio.obsessive.library.adapter.ListViewDataAdapter;
import com.velvovio.obsessive.library.adapter.ViewHolderBase;
import com.velvovio.obsessive.library.adapter.ViewHolderCreator;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

import org.greenrobot.eventbus.EventBus;

public class AddressManagerActivity extends StoreBaseActivity implements AddAddressViewStore {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.bank_list)
    XListView mListView;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    ListViewDataAdapter mListViewDataAdapter;
    AddAddressPresenterImpl adddAddressPresenter;
    /**
     * The entry whose check mark was tapped last. setAddressDefaultSucc reads it, so it is set
     * before the presenter call.
     */
    AddressListEntity   mItemData;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acitivity_addressmanager;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText("地址管理");
        adddAddressPresenter = new AddAddressPresenterImpl(this,this);
        // Paging and pull refresh are off, and each load replaces the whole list.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);

        mListView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            AddressListEntity adEn = (AddressListEntity) adapterView.getItemAtPosition(i);
            // Static hand-off: AddAddressActivity reads this in initViewsAndEvents and clears it
            // in onDestroy, so it must be set right before launch.
            AddAddressActivity.adEnFromList=adEn;
            readyGo(AddAddressActivity.class);
        });

        // A final local so the anonymous listener inside the view holder can write mItemData on
        // this activity.
        final AddressManagerActivity activity = this;
        mListViewDataAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<AddressListEntity>() {
            @Override
            public ViewHolderBase<AddressListEntity> createViewHolder(int position) {

                return new ViewHolderBase<AddressListEntity>() {

                    TextView item_address_list_detail;
                    TextView item_address_list_name;
                    ImageView cart_chioce_img;


                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View convertView = layoutInflater.inflate(R.layout.item_address_list,null);
                        item_address_list_name = ButterKnife.findById(convertView, R.id.item_address_list_name);
                        item_address_list_detail = ButterKnife.findById(convertView, R.id.item_address_list_detail);
                        cart_chioce_img = ButterKnife.findById(convertView, R.id.cart_chioce_img);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, final AddressListEntity itemData) {
                        // Name and phone are joined with three spaces. The detail line joins
                        // province, city and area names and the street text with no separator.
                        item_address_list_name.setText(itemData.accept_name+"   "+itemData.mobile);
                        item_address_list_detail.setText(itemData.province_val+itemData.city_val+itemData.area_val+itemData.address);

                        // Both branches set the state, so a row view shown again for another entry
                        // does not keep the earlier mark.
                        if ("1".equals(itemData.defaul)){
                            cart_chioce_img.setSelected(true);
                        }else {
                            cart_chioce_img.setSelected(false);
                        }

                        // tapping the check mark makes this address the default one
                        cart_chioce_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Recorded before the request so the success callback knows which
                                // entry became the default.
                                activity.mItemData = itemData;
                                adddAddressPresenter.setAddressDefault(itemData.address_id,"1");
                            }
                        });
                    }
                };
            }
        });
        mListView.setAdapter(mListViewDataAdapter);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits, additions and deletions made in AddAddressActivity
        // appear on return.
        adddAddressPresenter.getAddressList("0");
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick(R.id.addressnamager_add)
    public void onclick(View v){
        if (v.getId()==R.id.addressnamager_add){
            // Launched without setting adEnFromList, so the form opens empty as a new address.
            // This relies on AddAddressActivity clearing it in onDestroy.
            readyGo(AddAddressActivity.class);
        }
    }


    @Override
    public void setAreas(String event_tag,AreaEntity data) {

    }

    @Override
    public void saveAreaSucc() {

    }

    @Override
    public void deleteAddressSucc() {

    }

    @Override
    public void setAddressDefaultSucc() {
        // Ignores a success that arrives with no tapped entry recorded.
        if (mItemData == null) {
            return;
        }
        MessageEntity en = new MessageEntity();
        en.title=mItemData.province_val+mItemData.city_val+mItemData.area_val;
        en.province_id=mItemData.province;
         // Subscribers get the full entry under EVENT_CODE_UPDATA_ADDRESS, and then this screen
         // closes.
         EventBus.getDefault().post(new EventCenter(EventCenter.EVENT_CODE_UPDATA_ADDRESS,mItemData));
        finish();
    }

    @Override
    public void getAddressListSucc(AddressListEntity en) {
        // Clears before adding, so the list matches the latest response instead of growing with
        // each resume.
        mListViewDataAdapter.getDataList().clear();
        mListViewDataAdapter.getDataList().addAll(en.mList);
        mListViewDataAdapter.notifyDataSetChanged();
    }
}
