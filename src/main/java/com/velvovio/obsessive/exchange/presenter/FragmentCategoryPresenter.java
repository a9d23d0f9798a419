/*
 * Declares presenter loads for category data by classification and parent ids, and two kinds of
 * brand data.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface FragmentCategoryPresenter {
    void getData(String requestTag, String classificationId, String parentId);
    void getBrandData(String requestTag, String data);
    void getBrandAZData(String requestTag, String data);
}
