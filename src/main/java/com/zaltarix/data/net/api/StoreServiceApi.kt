package com.zaltarix.data.net.api

import com.zaltarix.data.bean.store.LogisticalBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The shop server's API reached through Retrofit.
 */
interface StoreServiceApi {

    /**查看物流: data is the encrypted JSON of the request, as every shop request sends it
     */
    @FormUrlEncoded
    @POST("order/ordersend.html")
    fun requestStoreGoodsLogistical(@Field("data") data: String): Observable<LogisticalBean>
}
