/*
 * Declares presenter actions for a bill list. They cover an item click carrying its group position
 * and layout measures, paged loading with search and status filters, and fetching one bill. A
 * bill's state can also be changed.
 */
package com.velvovio.obsessive.exchange.presenter;

import com.velvovio.obsessive.exchange.bean.ImagesListEntity;

public interface CartBillListPresenter {
    void onItemClickListener(int groupPosition, ImagesListEntity item,
                             int itemPosition, int margin_start, int filed_width,
                             int groupLength);
    /**
     * page_no and page_size are ints here, but strings in ComentPresenter.
     */
    void loadListData(String requestTag,int page_no,int page_size,String search,String status,boolean isSwipeRefresh);
    void getBillDetail(String billId);
    void cancleOrShouHuoBill(String billId,String state);
}
