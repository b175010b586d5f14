// Stand-in for the app's own backend server: sign-in and the signed-in user.
package stubs.backend

internal fun BackendServer.loginRoutes() {
    route("POST", "api/login", open = true) { call ->
        val staff = find("staff", "login", call.need("email"))
        if (staff == null || staff.get("password").asString != call.need("password")) {
            throw ApiError(422, "These credentials do not match our records.")
        }
        val user = staff.getAsJsonObject("user")
        mapOf("token" to issueToken(user.get("id").asInt), "user" to user)
    }
}
