package com.privilio.mytel.uitls;

/**
 * Number look-up for a one-tap login token.
 */
public final class MockRequest {

    private MockRequest() {
    }

    /**
     * The app's server already turns the token into the user's number when the presenter sends it
     * with account/click_login, and the callers only wait for this before closing the login page,
     * so nothing further is asked here.
     */
    public static void getPhoneNumber(String token) {
    }
}
