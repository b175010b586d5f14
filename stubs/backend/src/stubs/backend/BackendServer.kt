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
        for (name in SEEDS) {
            val text = javaClass.classLoader.getResource("seed/$name.json")!!.readText()
            data[name] = JsonParser.parseString(text).asJsonArray
        }
        loginRoutes()
        server.createContext("/") { exchange -> handle(exchange) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun table(name: String): JsonArray = data.getValue(name)

    fun find(name: String, key: String, value: Any?): JsonObject? =
        table(name).map { it.asJsonObject }.firstOrNull { it.get(key)?.takeUnless { j -> j.isJsonNull }?.asString == value?.toString() }

    /** Registers a handler; {name} in the path is a parameter. Open routes need no token. */
    fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)\\}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^/" + path.trimStart('/').split(Regex("\\{\\w+\\}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
        routes += Route(method, pattern, names, open, handler)
    }

    fun issueToken(userId: Int): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    /** Ends every session, so the next call with an old token gets 401. */
    fun expireTokens() = tokens.clear()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val method = exchange.requestMethod
        synchronized(this) { requests += "$method $path" }
        val (status, reply) = try {
            val candidates = routes.filter { it.pattern.matches(path) }
            val route = candidates.firstOrNull { it.method == method }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val user = synchronized(this) { tokens[token] }?.let { id -> find("staff", "id", id)?.getAsJsonObject("user") }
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

    companion object {
        val SEEDS = listOf("staff")
    }
}
