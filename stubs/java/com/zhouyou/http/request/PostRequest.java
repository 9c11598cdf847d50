// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** POST with the parameters as an application/x-www-form-urlencoded body. */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws ApiException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(resolveUrl()).post(form.build()).build();
    }
}
