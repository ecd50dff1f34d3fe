/*
 * Stand-in for the maker's base library (not served): asks for permissions after a confirm
 * dialog and reports whether all of them are granted.
 */
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean isSuccess);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showPrompt, boolean cancelable, String title,
                                                               String message, boolean showDetail, String prompt,
                                                               PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(message + "\n" + prompt).setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> ((ComponentActivity) context).getActivityResultRegistry()
                        .register("XXPermissionManager", new ActivityResultContracts.RequestMultiplePermissions(),
                                result -> listener.requestResult(!result.containsValue(false)))
                        .launch(permissions))
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .show();
    }
}
