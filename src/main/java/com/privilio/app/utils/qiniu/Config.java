/*
 * Holds shared constants: the UTF-8 charset that StringUtils.utf8Bytes uses, plus access key,
 * secret key, bucket name and domain strings.
 */
package com.privilio.app.utils.qiniu;

import java.nio.charset.Charset;

public final class Config {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String BUCKET_NAME = "YOUR_BUCKET_NAME";
    /**
     * Not final, unlike the other constants, so it can be reassigned at runtime.
     */
    public static String TEST_DOMAIN = "http://cdn.example/";
}
