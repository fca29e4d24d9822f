package network

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * One synchronous HTTP request. The fields and values are sent form-urlencoded (UTF-8) as its body.
 * Call execute() off the main thread.
 */
class HttpRequest(
    private val url: String,
    private val method: String,
    private val fields: Array<String>,
    private val values: Array<String>
) {
    /** True once execute() got an HTTP 2xx answer. */
    var isSuccessful: Boolean = false
        private set
    private var body: String? = null

    /** Runs the request; false on any exception (no network, timeout, bad URL...). */
    fun execute(): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val form = fields.indices.joinToString("&") { i ->
                URLEncoder.encode(fields[i], "UTF-8") + "=" + URLEncoder.encode(values.getOrElse(i) { "" }, "UTF-8")
            }
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = method.uppercase()
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val bytes = form.toByteArray(Charsets.UTF_8)
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            // Sets Content-Length up front, so the body is streamed rather than buffered.
            connection.setFixedLengthStreamingMode(bytes.size)
            connection.outputStream.use { it.write(bytes) }
            val code = connection.responseCode
            isSuccessful = code in 200..299
            // An error answer has its body on the error stream, which may be absent.
            val stream = if (isSuccessful) connection.inputStream else connection.errorStream
            body = stream?.use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toString("UTF-8")
            }
            // True means an answer arrived, including a 4xx or 5xx. isSuccessful tells those
            // apart.
            true
        } catch (e: Exception) {
            isSuccessful = false
            false
        } finally {
            connection?.disconnect()
        }
    }

    /** The body of the last answer read as UTF-8, or null if there was none. */
    fun response(): String? = body
}
