/*
 * Turns an Rx answer stream into callbacks a caller overrides. Each item goes straight to
 * onSuccess, and onError sorts errors by type. For an HTTP error it reads the error body, parses
 * it as JSON and picks one readable message, falling back to the status reason, before passing
 * that message and the code to onFailure. onFailure and onException only log by default, so a
 * subclass that must react to errors overrides them.
 */
package com.evratix.thinksnsplus.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.Subscriber;

/**
 * Subscriber for the v2 REST API. Each answer ends in exactly one of three calls: onSuccess with
 * the item, onFailure with the server's message and HTTP status for a non-2xx answer, or
 * onException for anything else (no network, a bad body, an error thrown on the way).
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubscribeForV2";

    /**
     * Completion adds no callback; the outcome comes from onNext or onError alone, so a stream
     * that ends without an item calls nothing.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only HttpException carries a status and a body: a 422 answer reaches onFailure with code
        // 422, while a dropped connection (an IOException) goes to onException.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(readServerMessage(httpException), httpException.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T data);

    /**
     * The server answered with a non-2xx status.
     *
     * @param message the body's "message" (or its first "errors" entry), else the HTTP reason
     * @param code    the HTTP status
     */
    protected void onFailure(String message, int code) {
        Log.w(TAG, "failure " + code + ": " + message);
    }

    protected void onException(Throwable throwable) {
        Log.w(TAG, "exception", throwable);
    }

    /**
     * Reads the message of an error body such as {"message":"...","errors":{"name":["..."]}}.
     */
    static String readServerMessage(HttpException exception) {
        // Stays null when there is no response or no error body, or when reading it throws.
        String body = null;
        try {
            Response<?> response = exception.response();
            if (response != null && response.errorBody() != null) {
                // string() reads and closes the body stream, so the body can be read only this
                // once.
                body = response.errorBody().string();
            }
        } catch (Exception ignored) {
            // an unreadable body leaves the HTTP reason as the message
        }
        if (!TextUtils.isEmpty(body)) {
            try {
                // A body that is not JSON makes parseString throw a RuntimeException, which the
                // catch below absorbs.
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    // An empty message also falls back to the reason: for
                    // {"message":"","errors":{"name":["taken"]}} firstMessage returns "" from
                    // message, never reads errors, and the reason is used.
                    String message = firstMessage(json.getAsJsonObject());
                    if (!TextUtils.isEmpty(message)) {
                        return message;
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON: fall through to the reason
            }
        }
        // Retrofit's message() is the reason text of the status line, such as "Not Found".
        return exception.message();
    }

    private static String firstMessage(JsonObject object) {
        // Lookup order is a string message, then the first item of a message array, then the first
        // usable errors entry; a JSON null message passes neither test.
        JsonElement message = object.get("message");
        if (message != null && message.isJsonPrimitive()) {
            return message.getAsString();
        }
        if (message != null && message.isJsonArray() && message.getAsJsonArray().size() > 0) {
            // A first item that is an object or array makes getAsString throw, and
            // readServerMessage then uses the reason.
            return message.getAsJsonArray().get(0).getAsString();
        }
        JsonElement errors = object.get("errors");
        if (errors != null && errors.isJsonObject()) {
            // Entries are tried in the body's order, so
            // {"errors":{"name":["taken"],"phone":["bad"]}} gives "taken". An empty array or a
            // nested object is skipped in favour of the next entry.
            for (Map.Entry<String, JsonElement> entry : errors.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonArray() && value.getAsJsonArray().size() > 0) {
                    return value.getAsJsonArray().get(0).getAsString();
                }
                if (value.isJsonPrimitive()) {
                    return value.getAsString();
                }
            }
        }
        return null;
    }
}
