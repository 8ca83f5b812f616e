/*
 * Activity that logs the outcome of a permission request with code 1001, one line per permission
 * with its grant value; results for any other request code are ignored.
 */
package com.calberen.channel_vivo;

import android.Manifest;
import android.os.Bundle;

import com.ky.com.usdk.UsdkActivity;
import com.ky.com.usdk.tool.Logger;

public class VivoAgentActivity extends UsdkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(PERMISSIONS, REQUEST_PERMISSION_CODE);
    }

    private static String[] PERMISSIONS = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    };

    private int REQUEST_PERMISSION_CODE = 1001;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Pairs each permission with its grant result by index, so the loop assumes both
            // arrays have the same length.
            for (int i = 0; i < permissions.length; i++) {
                Logger.msg("申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }
}
