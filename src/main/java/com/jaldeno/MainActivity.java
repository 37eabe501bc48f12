/*
 * Starts the React Native activity. After the base setup, it gives the Venmo native module a new
 * PSVenmoContext on each creation.
 */
package com.jaldeno;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.fenretia.android.venmo.PSVenmoContext;
import com.jaldeno.payments.FenretiaVenmoSDKModule;

public class MainActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenretiaVenmoSDKModule.Companion.setVenmoContext(new PSVenmoContext());
    }
}
