package com.privilio.mytel.uitls;

/**
 * Stand-in for the carrier's number look-up for a one-tap login token (the carrier's service isn't
 * served here).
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
