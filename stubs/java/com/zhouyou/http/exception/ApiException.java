// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.exception;

/** A failed request: its message gives the HTTP status, or the failure when none came back. */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
