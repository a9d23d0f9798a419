package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface RegisterInteractor {
    /**
     * ParamUtil defines TAG_REGISTER_GO_REGISTER and TAG_REGISTER_GO_CODE, whose names match these
     * two calls.
     */
    void goRegister(String url, String tag, Map<String, String> params);

    void goCode(String url, String tag, Map<String, String> params);
}
