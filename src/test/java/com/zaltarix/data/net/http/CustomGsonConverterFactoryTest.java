/*
 * Feeds JSON login answers through the factory's response-body converter for
 * HJLHttpResponse<LoginDataBean> and checks what comes out. A failed answer whose data field is a
 * string instead of a login object is thrown as an ApiException carrying the status and msg. A
 * failed answer whose data is null parses and is returned as an ordinary response.
 */
package com.zaltarix.data.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.zaltarix.data.bean.hjl.HJLHttpResponse;
import com.zaltarix.data.bean.login.LoginDataBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Converter;

/** What a server's answer becomes on its way to the caller. */
public class CustomGsonConverterFactoryTest {
    /**
     * Captured through an anonymous TypeToken subclass so that the generic argument survives
     * erasure; the converter is asked for the full parameterized type.
     */
    private final Type loginAnswer = new TypeToken<HJLHttpResponse<LoginDataBean>>() { }.getType();

    private Object convert(String json) throws Exception {
        Converter<ResponseBody, ?> converter =
                CustomGsonConverterFactory.create().responseBodyConverter(loginAnswer, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void aFailedAnswerWhoseDataHasAnotherShapeBecomesAnApiException() throws Exception {
        try {
            // The data is an empty string where the type asks for an object, and this answer is
            // expected to become an ApiException.
            convert("{\"status\":\"2\",\"msg\":\"登录已过期\",\"data\":\"\"}");
            fail("expected an ApiException");
        } catch (ApiException e) {
            assertEquals("2", e.getErrorCode());
            assertEquals("登录已过期", e.getMessage());
        }
    }

    @Test
    public void aFailedAnswerThatParsesReachesTheCallerAsAnAnswer() throws Exception {
        // Status 1 is a failure too, yet with null data the answer reaches the caller, who has to
        // check the status itself.
        HJLHttpResponse<?> answer = (HJLHttpResponse<?>) convert("{\"status\":\"1\",\"msg\":\"手机号或密码错误\",\"data\":null}");

        assertEquals("1", answer.getStatus());
        assertEquals("手机号或密码错误", answer.getMsg());
    }
}
