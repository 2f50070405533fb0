package com.andyhax.veeepeeen.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the login screen of the separate VPN module, a sign-in service that is not
 * rebuilt: a screen that says what it stands for.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("VPN login (stand-in)");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
    }
}
