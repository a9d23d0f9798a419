/*
 * Fetches the smart-home configuration for a type and room over the network and turns it into the
 * domain HomeAutomation. Responses whose status is not a success are dropped. Any non-empty
 * payload is written to a disk cache as JSON before it is mapped. The public method only delegates
 * to the private network method, and in this file the cache is written but never read.
 */
package com.zaltarix.data.repository

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.data.app.BaseApplication
import com.zaltarix.data.mapper.HomeAutomationDataMapper
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.domain.model.smart.HomeAutomation
import com.zaltarix.domain.repository.HomeAutomationRepository
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject

class HomeAutomationDataRepository @Inject constructor(private val retrofitHelper: RetrofitHelper, private val homeAutomationDataMapper: HomeAutomationDataMapper)
    :HomeAutomationRepository {

    override fun requestHomeAutomationConfig(jsonFileName: String, typeId: String,roomId:String): Observable<HomeAutomation> {
        return requestHomeAutomationConfigNet(jsonFileName,typeId,roomId)
    }

    /**
     * A non-success response is filtered out rather than turned into an error, so such a request
     * completes without emitting any item.
     */
    private fun requestHomeAutomationConfigNet(jsonFileName:String,typeId: String,roomId:String): Observable<HomeAutomation> {
        return retrofitHelper.requestHomeAutomationConfig(typeId,roomId)
            .filter{ data -> HJLNetConstants.isSuccess(data.status)}
            .doOnNext { data ->
                // Cache the received configuration on disk under the given file name
                if (ObjectUtils.isNotEmpty(data.data)) {
                    val homeAutoJson = Gson().toJson(data.data)
                    // The cache lives in a "Smarts" folder under the app's cache path and is keyed
                    // by jsonFileName, so a later fetch with the same name replaces the earlier
                    // entry.
                    CacheDiskUtils.getInstance(CachePathUntil.receiptCacheFilePath(BaseApplication.getBaseApplication(),
                            "Smarts")).put(jsonFileName,homeAutoJson)
                }
            }.map { data -> homeAutomationDataMapper.transform(data.data)}
    }

}
