/*
 * Lets the user enter a recipient name, phone, region and street detail and passes them to
 * AddAddressPresenterImpl to save, or deletes an existing entry. Editing is driven by the static
 * adEnFromList, which the list screen sets before launching this one. initViewsAndEvents prefills
 * the form from it, and onDestroy clears it. The region comes from a chain of dialogs: tapping the
 * region row asks the presenter for areas, and setAreas shows them. A pick at tag 1 or 2 requests
 * the next level under the chosen id, and a pick at tag 3 fills the region text. Presenter
 * callbacks then report save or delete success through a dialog that closes the activity.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.presenter.impl.AddAddressPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.AreaAdapter;
import com.velvovio.obsessive.exchange.ui.dialog.ListViewDialog;
import com.velvovio.obsessive.exchange.utils.UtilNotify;
import com.velvovio.obsessive.exchange.view.AddAddressViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;
import com.zy.uview.MyDialog;

public  class AddAddressActivity extends StoreBaseActivity implements AddAddressViewStore {
    @BindView(org.devio.takephoto.R.id.toolbar)
    CompatToolbar commonToolbar;
    @BindView(R.id.toolbarRightText)
    TextView topbarRightTxt;
    @BindView(R.id.toolbarRightView2)
    ImageView topbarRightIv2;
    @BindView(R.id.toolbarRightView1)
    ImageView topbarRightIv1;
    @BindView(R.id.toolbarTitle)
    TextView topbarTitle;
    @BindView(R.id.addaddress_name_et)
    EditText addaddressNameEt;
    @BindView(R.id.addaddress_phone_et)
    EditText addaddressPhoneEt;
    @BindView(R.id.addaddress_area_tv)
    TextView addaddressAreaTv;

    @BindView(R.id.addaddress_area_ll)
    LinearLayout addaddressAreaLl;
    @BindView(R.id.addaddress_area_detail_et)
    EditText addaddressAreaDetailEt;
    @BindView(R.id.addaddress_defulat_ll)
    LinearLayout addaddressDefulatLl;
    @BindView(R.id.addaddress_ok)
    TextView addaddressOk;
     AddAddressPresenterImpl addaddressPresenter;

    /**
     * 由地址管理列表休点过来
     */
    public static AddressListEntity adEnFromList;

    /**
     * Names and ids picked in the region dialogs. The ids are what saveArea sends, and area stays
     * null until a tag-3 pick completes the chain.
     */
    String province;
    String province_id;
    String city;
    String city_id;
    String area;
    String area_id;
    /**
     * Kept as a field so the item listener built inside setAreas can dismiss its own dialog. Each
     * setAreas call replaces it.
     */
    ListViewDialog dialog = null;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addaddress;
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
        topbarTitle.setText("添加地址");
        topbarRightTxt.setText("删除");
        // The delete label is made visible only when editing an entry that has an address_id. A
        // new address has nothing to delete.
        if (adEnFromList!=null&& adEnFromList.address_id!=null)
            topbarRightTxt.setVisibility(View.VISIBLE);
        // Starts selected for a new entry; when editing it mirrors the stored defaul flag.
        addaddressDefulatLl.setSelected(adEnFromList==null||"1".equals(adEnFromList.defaul));

        // The region text joins the three stored names with no separator. For example,
        // province_val "A", city_val "B" and area_val "C" show "ABC".
        if (adEnFromList!=null){
            addaddressNameEt.setText(adEnFromList.accept_name);
            addaddressPhoneEt.setText(adEnFromList.mobile);
            addaddressAreaDetailEt.setText(adEnFromList.address);
            addaddressAreaTv.setText(adEnFromList.province_val+adEnFromList.city_val+adEnFromList.area_val);
        }


        // Every click handler and callback below goes through this presenter.
        addaddressPresenter = new AddAddressPresenterImpl(this,this);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared static stops a later launch for a new address from prefilling with
        // this entry's data.
        adEnFromList = null;
    }

    @OnClick({R.id.toolbarRightText, R.id.addaddress_area_ll, R.id.addaddress_defulat_ll, R.id.addaddress_ok})
    public  void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbarRightText:
                // Deletes by the edited entry's address_id. The label that triggers this is shown
                // only when adEnFromList carries one.
                addaddressPresenter.deleteAddress(null,adEnFromList.address_id);
                break;
            case R.id.addaddress_area_ll:
                // Starts the region chain at the top level: tag 1 with parent id 0.
                addaddressPresenter.getArea("1","0");
                break;
            case R.id.addaddress_defulat_ll:
                // The inner if/else has no braces of its own, so this condition guards the whole
                // toggle. When editing an address that is already the default, taps do nothing and
                // the default mark cannot be removed here.
                if (adEnFromList==null||!"1".equals(adEnFromList.defaul))
                if (addaddressDefulatLl.isSelected()){
                    addaddressDefulatLl.setSelected(false);
                }else {
                    addaddressDefulatLl.setSelected(true);
                }
                break;
            case R.id.addaddress_ok:
                String name = addaddressNameEt.getText().toString();
                String phone = addaddressPhoneEt.getText().toString();
                String address = addaddressAreaDetailEt.getText().toString();
                // The default row's selected state is sent as "1", otherwise "0".
                String defaul = "0";
                if (addaddressDefulatLl.isSelected()) defaul = "1";


                // With no completed region pick while editing, the stored ids are used instead. A
                // province pick resets area to null, so a chain stopped before tag 3 also falls
                // back here and replaces the partly picked province_id and city_id.
                if (TextUtils.isEmpty(area)&&adEnFromList!=null){
                    province_id=adEnFromList.province;
                    city_id=adEnFromList.city;
                    area_id=adEnFromList.area;
                }

                // Values reach the presenter unchecked. For a new address with no region picked,
                // all three ids are null.
                addaddressPresenter.saveArea(null,name,phone,defaul,province_id,city_id,area_id,address);
                break;
        }
    }


    @Override
    public void setAreas(String event_tag,AreaEntity data) {
        AreaAdapter adapter = new AreaAdapter(this,data);
        dialog = new ListViewDialog.Builder(this)
                .setTitle("选择地区")
                .setListAdapter(adapter)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dismissed before handling the pick, so the next level can open its own
                        // dialog.
                        dialog.dismiss();
                        AreaEntity en = (AreaEntity) adapterView.getItemAtPosition(i);
                            // Tag 1 is the province level. It clears area so the chain must reach
                            // tag 3 again, then asks for entries under the chosen id.
                            if ("1".equals(event_tag)){
                                area=null;
                                province=en.area_name;
                                province_id=en.area_id;
                                addaddressPresenter.getArea("2",en.area_id);
                            }else if ("2".equals(event_tag)){
                                city=en.area_name;
                                city_id=en.area_id;
                                addaddressPresenter.getArea("3",en.area_id);

                            }else if ("3".equals(event_tag)){
                                // Only the last level updates the visible region text, joining the
                                // three names picked in this chain.
                                area=en.area_name;
                                area_id=en.area_id;
                                addaddressAreaTv.setText(province + city + area);
                            }

                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void saveAreaSucc() {
        // Only the dialog's cancel callback closes the screen. confirm does nothing, so that path
        // leaves the user on the form.
        UtilNotify.ShowDialog(this, null, "保存成功", new MyDialog.OnAlertViewClickListener() {
            @Override
            public void confirm(String content) {

            }

            @Override
            public void cancel() {

                finish();
            }
        });
    }

    @Override
    public void deleteAddressSucc() {
        // Same closing pattern as saveAreaSucc: the activity finishes only through cancel.
        UtilNotify.ShowDialog(this, null, "删除成功", new MyDialog.OnAlertViewClickListener() {
            @Override
            public void confirm(String content) {

            }

            @Override
            public void cancel() {

                finish();
            }
        });
    }

    /**
     * Left empty because this screen never asks the presenter to set a default or load the list.
     */
    @Override
    public void setAddressDefaultSucc() {

    }

    @Override
    public void getAddressListSucc(AddressListEntity en) {

    }
}
