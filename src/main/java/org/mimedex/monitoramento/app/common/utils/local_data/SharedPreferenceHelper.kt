/*
 * Stores and reads string values by key in one private preferences file named after the app's
 * package.
 */
package org.mimedex.monitoramento.app.common.utils.local_data

import android.content.Context

/**
 * One private preferences file per device; apply() updates the in-memory copy at once, so a read
 * right after a save sees the new value.
 */
class SharedPreferenceHelper(context: Context, deviceInfoProvider: DeviceInfoProvider) {

    /**
     * Example: package a.b gives the file a.b.preferences.
     */
    private val preferences = context.getSharedPreferences(
        "${deviceInfoProvider.context.packageName}.preferences", Context.MODE_PRIVATE
    )

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A key that was never saved returns null.
     */
    fun getString(key: String): String? = preferences.getString(key, null)
}
