/*
 * Forwards to LogoMakerActivity's own permission methods; @JvmStatic lets Java code call them as
 * plain static methods instead of through INSTANCE.
 */
package evtelor.tnt.block

import evtelor.tnt.java.LogoMakerActivity

// Static wrappers around the activity's runtime permission calls.
object PermissionUtils {
    @JvmStatic
    fun checkPermission(activity: LogoMakerActivity, permission: String): Int {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED.
        return activity.checkSelfPermission(permission)
    }

    @JvmStatic
    fun requestPermissions(activity: LogoMakerActivity, permissions: Array<String>, requestCode: Int) {
        // The result arrives in the activity's onRequestPermissionsResult with requestCode.
        activity.requestPermissions(permissions, requestCode)
    }
}
