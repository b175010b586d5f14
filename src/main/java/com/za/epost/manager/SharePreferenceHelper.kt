/*
 * Keeps paired save and get methods over one private SharedPreferences file, covering coordinates,
 * string payloads and a few boolean flags. Each call looks the file up again by name, so the
 * helper holds no state beyond its context. Writes use apply(), which updates the in-memory values
 * at once and persists in the background. That is why the log line after each save already reads
 * the new value. Getters fall back to a fixed default when a key is absent.
 */
package com.za.epost.manager

import android.content.Context
import android.util.Log

/**
 * Instances are created on demand wherever a Context is at hand. MainNavigation, for example,
 * builds one from the composition's LocalContext.
 */
class SharePreferenceHelper(val context: Context) {

    fun saveLat(lat: Float) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putFloat("lat", lat).apply()
        Log.d("Lat saved success", "${sharePref.getFloat("lat", 0.0f)}")
    }

    fun savelng(lng: Float) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putFloat("lng", lng).apply()
        Log.d("Lng saved success", "${sharePref.getFloat("lng", 0.0f)}")
    }

    /**
     * 0.0f is both the default and the stored value for a real zero, so callers cannot tell "never
     * saved" from a saved coordinate of 0.
     */
    fun getLat(): Float {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        val lat = sharePref.getFloat("lat", 0.0f)
        Log.d("getLat", "$lat")

        if (lat == 0.0f) return 0.0f
        return lat
    }

    /**
     * Same rule as getLat: 0.0f comes back both when no longitude is stored and when 0 was saved.
     */
    fun getLng(): Float {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        val lng = sharePref.getFloat("lng", 0.0f)
        Log.d("getLng", "$lng")

        if (lng == 0.0f) return 0.0f
        return lng
    }


    fun saveSearchData(data: String) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putString("data", data).apply()
        sharePref.getString("data", "")?.let { Log.d("saveSearchData", it.toString()) }
    }

    /**
     * Returns "" when the "data" key is absent, because that is the default passed to getString.
     */
    fun getData(): String? {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        val method = sharePref.getString("data", "")
        if (method == "") return ""
        return method
    }

    /**
     * Uses the same "data" key as saveSearchData, so saving either one replaces the other. getData
     * and getForwardMailbagData then both return whichever was written last.
     */
    fun saveForwardMailbagData(data: String) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putString("data", data).apply()
        sharePref.getString("data", "")?.let { Log.d("saveSearchData", it.toString()) }
    }

    fun getForwardMailbagData(): String? {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        val method = sharePref.getString("data", "")
        if (method == "") return ""
        return method
    }

    /**
     * Price change data has its own "changeData" key, so it does not collide with the "data"
     * payloads.
     */
    fun savePriceChangeData(data: String) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putString("changeData", data).apply()
        sharePref.getString("changeData", "")?.let { Log.d("saveSearchData", it.toString()) }
    }

    fun getPriceChangeData(): String? {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        val method = sharePref.getString("changeData", "")
        if (method == "") return ""
        return method
    }

    fun saveIsFirstTime(isFirstTime : Boolean) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putBoolean("IS_FIRST_TIME_LOGIN", isFirstTime)
            .apply()
    }

    /**
     * Defaults to true, so a fresh install counts as first time until saveIsFirstTime(false) is
     * stored. MainNavigation uses this to route to the language screen.
     */
    fun getIsFirstTime() : Boolean {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        return sharePref.getBoolean("IS_FIRST_TIME_LOGIN", true)
    }

    fun saveIsZawgyi(isZawgyi : Boolean) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putBoolean("IS_ZAWGYI", isZawgyi)
            .apply()
    }

    /**
     * Defaults to false when the flag was never saved.
     */
    fun getIsZawgyi() : Boolean {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        return sharePref.getBoolean("IS_ZAWGYI", false)
    }

    fun saveLocker(locker : Boolean) {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        sharePref.edit().putBoolean("LOCKER", locker)
            .apply()
    }

    /**
     * Defaults to false when the locker flag was never saved.
     */
    fun getLocker() : Boolean {
        val sharePref =
            context.getSharedPreferences(
                "com.za.epost.managers",
                Context.MODE_PRIVATE
            )
        return sharePref.getBoolean("LOCKER", false)
    }

}
