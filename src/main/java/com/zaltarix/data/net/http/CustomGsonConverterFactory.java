/*
 * Retrofit converter factory built on one Gson instance. Response converters first parse the body
 * into a JSON tree and only then bind it to the target type, so a failed binding can still look at
 * the tree. Request converters serialise with the same Gson adapters as UTF-8 JSON. failedAnswer
 * decides between an ApiException and the original parse error.
 */
package com.zaltarix.data.net.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the servers' JSON. A failed answer often carries a "data" of another shape
 * than a successful one (an empty string for an object, say): such an answer reaches the caller as
 * an ApiException with the server's status and message, not as a parse error.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for this converter, and reused for
        // every response it converts.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // string() reads the whole body. A body that is not JSON at all throws here
                    // and passes straight out, while the finally still closes it.
                    JsonElement tree = JsonParser.parseString(value.string());
                    try {
                        return adapter.fromJsonTree(tree);
                    } catch (JsonSyntaxException e) {
                        throw failedAnswer(tree, e);
                    }
                } finally {
                    // Closing in finally releases the body on every path, including the thrown
                    // ones.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public RequestBody convert(Object value) {
                return RequestBody.create(MEDIA_TYPE, ((TypeAdapter<Object>) adapter).toJson(value));
            }
        };
    }

    private static RuntimeException failedAnswer(JsonElement tree, JsonSyntaxException cause) {
        if (tree.isJsonObject()) {
            JsonObject answer = tree.getAsJsonObject();
            JsonElement status = answer.get("status");
            // Example: an object with a status other than HJL_SUCCESS whose data does not fit the
            // type becomes an ApiException carrying that status and msg. With the success status,
            // the parse error is returned unchanged.
            if (status != null && status.isJsonPrimitive() && !HJLNetConstants.HJL_SUCCESS.equals(status.getAsString())) {
                JsonElement msg = answer.get("msg");
                // A missing or JSON-null msg gives a null message rather than an exception.
                return new ApiException(status.getAsString(), msg == null || msg.isJsonNull() ? null : msg.getAsString());
            }
        }
        // A body that is not an object, a missing or non-primitive status, or the success status
        // all fall back to the original JsonSyntaxException.
        return cause;
    }
}
