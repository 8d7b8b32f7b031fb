/*
 * Requests the notification-posting permission for MainActivity through the activity's own
 * permission launcher; the public entry simply delegates to a private check.
 */
package app.home2;

import androidx.core.content.ContextCompat;

import pt.bravitra.app.presentation.main.MainActivity;

public abstract class MainActivityPermissions {
    
    public static final void requestNotificationPermission(MainActivity $this$requestNotificationPermission) {
        checkAndRequestNotificationPermission($this$requestNotificationPermission);
    }
    
    // asks for the permission only while it is not granted yet
    private static final void checkAndRequestNotificationPermission(MainActivity $this$checkAndRequestNotificationPermission) {
        // 0 equals PackageManager.PERMISSION_GRANTED, so any other result launches the request,
        // and an already granted permission shows nothing.
        if (ContextCompat.checkSelfPermission($this$checkAndRequestNotificationPermission, "android.permission.POST_NOTIFICATIONS") != 0) {
            $this$checkAndRequestNotificationPermission.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
        }
    }
}
