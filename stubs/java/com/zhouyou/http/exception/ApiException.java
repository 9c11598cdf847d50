// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.exception;

/** A failed request: code is the HTTP status, or one of the codes below when none came back. */
public class ApiException extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
