package com.za.epost.manager.constants

object ApiConstants {
    // The server's address is a setting: the system property officer.base.url, else this machine.
    val BASE_URL: String get() = System.getProperty("officer.base.url") ?: "http://127.0.0.1:8080/"

    val UPDATE_URL: String get() = BASE_URL + "apk_versions/com.za.epost.manager.json"

    fun headerWithToken(token: String): Map<String, String> = mapOf(
        "Accept" to "application/json",
        "Authorization" to "Bearer $token"
    )
}
