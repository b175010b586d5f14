// Stand-in for the app's own backend server, which can't be had here: a small working replacement
// that answers the endpoints the app calls, with in-memory state seeded from stubs/backend/seed/.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/** An error answered as {"message": ...} with its HTTP status. */
class ApiError(val status: Int, message: String) : Exception(message)

class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val body: JsonElement?,
    val parts: Map<String, Part>,
    val user: JsonObject?
) {
    class Part(val contentType: String?, val bytes: ByteArray) {
        /** The text of a part, without the quotes a JSON-encoded string part carries. */
        val text: String get() = String(bytes).let {
            if (it.length >= 2 && it.startsWith("\"") && it.endsWith("\"")) it.substring(1, it.length - 1) else it
        }
    }

    /** A value from the path, the query, the form, a text part or the JSON body, in that order. */
    fun arg(name: String): String? = params[name] ?: query[name]?.firstOrNull() ?: form[name]?.firstOrNull()
        ?: parts[name]?.text ?: (body as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun need(name: String): String = arg(name)?.takeIf { it.isNotBlank() }
        ?: throw ApiError(422, "The $name field is required.")

    fun list(name: String): List<String> = form[name] ?: query[name] ?: emptyList()

    fun userId(): Int = user!!.get("id").asInt
}

class BackendServer(port: Int = 0) {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val open: Boolean,
                        val handler: (Call) -> Any?)

    val gson = Gson()
    private val routes = mutableListOf<Route>()
    private val tokens = mutableMapOf<String, Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The seeded records, one JSON array per name, changed by the calls. */
    val data = mutableMapOf<String, JsonArray>()

    /** Every request the server took, as "METHOD path", for tests that check what the app sent. */
    val requests = mutableListOf<String>()

    init {
        // Each seed file holds records of the table its name starts with: labels.json and
        // labels.delivery.json both fill "labels".
        val seeds = java.io.File(javaClass.classLoader.getResource("seed")!!.toURI()).listFiles()!!
        for (file in seeds.filter { it.name.endsWith(".json") }.sortedBy { it.name }) {
            data.getOrPut(file.name.substringBefore('.')) { JsonArray() }
                .addAll(JsonParser.parseString(file.readText()).asJsonArray)
        }
        loginRoutes()
        startRoutes()
        labelAcceptRoutes()
        labelDetailRoutes()
        deliveryRoutes()
        mailbagRoutes()
        financeRoutes()
        server.createContext("/") { exchange -> handle(exchange) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun table(name: String): JsonArray = data.getOrPut(name) { JsonArray() }

    /** The next free id of a table. */
    fun nextId(name: String): Int = (table(name).maxOfOrNull { it.asJsonObject.get("id")?.asInt ?: 0 } ?: 0) + 1

    fun find(name: String, key: String, value: Any?): JsonObject? =
        table(name).map { it.asJsonObject }.firstOrNull { it.get(key)?.takeUnless { j -> j.isJsonNull }?.asString == value?.toString() }

    /** A page of records as the app reads it: {data, links, meta}, chosen by the call's page. */
    fun page(call: Call, items: List<JsonElement>, perPage: Int = 10): JsonObject {
        val last = maxOf(1, (items.size + perPage - 1) / perPage)
        val current = (call.arg("page")?.toIntOrNull() ?: 1).coerceIn(1, last)
        val slice = items.drop((current - 1) * perPage).take(perPage)
        return JsonObject().apply {
            add("data", JsonArray().apply { slice.forEach { add(it) } })
            add("links", JsonObject().apply { addProperty("first", "?page=1"); addProperty("last", "?page=$last") })
            add("meta", JsonObject().apply {
                addProperty("current_page", current); addProperty("last_page", last)
                addProperty("per_page", perPage); addProperty("total", items.size)
                addProperty("from", (current - 1) * perPage + 1); addProperty("to", (current - 1) * perPage + slice.size)
            })
        }
    }

    /** Registers a handler; {name} in the path is a parameter. Open routes need no token. */
    fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)\\}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^/" + path.trimStart('/').split(Regex("\\{\\w+\\}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
        routes += Route(method, pattern, names, open, handler)
    }

    /** The user record of a staff member, by the user's id. */
    fun staffUser(id: Int): JsonObject? =
        table("staff").map { it.asJsonObject.getAsJsonObject("user") }.firstOrNull { it.get("id").asInt == id }

    fun issueToken(userId: Int): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    /** Ends every session, so the next call with an old token gets 401. */
    fun expireTokens() = tokens.clear()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val method = exchange.requestMethod
        val (status, reply) = try {
            val candidates = routes.filter { it.pattern.matches(path) }
            // A literal path wins over one with parameters: api/label/searchByBranch before api/label/{id}.
            val route = candidates.filter { it.method == method }.minByOrNull { it.names.size }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            // Recorded once the token is checked, so a test that sees the call can end sessions after it.
            val user = synchronized(this) { requests += "$method $path"; tokens[token] }?.let { id -> staffUser(id) }
            if (route?.open != true && user == null) throw ApiError(401, "Unauthenticated.")
            if (route == null) throw ApiError(if (candidates.isEmpty()) 404 else 405, "No route for $method $path")
            val match = route.pattern.matchEntire(path)!!
            val params = route.names.zip(match.groupValues.drop(1).map { decode(it) }).toMap()
            val call = readCall(exchange, method, path, params, user)
            200 to synchronized(this) { route.handler(call) }
        } catch (e: ApiError) {
            e.status to mapOf("message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("message" to (e.message ?: e.toString()))
        }
        val bytes = (if (reply is JsonElement) reply.toString() else gson.toJson(reply ?: JsonObject())).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readCall(exchange: HttpExchange, method: String, path: String, params: Map<String, String>,
                         user: JsonObject?): Call {
        val query = parseForm(exchange.requestURI.rawQuery)
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val raw = exchange.requestBody.readBytes()
        var form = emptyMap<String, List<String>>()
        var body: JsonElement? = null
        val parts = mutableMapOf<String, Call.Part>()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> form = parseForm(String(raw))
            type.startsWith("application/json") && raw.isNotEmpty() -> body = JsonParser.parseString(String(raw))
            type.startsWith("multipart/") -> {
                val boundary = type.substringAfter("boundary=").trim('"')
                okhttp3.MultipartReader(okio.Buffer().write(raw), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val disposition = part.headers["Content-Disposition"] ?: ""
                        val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                        parts[name] = Call.Part(part.headers["Content-Type"], part.body.readByteArray())
                    }
                }
            }
        }
        return Call(method, path, params, query, form, body, parts, user)
    }

    private fun parseForm(text: String?): Map<String, List<String>> =
        (text ?: "").split('&').filter { it.isNotEmpty() }.map {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }.groupBy({ it.first }, { it.second })

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

}
