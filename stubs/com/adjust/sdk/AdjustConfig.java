// Stand-in for the Adjust SDK (not available here): the settings handed to Adjust.onCreate.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    final Context context;
    final String token;
    final String environment;

    public AdjustConfig(Context context, String token, String environment) {
        this.context = context;
        this.token = token;
        this.environment = environment;
    }
}
