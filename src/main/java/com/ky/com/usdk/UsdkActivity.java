/*
 * Base of a channel's launcher activity: on creation it hands itself to UsdkManager, which starts
 * the channel adapter.
 */
package com.ky.com.usdk;

import android.app.Activity;
import android.os.Bundle;

public class UsdkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsdkManager.manager().start(this);
    }
}
