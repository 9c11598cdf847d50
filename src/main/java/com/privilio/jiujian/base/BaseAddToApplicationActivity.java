/*
 * Base activity that calls the private startKeepAlive hook after the platform's onCreate, and
 * exposes stopKeepAlive publicly.
 */
package com.privilio.jiujian.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAddToApplicationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startKeepAlive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startKeepAlive() {
    }

    public void stopKeepAlive() {
    }
}
