package com.zaltarix.domain.repository;

import com.zaltarix.domain.model.smart.HomeAutomation;

import io.reactivex.Observable;

public interface HomeAutomationRepository {

    /**
     * typeId and roomId are passed through as given. Nothing here builds or checks them.
     */
    Observable<HomeAutomation> requestHomeAutomationConfig(String jsonFileName, String typeId, String roomId);
}
