/*
 * Presenter for the ElevatorContract view, built on RxPresenter. Dagger supplies the
 * RetrofitHelper through the injected constructor, which keeps it in mRetrofitHelper.
 */
package com.zaltarix.presenter;

import com.zaltarix.base.RxPresenter;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.presenter.contract.ElevatorContract;

import javax.inject.Inject;

public class ElevatorPresenter extends RxPresenter<ElevatorContract.View> implements
		ElevatorContract.Presenter {

	private RetrofitHelper mRetrofitHelper;

	@Inject
	public ElevatorPresenter(RetrofitHelper retrofitHelper) {
		this.mRetrofitHelper = retrofitHelper;

	}

	@Override
	public void getContactData() {

	}
}
