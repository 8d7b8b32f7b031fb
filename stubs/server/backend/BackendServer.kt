// Stands in for the app's backend (its API host and identity server) on this machine: a small HTTP
// server answering every endpoint the app calls, with its state kept in memory and seeded from
// seed.json beside this file. Start it with BackendServer.start(port); the app reaches it through
// the api_base_url setting.
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.remote.models.response.ListProduct
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward
import java.io.File
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object BackendServer {
    const val DEFAULT_PORT = 8089
    private const val PREFIX = "/api/"

    private var server: HttpServer? = null
    private var port = 0
    /** The running stand-in's state, which tests set up as a case needs. */
    internal var backend: Backend? = null
        private set

    /**
     * Starts the server on this machine's loopback interface; a second call on the same port while
     * it runs does nothing. The state starts from the seed file.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = DEFAULT_PORT, seed: File = defaultSeed()) {
        if (server != null && this.port == port) return
        stop()
        val state = Backend(json.adapter(Seed::class.java).fromJson(seed.readText())!!, port)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        http.createContext(PREFIX) { exchange -> handle(exchange, state) }
        http.start()
        server = http
        backend = state
        this.port = port
        log("listening on http://localhost:$port$PREFIX")
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        backend = null
    }

    /**
     * Lets every access token issued so far lapse, as time would.
     */
    @JvmStatic
    fun expireAccessTokens() {
        backend?.expireAccessTokens()
    }

    /**
     * The oldest app version ("3.7.4") still served; calls from an older app (its x-app-version
     * header) are refused with 426, Upgrade Required. Null serves every version.
     */
    @Volatile
    @JvmStatic
    var minimumAppVersion: String? = null

    private fun isOutdated(header: String?): Boolean {
        val minimum = minimumAppVersion ?: return false
        val version = header?.let { Regex("v-([0-9.]+)").find(it)?.groupValues?.get(1) } ?: return false
        val parts = { text: String -> text.split('.').map { it.toIntOrNull() ?: 0 } }
        val (have, need) = parts(version) to parts(minimum)
        return (0 until maxOf(have.size, need.size)).map { have.getOrElse(it) { 0 }.compareTo(need.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == -1
    }

    private fun defaultSeed(): File {
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            val seed = File(dir, "stubs/server/backend/seed.json")
            if (seed.exists()) return seed
            dir = dir.parentFile
        }
        return File("stubs/server/backend/seed.json")
    }

    internal val json: Moshi = Moshi.Builder()
        .add(GarriLiaReward.createFactory())
        .add(MelneRiaCardToRegister.jsonAdapterFactory())
        .add { type, _, moshi -> if (type == ListProduct::class.java) moshi.adapter(LiteralProduct::class.java) else null }
        .add(KotlinJsonAdapterFactory())
        .build()

    internal fun log(message: String) {
        System.err.println("[backend] $message")
    }

    private fun handle(http: HttpExchange, backend: Backend) {
        val call = Call(http, http.requestURI.rawPath.removePrefix(PREFIX).trimEnd('/'))
        try {
            if (isOutdated(call.header("x-app-version"))) throw ApiFailure(426, 426, "Esta versão da app tem de ser atualizada")
            val reply = backend.dispatch(call)
            when (reply) {
                null, Unit -> send(http, 200, null, null)
                is Raw -> send(http, reply.status, reply.contentType, reply.bytes)
                is Typed -> send(http, 200, JSON, json.adapter<Any>(reply.type).toJson(reply.value).toByteArray())
                else -> send(http, 200, JSON, json.adapter(Any::class.java).toJson(reply).toByteArray())
            }
        } catch (failure: ApiFailure) {
            val body = mapOf("errors" to listOf(mapOf("title" to failure.title, "detail" to failure.title, "code" to failure.code)))
            send(http, failure.status, JSON, json.adapter(Any::class.java).toJson(body).toByteArray())
        } catch (failure: IdentityFailure) {
            val body = mapOf("error" to failure.error, "error_description" to failure.description)
            send(http, failure.status, JSON, json.adapter(Any::class.java).toJson(body).toByteArray())
        } catch (e: Exception) {
            log("${call.method} ${call.path} failed: $e")
            send(http, 500, null, null)
        }
        log("${call.method} ${call.path}")
    }

    private fun send(http: HttpExchange, status: Int, contentType: String?, bytes: ByteArray?) {
        contentType?.let { http.responseHeaders.add("Content-Type", it) }
        if (bytes == null || bytes.isEmpty()) {
            http.sendResponseHeaders(status, -1)
        } else {
            http.sendResponseHeaders(status, bytes.size.toLong())
            http.responseBody.use { it.write(bytes) }
        }
        http.close()
    }

    private const val JSON = "application/json; charset=utf-8"
}

/**
 * A failure in the backend's error format, {errors:[{title, detail, code}]}.
 */
class ApiFailure(val status: Int, val code: Int, val title: String) : RuntimeException(title)

/**
 * A failure in the identity server's OAuth format, {error, error_description}.
 */
class IdentityFailure(val status: Int, val error: String, val description: String) : RuntimeException(description)

/**
 * A body written through the adapter of the given type, not of the value's own class.
 */
class Typed(val value: Any, val type: Type)

class Raw(val status: Int, val contentType: String, val bytes: ByteArray)

/**
 * One request: its method, path below /api/, query, headers and body.
 */
class Call(private val http: HttpExchange, val path: String) {
    val method: String = http.requestMethod
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
    val bytes: ByteArray by lazy { http.requestBody.readBytes() }
    val params = mutableMapOf<String, String>()
    private val query: Map<String, String> = decode(http.requestURI.rawQuery)

    fun header(name: String): String? = http.requestHeaders.getFirst(name)

    fun query(name: String): String? = query[name]

    fun param(name: String): String = params.getValue(name)

    fun form(name: String): String? = decode(String(bytes))[name]

    fun <T> body(type: Class<T>): T =
        BackendServer.json.adapter(type).fromJson(String(bytes)) ?: throw ApiFailure(400, 1002, "O pedido não tem corpo")

    fun <T> bodyList(element: Class<T>): List<T> =
        BackendServer.json.adapter<List<T>>(Types.newParameterizedType(List::class.java, element)).fromJson(String(bytes)).orEmpty()

    private fun decode(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.contains('=') }
        .associate { pair ->
            val (name, value) = pair.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
