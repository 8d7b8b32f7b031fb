/*
 * Converts AuthenticationResponse to and from JSON using Moshi. fromJson looks up each key by its
 * index in options and parses the value with the shared String or Long adapter. For each field it
 * reads, it clears one bit in a mask. A full mask calls the normal constructor. Otherwise it calls
 * Kotlin's synthetic default-arguments constructor, found by reflection and cached, which fills
 * the missing fields with the class defaults. toJson always writes all five keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationResponse>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 4 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "refresh_token",
        "expires_in",
        "token_type",
        "scope",
    )

    /**
     * Volatile makes a constructor cached by one thread visible to the others. If two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<AuthenticationResponse>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiresIn")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AuthenticationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        // This 0 is only a placeholder. If expires_in is absent, its mask bit stays set and the
        // default constructor puts 100 in its place.
        var expiresIn: Long = 0L
        var tokenType: String? = null
        var scope: String? = null
        // The mask starts as -1, with all bits set. Reading field i clears bit i (values 1, 2, 4,
        // 8, 16). A bit left set tells the default constructor to use that field's declared
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing its
            // bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    // Only a missing key gets the default.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "access_token", reader,
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refresh_token", reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiresIn", "expires_in", reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokenType", "token_type", reader,
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scope", "scope", reader,
                    )
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning all fields were seen. For
        // example, JSON with only access_token and expires_in gives -1 with bits 1 and 4 cleared,
        // which is 0xFFFFFFFA. That takes the else branch, where refreshToken, tokenType and scope
        // get their defaults.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            // Every field was present in the JSON, so no defaults are needed.
            AuthenticationResponse(
                accessToken = accessToken!!,
                refreshToken = refreshToken!!,
                expiresIn = expiresIn,
                tokenType = tokenType!!,
                scope = scope!!,
            )
        } else {
            // Use the reflection constructor when some params are default-valued:
            // a default-constructor flags mask plus a trailing DefaultConstructorMarker.
            val localConstructor = cachedConstructor ?: AuthenticationResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // Null values passed for unseen fields are ignored because their mask bits are set.
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                accessToken,
                refreshToken,
                expiresIn,
                tokenType,
                scope,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationResponse?) {
        if (value == null) {
            // A null value is rejected here. Callers that need to write null must use the
            // adapter's nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.endObject()
    }
}
