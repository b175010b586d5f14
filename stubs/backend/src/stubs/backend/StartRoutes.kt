// Stand-in for the app's own backend server: the endpoints of this area.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun BackendServer.startRoutes() {
    fun rows(name: String) = table(name).map { it.asJsonObject }
    fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    // Branch list: ?type keeps one kind of branch; private (agent) branches only with ?private=true.
    route("GET", "api/mobile/branch/all") { call ->
        val type = call.arg("type")
        val withPrivate = call.arg("private") == "true"
        array(rows("branches").filter {
            (type == null || it.get("type").asString == type) && (withPrivate || !it.get("private_mode").asBoolean)
        })
    }

    route("GET", "api/location/townships") { array(rows("townships")) }

    route("GET", "api/mobile/location/special-delivery-location") { array(rows("special_locations")) }

    route("GET", "api/country") { call ->
        val activeOnly = call.arg("active") == "true"
        JsonObject().apply { add("data", array(rows("countries").filter { !activeOnly || it.get("active").asBoolean })) }
    }

    // The user's current branch becomes one of the branches the user may work at.
    route("GET", "api/agent/switch_branch/{userId}") { call ->
        if (call.need("userId") != call.userId().toString()) throw ApiError(403, "You may only switch your own branch.")
        val user = call.user!!
        val branchId = call.need("branch_id")
        val branch = user.getAsJsonArray("all_branches")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("id").asString == branchId }
            ?: throw ApiError(422, "The selected branch id is invalid.")
        user.add("current_branch", branch.deepCopy().apply { addProperty("status", true) })
        mapOf("message" to "Branch switched.")
    }

    // Replaces the signed-in user's phone numbers and answers the bare user.
    route("POST", "api/agent/phones") { call ->
        val phones = call.list("phones").map { it.trim() }.filter { it.isNotEmpty() }
        if (phones.isEmpty()) throw ApiError(422, "The phones field is required.")
        phones.firstOrNull { !it.matches(Regex("^09\\d{7,9}$")) }?.let { throw ApiError(422, "The phone $it is invalid.") }
        val user = call.user!!
        user.add("phones", JsonArray().apply { phones.forEach { add(it) } })
        user
    }

    // The update manifest the app reads from ApiConstants.UPDATE_URL: the version in service now,
    // or the last record put in the "apk_versions" table (a release published since).
    route("GET", "apk_versions/com.za.epost.manager.json", open = true) {
        table("apk_versions").lastOrNull() ?: mapOf(
            "package_name" to "com.za.epost.manager", "product_name" to "MP Officer", "version" to "5.28",
            "release_date" to "2024-05-20", "download_link" to baseUrl + "apk_versions/com.za.epost.manager-5.28.apk"
        )
    }
}
