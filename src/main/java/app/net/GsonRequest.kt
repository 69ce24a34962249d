/*
 * A Volley GET request that decodes the response body as text, using the charset named in the
 * response headers, and has Gson map that text onto the given class. A parsed object goes to the
 * listener. A JSON parse failure goes to the error listener.
 */
package app.net

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Collections

class GsonRequest<T>(
    url: String, private val type: Class<T>, headers: Map<String, String>?,
    private val listener: Response.Listener<T>, errorListener: Response.ErrorListener
) : Request<T>(Request.Method.GET, url, errorListener) {
    // The caller's headers are sent with the request; null sends none.
    private val headers: Map<String, String>? = headers
    private val gson: Gson = Gson()
   override fun getHeaders(): Map<String, String> {
        return headers ?: Collections.emptyMap()
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            // A null response is read as an empty byte array instead of failing here.
            val json = String(
                response?.data ?: ByteArray(0),
                Charset.forName(HttpHeaderParser.parseCharset(response?.headers))
            )
            Response.success(gson.fromJson(json, this.type), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            // Malformed JSON becomes a ParseError, which Volley hands to the error listener
            // instead of deliverResponse.
            Response.error(ParseError(e))
        }
    }

    /**
     * Volley calls this with the value parsed above only when parsing succeeded.
     */
    override fun deliverResponse(response: T) {
        listener.onResponse(response)
    }

}
