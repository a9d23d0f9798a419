/*
 * Callbacks through which address results reach a screen: area data with a String tag, bare
 * signals for a saved, deleted or defaulted address, and the address list entity.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface AddAddressViewStore extends StoreBaseView {
    //地区列表(省/市/区,按标签分级)
    void setAreas(String event_tag, AreaEntity data);
    //保存地址成功
    void saveAreaSucc();
    //删除地址成功
    void deleteAddressSucc();
    //设为默认地址成功
    void setAddressDefaultSucc();
    //地址列表
    void getAddressListSucc(AddressListEntity en);
}
