package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

/**
 * ─────────────────────────────────────────────────────────────────
 *
 * <p>描述：评论的接口...</p>
 *
 */
public interface ComentInteractor {
    /**
     * 获取评论
     *
     * @param tag
     * @param url
     * @param params
     */
    void getComentList(String tag, String url, Map<String, String> params);
}
