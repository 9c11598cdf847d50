package com.privilio;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilio.stubserver.State;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What other users' apps send to the server stand-in, to set the scene for a test. */
final class Others {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Others() {
    }

    /** One signed-in call as {@code as}: mod, act and the call's params as name/value pairs. */
    static JsonObject api(State.User as, String... kv) {
        FormBody.Builder form = new FormBody.Builder().add("uid", String.valueOf(as.id)).add("sn", as.sn);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(AppTestBase.server.baseUrl()).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("ok").getAsInt() != 1) {
                throw new AssertionError(kv[1] + ": " + reply);
            }
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void follow(State.User who, State.User whom) {
        api(who, "mod", "relation", "act", "set", "fid", String.valueOf(whom.id), "rel_act", "0");
    }

    /** A party published by {@code host} with the guests signed up and invited in: its group id. */
    static int party(State.User host, State.User... guests) {
        JsonObject made = api(host, "mod", "party", "act", "new_party", "front", "cfg/front1.png",
                "startTime", String.valueOf(State.now() + 86400), "num", "5", "type", "0",
                "address", "老街酒馆", "into", "周末小聚").getAsJsonObject("data");
        String pid = made.get("_id").getAsString();
        for (State.User guest : guests) {
            String ivt = api(guest, "mod", "party", "act", "sign_party", "pid", pid)
                    .getAsJsonObject("data").get("_id").getAsString();
            api(host, "mod", "party", "act", "ivt_sign", "ivt_id", ivt, "status", "1");
        }
        return made.get("gid").getAsInt();
    }
}
