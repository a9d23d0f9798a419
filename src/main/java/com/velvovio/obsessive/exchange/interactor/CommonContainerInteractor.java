/*
 * Unlike the other interactors, returns a BaseEntity list directly from a Context.
 */
package com.velvovio.obsessive.exchange.interactor;

import android.content.Context;

import com.velvovio.obsessive.exchange.bean.BaseEntity;

import java.util.List;

public interface CommonContainerInteractor {
    List<BaseEntity> getCommonCategoryList(Context activity);
}
