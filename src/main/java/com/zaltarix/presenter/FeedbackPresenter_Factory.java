/*
 * Creates FeedbackPresenter instances for Dagger from a stored RetrofitHelper provider, building a
 * new presenter on each get() call.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FeedbackPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The provider is read here rather than in the constructor, so building the factory does not
    // resolve the helper.
    return new FeedbackPresenter(retrofitHelperProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeedbackPresenter_Factory(retrofitHelperProvider);
  }
}
