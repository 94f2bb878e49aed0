/*
 * Feeds four canned answers into a BaseSubscribeForV2 subscriber and records which callback fires
 * and with what. This checks the split between a value, an HTTP error and any other error. The two
 * HTTP cases show the message taken from a top-level "message" field and from the first entry of
 * an "errors" map.
 */
package com.evratix.thinksnsplus.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

/**
 * Each answer ends in one call: onSuccess with the item, onFailure with the server's message and
 * status for a non-2xx answer, onException for anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscribeForV2Test {

    /**
     * Records each callback call as one string, so the returned list also shows if an answer
     * reached more than one callback or none.
     */
    private static List<String> outcome(Observable<String> answer) {
        List<String> calls = new ArrayList<>();
        // Observable.just and Observable.error emit synchronously on subscribe, so the list is
        // complete when this returns and no looper needs to run.
        answer.subscribe(new BaseSubscribeForV2<String>() {
            @Override
            protected void onSuccess(String data) {
                calls.add("success " + data);
            }

            @Override
            protected void onFailure(String message, int code) {
                calls.add("failure " + code + " " + message);
            }

            @Override
            protected void onException(Throwable throwable) {
                calls.add("exception " + throwable.getClass().getSimpleName());
            }
        });
        return calls;
    }

    private static Observable<String> httpError(int code, String body) {
        // Builds a Retrofit error response with a JSON body, the shape an HTTP call yields for a
        // non-2xx status.
        return Observable.error(new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body))));
    }

    @Test
    public void successFailureAndExceptionAreSplit() {
        assertEquals(List.of("success ok"), outcome(Observable.just("ok")));
        assertEquals(List.of("failure 403 balance too low"),
                outcome(httpError(403, "{\"message\":\"balance too low\"}")));
        assertEquals(List.of("failure 422 name is taken"),
                outcome(httpError(422, "{\"errors\":{\"name\":[\"name is taken\"]}}")));
        // A plain IOException is not an HttpException, so it lands in onException with no status
        // code.
        assertEquals(List.of("exception IOException"), outcome(Observable.error(new IOException("offline"))));
    }
}
