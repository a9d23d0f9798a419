package com.velvovio.obsessive.exchange.presenter;

import com.velvovio.obsessive.exchange.bean.ImagesListEntity;

public interface CartBillListPresenter {
    void onItemClickListener(int groupPosition, ImagesListEntity item,
                             int itemPosition, int margin_start, int filed_width,
                             int groupLength);
    /**
     * page and size are ints here, but strings in ComentPresenter.
     */
    void loadListData(String requestTag,int page,int size,String keyword,String status,boolean isGroupClick);
    void getBillDetail(String billId);
    void cancleOrShouHuoBill(String billId,String state);
}
