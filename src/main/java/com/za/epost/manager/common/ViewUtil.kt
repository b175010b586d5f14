package com.za.epost.manager.common

import android.content.Context
import com.google.myanmartools.TransliterateU2Z
import com.za.epost.manager.SharePreferenceHelper

/**
 * Gives a text as the user sees it: converted to Zawgyi when the user chose Zawgyi, otherwise the
 * Unicode text unchanged.
 */
class ViewUtil(private val context: Context) {

    /**
     * The preference is read on every call, so a change of font choice applies to the next text.
     */
    fun getString(context: Context, name: String): String {
        return if (SharePreferenceHelper(context).getIsZawgyi()) unicodeToZawgyi.convert(name) else name
    }

    fun getString(context: Context, resourceId: Int): String {
        // Resolves the resource first, then converts it like any other text.
        return getString(context, context.getString(resourceId))
    }

    companion object {
        /**
         * Built once, on first Zawgyi use, and shared by all instances.
         */
        private val unicodeToZawgyi by lazy { TransliterateU2Z("Unicode to Zawgyi") }
    }
}
