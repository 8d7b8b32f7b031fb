/*
 * Moshi adapter that turns a JSON object into SmsValidationAuthenticationResponse and back.
 * fromJson matches the object's keys against a fixed options table and hands each value to a
 * per-type adapter built once from the Moshi instance. It also records in a bitmask which of the
 * defaulted fields appeared. When both appear it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection and cached. toJson writes the three
 * fields back under the same keys.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.user.User

class SmsValidationAuthenticationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsValidationAuthenticationResponse>() {
    /**
     * Index order matters: selectName returns 0, 1 or 2 for these keys, and the when in fromJson
     * matches on those numbers; the user field is read from and written to the JSON key "profile".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "pmCardsResponse", "profile")

    private val oAuthTokensAdapter: JsonAdapter<OAuthTokens> =
            moshi.adapter(OAuthTokens::class.java, emptySet(), "token")

    private val availableMelneRiaCardListResponseAdapter:
            JsonAdapter<AvailableMelneRiaCardListResponse> =
                moshi.adapter(AvailableMelneRiaCardListResponse::class.java, emptySet(),
                "pmCardsResponse")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
            "user")

    @Volatile
    private var constructorRef: Constructor<SmsValidationAuthenticationResponse>? = null

    override fun toString(): String = buildString(capacity = 57) {
        append("GeneratedJsonAdapter(").append("SmsValidationAuthenticationResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SmsValidationAuthenticationResponse {
        var token: OAuthTokens? = null
        var pmCardsResponse: AvailableMelneRiaCardListResponse? = null
        var user: User? = null
        // All 32 bits start set; clearing bit 0x2 marks pmCardsResponse as read and clearing 0x4
        // marks user; token has no bit because it has no default.
        var mask = (0).inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = oAuthTokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                1 -> {
                    pmCardsResponse = availableMelneRiaCardListResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pmCardsResponse", "pmCardsResponse",
                        reader)
                    mask = mask and (0x2).inv()
                }

                2 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                            "profile", reader)
                    mask = mask and (0x4).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 has every bit set except 0x2 and 0x4, so both defaulted fields were read and
        // the casts below cannot meet null.
        if (mask == 0xFFFFFFF9.toInt()) {
            return SmsValidationAuthenticationResponse(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                pmCardsResponse = pmCardsResponse as AvailableMelneRiaCardListResponse,
                user = user as User
            )
        } else {
            // Example: a body with only token and pmCardsResponse leaves mask at 0xFFFFFFFD; bit
            // 0x4 stays set, so the constructor receives user = null and substitutes the default
            // User().
            val localConstructor: Constructor<SmsValidationAuthenticationResponse> =
                this.constructorRef ?:
                SmsValidationAuthenticationResponse::class.java.getDeclaredConstructor(
                    OAuthTokens::class.java, AvailableMelneRiaCardListResponse::class.java,
                        User::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),
                pmCardsResponse,
                user,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SmsValidationAuthenticationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        oAuthTokensAdapter.toJson(writer, value_.token)
        writer.name("pmCardsResponse")
        availableMelneRiaCardListResponseAdapter.toJson(writer, value_.pmCardsResponse)
        writer.name("profile")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
