/*
 * Moshi adapter for TokenResponse. fromJson reads the single "token" key and tracks in a bit mask
 * whether it was seen. When the key was present it calls the normal constructor; otherwise it uses
 * the defaults-aware constructor, found once by reflection and cached. toJson always writes the
 * token key.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("token")

    private val nullableAuthenticationResponseAdapter: JsonAdapter<AuthenticationResponse?> =
        moshi.adapter(
            AuthenticationResponse::class.java,
            emptySet(),
            "token",
        )

    @Volatile
    private var constructorRef: Constructor<TokenResponse>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): TokenResponse {
        var token: AuthenticationResponse? = null
        // All bits set means every parameter takes its default; clearing bit 0 marks token as
        // supplied, so -1 and not 1 gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token =
                        nullableAuthenticationResponseAdapter.fromJson(
                            reader,
                        )
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied and bypasses the default.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // Every parameter was present in the JSON, so no defaults are needed
        if (mask0 == -2) {
            return TokenResponse(
                token = token,
            )
        } else {
            // Kotlin generates this constructor for default parameters; it takes the values, an
            // int mask of which parameters use defaults, and a marker that distinguishes it from
            // other constructors.
            val localConstructor: Constructor<TokenResponse> =
                constructorRef ?: TokenResponse::class.java.getDeclaredConstructor(
                    AuthenticationResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // With mask -1, the constructor ignores the passed token and applies its declared
            // default; the marker argument is passed as null.
            return localConstructor.newInstance(
                token,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TokenResponse?,
    ) {
        // Non-null values only; a nullable TokenResponse must be written through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableAuthenticationResponseAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of "GeneratedJsonAdapter(TokenResponse)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }
}
