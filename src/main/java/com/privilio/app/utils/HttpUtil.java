/*
 * Sends HTTP requests through EasyHttp and hands each reply to a caller-supplied HttpListener, and
 * also downloads files with progress reporting through DownLoadListener. The postHttp(params),
 * postHttpUrl and getHttp(params) variants put every reply through the same path. dealJson strips
 * a wrapping pair of parentheses. checkEmptyObj prunes empty keys from the JSON tree. The body is
 * then parsed into CodeResultData to look for a session code. Those four session codes clear the
 * stored user JSON and post an account-error event on EventBus instead of calling the listener.
 * The postHttp(url, params) and getHttp(url) variants pass the raw body straight through.
 */
package com.privilio.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.privilio.app.Api;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {


    /**
     * post 请求
     *
     * @param url    请求URL
     * @param params 请求参数
     * @param listener   请求回调
     */
    public static void postHttp(String url, Map<String,String> params, final HttpListener listener){
        // The reply string is passed through unchanged, with no JSON cleanup and no session-code
        // check, so the caller must parse it.
        PostRequest request = EasyHttp.post(url).params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                listener.onSuccess(s);
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }
        });
    }


    /**
     * post 请求
     *
     * @param params   请求参数
     * @param listener 请求回调
     */
    public static void postHttp(final Map<String,String> params, final HttpListener listener){
        // Builds a query string in map iteration order, for example {mod=a, act=b} gives
        // "?mod=a&act=b". An entry with a null value is appended as "key=null" before it is
        // replaced below.
        int count = 0;
        String urlParam = "";
        for(Map.Entry<String,String> entry:params.entrySet()){
            if(count == 0){
                urlParam += "?" + entry.getKey() + "=" + entry.getValue();
            }else{
                urlParam += "&" + entry.getKey() + "=" + entry.getValue();
            }
            count++;

            // Replaces a null value with "" so the request never carries a null parameter. Putting
            // an existing key into a HashMap is not a structural change, so the ongoing entrySet
            // iteration is unaffected.
            if(entry.getValue() == null){
                params.put(entry.getKey(),"");
            }
        }
        // The assembled URL is only written to the log. The request below is built from the empty
        // path and the params map.
        String url = Api.HOST + urlParam;
        Log.e("postHttp",url);



        PostRequest request = EasyHttp.post("").params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // This callback may call the listener once or not at all. A session code leaves the
                // listener without onSuccess or onFailure; an empty or "<"-prefixed body, or one
                // that is not a JSON object, goes to onFailure.
                Log.e("postHttp","结果mod="+params.get("mod")+"act="+params.get("act")+s);

                try {
                    String json = dealJson(s);
                    if(!TextUtils.isEmpty(json)){
                        JSONObject jsonObject = new JSONObject(json);

                        String jsonResult = checkEmptyObj(jsonObject);
                        CodeResultData codeResultData = GsonUtils.parseJson(jsonResult, CodeResultData.class);
                        if(codeResultData != null){
                            String code = codeResultData.getCode();
                            if(!TextUtils.isEmpty(code)){
                                // These four codes end the call here. The listener gets neither
                                // onSuccess nor onFailure, so a caller waiting on it must also
                                // react to the EVENT_ACCOUNT_ERROR event.
                                if(code.equals("-996")
                                        || code.equals("-997")
                                        || code.equals("-998")
                                        || code.equals("-986")){
                                    // Clears the saved user JSON only if one exists, so repeated
                                    // session errors do not rewrite storage.
                                    if(EBShareData.getUserJson() != null){
                                        EBShareData.saveUserJson(null);
                                    }
                                    SYHBaseEvent eventData = new SYHBaseEvent();
                                    eventData.eventId = SYHBaseEvent.EVENT_ACCOUNT_ERROR;
                                    // parseInt is given only one of the four numeric strings
                                    // matched above, so it cannot throw here; for example "-997"
                                    // becomes -997.
                                    eventData.extra = Integer.parseInt(code);
                                    EventBus.getDefault().post(eventData);
                                }else{
                                    // Any other code, including success codes, reaches the caller
                                    // as the pruned JSON string rather than the raw reply.
                                    listener.onSuccess(jsonResult);
                                }
                            }else{
                                listener.onSuccess(jsonResult);
                            }
                        }else{
                            // When Gson cannot map the body to CodeResultData, the pruned JSON is
                            // still delivered as a success.
                            listener.onSuccess(jsonResult);
                        }
                    }else{
                        listener.onFailure(new ApiException("no JSON in the reply: " + s));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The JSONException covers a body that, after bracket stripping, is not a JSON
                    // object, for example a bare array or plain text.
                    listener.onFailure(new ApiException(e));
                }
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }
        });
    }


    /**
     * post 请求
     *
     * @param url     请求URL
     * @param params   请求参数
     * @param listener 请求回调
     */
    public static void postHttpUrl(String url,final Map<String,String> params, final HttpListener listener){
        // Same null-to-empty replacement as postHttp(params). The query string built here is not
        // used by the request.
        int count = 0;
        String urlParam = "";
        for(Map.Entry<String,String> entry:params.entrySet()){
            if(count == 0){
                urlParam += "?" + entry.getKey() + "=" + entry.getValue();
            }else{
                urlParam += "&" + entry.getKey() + "=" + entry.getValue();
            }
            count++;

            if(entry.getValue() == null){
                params.put(entry.getKey(),"");
            }
        }

        // Posts to the caller's URL, then applies the same cleanup and session-code handling as
        // postHttp(params).
        PostRequest request = EasyHttp.post(url).params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("postHttpUrl","结果" + s);

                try {
                    String json =dealJson(s);
                    if(!TextUtils.isEmpty(json)){
                        JSONObject jsonObject = new JSONObject(json);

                        String jsonResult = checkEmptyObj(jsonObject);
                        CodeResultData codeResultData = GsonUtils.parseJson(jsonResult, CodeResultData.class);
                        if(codeResultData != null){
                            String code = codeResultData.getCode();
                            if(!TextUtils.isEmpty(code)){
                                // Same four session codes as postHttp(params). The listener is not
                                // called for them.
                                if(code.equals("-996")
                                        || code.equals("-997")
                                        || code.equals("-998")
                                        || code.equals("-986")){
                                    Log.i("Dsadsadsadas","" + code);
                                    if(EBShareData.getUserJson() != null){
                                        EBShareData.saveUserJson(null);
                                    }
                                    SYHBaseEvent eventData = new SYHBaseEvent();
                                    eventData.eventId = SYHBaseEvent.EVENT_ACCOUNT_ERROR;
                                    eventData.extra = Integer.parseInt(code);
                                    EventBus.getDefault().post(eventData);
                                }else{
                                    listener.onSuccess(jsonResult);
                                }
                            }else{
                                listener.onSuccess(jsonResult);
                            }
                        }else{
                            listener.onSuccess(jsonResult);
                        }
                    }else{
                        listener.onFailure(new ApiException("no JSON in the reply: " + s));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(new ApiException(e));
                }
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * get 请求
     * @param params   请求参数
     * @param listener 请求回调
     */
    public static void getHttp(final Map<String,String> params, final HttpListener listener){
        // GET counterpart of postHttp(params). It builds the query only for logging and replaces
        // null values with "" in place, so the caller's map is changed.
        int count = 0;
        String urlParam = "";
        for(Map.Entry<String,String> entry:params.entrySet()){
            if(count == 0){
                urlParam += "?" + entry.getKey() + "=" + entry.getValue();
            }else{
                urlParam += "&" + entry.getKey() + "=" + entry.getValue();
            }
            count++;

            if(entry.getValue() == null){
                params.put(entry.getKey(),"");
            }
        }
        String url = Api.HOST + urlParam;
        Log.e("getHttp",url);
        // Built from the empty path plus params, matching postHttp(params). The reply goes through
        // the same dealJson, checkEmptyObj and session-code steps.
        GetRequest request = EasyHttp.get("").params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("getHttp","结果mod="+params.get("mod")+"act="+params.get("act")+s);

                try {
                    String json = dealJson(s);

                    if(!TextUtils.isEmpty(json)){
                        JSONObject jsonObject = new JSONObject(json);
                        String jsonResult = checkEmptyObj(jsonObject);
                        CodeResultData codeResultData = GsonUtils.parseJson(jsonResult, CodeResultData.class);
                        if(codeResultData != null){
                            String code = codeResultData.getCode();
                            if(!TextUtils.isEmpty(code)){
                                if(code.equals("-996")
                                        || code.equals("-997")
                                        || code.equals("-998")
                                        || code.equals("-986")){
                                    if(EBShareData.getUserJson() != null){
                                        EBShareData.saveUserJson(null);
                                    }
                                    SYHBaseEvent eventData = new SYHBaseEvent();
                                    eventData.eventId = SYHBaseEvent.EVENT_ACCOUNT_ERROR;
                                    eventData.extra = Integer.parseInt(code);
                                    EventBus.getDefault().post(eventData);
                                }else{
                                    listener.onSuccess(jsonResult);
                                }
                            }else{
                                listener.onSuccess(jsonResult);
                            }
                        }else{
                            listener.onSuccess(jsonResult);
                        }


                    }else{
                        listener.onFailure(new ApiException("no JSON in the reply: " + s));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(new ApiException(e));
                }
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * get 请求
     *
     * @param url      请求URL
     * @param listener 请求回调
     */
    public static void getHttp(String url, final HttpListener listener){
        // An empty map is attached, so the request carries only what is already in the URL. The
        // reply is passed through raw.
        Map<String,String> params = new HashMap<String,String>();

        GetRequest request = EasyHttp.get(url).params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                listener.onSuccess(s);
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }
        });

    }

    /**
     * 下载
     *
     * @param url      请求地址
     * @param saveName 保存文件名称（可包含文件路径）
     * @param listener 请求回调
     */
    public static void downLoad(final String url, final String saveName, final DownLoadListener listener){
        DownloadProgressCallBack callBack = new DownloadProgressCallBack() {

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure(e);
            }

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Computed in long before the cast, so large files do not overflow. For example
                // 512 of 2048 bytes gives 25. An unknown or zero length reports 0 rather than
                // dividing by zero.
                int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                HttpLog.e(progress + "% ");
                listener.onProgress(progress);
            }

            @Override
            public void onComplete(String path) {
                listener.onComplete(path);
            }
        };

        // The file is saved under saveName, which may include a path. The listener gets onStart,
        // repeated onProgress calls, and then onComplete or onFailure.
        EasyHttp.downLoad(url)
                .saveName(saveName)
                .execute(callBack);
    }

    /**
     * 请求回调
     */
    public interface HttpListener{
        /**
         * For the processed variants this is the pruned JSON string; for postHttp(url, params) and
         * getHttp(url) it is the raw reply body.
         */
        void onSuccess(String result);
        void onFailure(ApiException e);
    }


    /**
     * 下载回调
     */
    public interface DownLoadListener{
        void onStart();
        void onProgress(int progress);
        void onFailure(ApiException e);
        /**
         * Receives the saved file path reported by the download callback, despite the parameter
         * name.
         */
        void onComplete(String url);
    }

    /**
     * Returns "" for an empty body or one starting with "<". Otherwise it removes one leading "("
     * and one trailing ")", for example "({\"a\":1})" becomes "{\"a\":1}".
     */
    private static String dealJson(String s){
        String json = "";
        // A body starting with "<" is treated as non-JSON and yields "", which callers report as a
        // failure.
        if(!s.startsWith("<") && !TextUtils.isEmpty(s)) {
            //去除json头尾可能存在的括号
            json = s;
            // The two checks are independent, so a body with only a trailing ")" still loses that
            // character.
            if(json.startsWith("(")){
                json = json.replaceFirst("\\(", "");
                Log.i("开头","开头替换" + json);
            }
            if(json.endsWith(")")) {
                json = json.substring(0, json.length() - 1);
                Log.i("结尾","结尾替换" + json);
            }
        }
        return json;
    }

    /**
     * Mutates jobj and its nested objects in place and returns the result serialised.
     */
    private static String checkEmptyObj(JSONObject jobj){
        //递归遍历移除所有值为"null"和"[]"的键以及值为"0"的data键
        LinkedList<String> emptyKeys = new LinkedList<String>();

        try {
            Iterator<String> it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next();
                // getString turns a JSON null into "null" and an empty array into "[]", so both a
                // real null and the literal string "null" are dropped.
                String obj = jobj.getString(key);
                if ("[]".equals(obj) || "null".equals(obj)) {
                    emptyKeys.add(key);
                } else if(key.equals("data") && "0".equals(jobj.getString(key))){
                    emptyKeys.add(key);
                }else {
                    // Recurses into nested objects, and below into objects held in arrays. Array
                    // elements that are not objects are left untouched.
                    JSONObject obj2 = jobj.optJSONObject(key);
                    if (obj2 != null) {
                        checkEmptyObj(obj2);
                    } else {
                        JSONArray jsonArray2 = jobj.optJSONArray(key);
                        if (jsonArray2 != null) {
                            if ("[]".equals(jobj.getString(key))) {
                                emptyKeys.add(key);
                            } else {
                                for(int i=0;i<jsonArray2.length();i++){
                                    Object obj3=jsonArray2.get(i);
                                    if(obj3 instanceof  JSONObject) {
                                        JSONObject jsonObject=jsonArray2.getJSONObject(i);
                                        checkEmptyObj(jsonObject);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // 移除收集到的键
            for (String key : emptyKeys) {
                // Keys are removed only after the keys() iterator is finished, because removing
                // entries while iterating the object's keys is unsafe.
                jobj.remove(key);
            }
        } catch (Exception e) {
            // If anything throws mid-walk, none of the keys collected at this level are removed.
            // Changes already made in nested objects remain.
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Always returns the object's serialised form, pruned or not, so callers receive a string
        // even when pruning failed.
        return jobj.toString();
    }
}
