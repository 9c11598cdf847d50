// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the parameters added to the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws ApiException {
        HttpUrl.Builder b = resolveUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(b.build()).get().build();
    }
}
