/*
 * Declares the view and presenter pair for one screen; the presenter is tied to this View through
 * BasePresenter's type parameter, so it can call showContentView on it.
 */
package com.zaltarix.presenter.contract;

import com.zaltarix.base.BasePresenter;
import com.zaltarix.base.BaseView;

/** 物业管理-收费管理-业主缴费Contract */

public interface PropertyChargeFragContract {

    interface View extends BaseView {
        //显示主体内容
        void showContentView();
    }

    interface Presenter extends BasePresenter<View> {
        //获取当前绑定房屋业主信息
        void getContactData();
    }
}
