// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** Common part of the requests: the url (resolved against the base URL) and the parameters. */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<String, String>();

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    /** An absolute url as it is; an empty or relative one against EasyHttp's base URL. */
    protected HttpUrl resolveUrl() throws ApiException {
        HttpUrl abs = url == null ? null : HttpUrl.parse(url);
        if (abs != null) {
            return abs;
        }
        String base = EasyHttp.getBaseUrl();
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        HttpUrl resolved = baseUrl == null ? null
                : (url == null || url.isEmpty() ? baseUrl : baseUrl.resolve(url));
        if (resolved == null) {
            throw new ApiException("bad url: " + url + " (base " + base + ")");
        }
        return resolved;
    }

    protected abstract Request buildRequest() throws ApiException;

    /** Sends the request; the body text reaches onSuccess, failures and non-2xx onError. */
    @SuppressWarnings("unchecked")
    public <T> void execute(final CallBack<T> callBack) {
        callBack.onStart();
        Request request;
        try {
            request = buildRequest();
        } catch (final ApiException e) {
            EasyHttp.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(e);
                }
            });
            return;
        }
        // The call is only enqueued and the method returns nothing, whereas RxEasyHttp's execute
        // returns a Disposable that the caller can hand to EasyHttp.cancelSubscription; so a
        // request started through this stub cannot be cancelled from outside.
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callBack, new ApiException("HTTP " + response.code()
                                + " " + response.message()));
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    EasyHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess((T) body);
                            callBack.onCompleted();
                        }
                    });
                } catch (IOException e) {
                    deliverError(callBack, new ApiException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    static void deliverError(final CallBack<?> callBack, final ApiException e) {
        EasyHttp.runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }
}
