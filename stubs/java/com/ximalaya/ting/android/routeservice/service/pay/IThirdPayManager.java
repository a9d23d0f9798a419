/* Stand-in for the route-service library's IThirdPayManager, implemented by the in-project ThirdPayManager. */
package com.ximalaya.ting.android.routeservice.service.pay;

import android.app.Activity;

import com.ximalaya.ting.android.routeservice.base.IService;

import java.util.List;

public interface IThirdPayManager extends IService {

    void registerPayCallBack(IPayAction.PayCallBack callBack);

    void unRegisterPayCallBack(IPayAction.PayCallBack callBack);

    IPayAction.PayCallBack getRegisterPayCallBack();

    List<String> getSupportPayTypeList();

    void addPayAction(String payType, IPayActionFactory payActionFactory);

    IPayAction getPayActionForType(Activity activity, String payType);
}
