/*
 * The permissions are checked first, and onGranted runs directly if all are already held.
 * Otherwise a reason dialog opens, and its positive button launches a multiple-permission request
 * through a launcher registered on the activity's result registry under the fixed key
 * "permission". The result callback either runs onGranted or, when no permission can show a
 * rationale, opens a second dialog. All dialog labels default to string resources.
 */
package com.evraria.module_permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evraria.module_note.R

/**
 * onGranted runs at once when all are granted, else once the user agrees to the reason and the
 * system grants them all. Refused for good, a second dialog offers the app's settings page.
 */
fun AppCompatActivity.requestPermission(
    permissions: Array<String>,
    reason: String,
    sure: String = getString(R.string.dialog_permission_apply_sure),
    negative: String = getString(R.string.dialog_permission_apply_negative),
    settingMessage: String = getString(R.string.dialog_permission_setting_message),
    settingSure: String = getString(R.string.dialog_permission_setting_sure),
    settingCannot: String = getString(R.string.dialog_permission_setting_cannot),
    onGranted: () -> Unit
) {
    // all() is true on an empty array, so an empty permissions array calls onGranted at once.
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted()
        return
    }
    // Registering on the registry by key, with no LifecycleOwner, can be done at any point, not
    // just before the activity starts.
    val launcher = activityResultRegistry.register("permission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (permissions.all { result[it] == true }) {
            onGranted()
        } else if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
            AlertDialog.Builder(this).setMessage(settingMessage)
                .setPositiveButton(settingSure) { _, _ ->
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
                .setNegativeButton(settingCannot, null)
                .show()
        }
    }
    // The negative button only dismisses, so no request is made and onGranted never runs.
    AlertDialog.Builder(this).setMessage(reason)
        .setPositiveButton(sure) { _, _ -> launcher.launch(permissions) }
        .setNegativeButton(negative, null)
        .show()
}
