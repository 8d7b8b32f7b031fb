/*
 * Converts RegisterRequest to and from a JSON object with Moshi, handing each property to a
 * per-type adapter obtained from the Moshi instance at construction. fromJson collects values into
 * nullable locals while scanning keys in any order, and builds the object only after the object
 * ends. A required key that never appeared therefore fails with a missing-property error only
 * after the whole object has been read. toJson hands every property to its adapter in a fixed key
 * order, including optional ones that are null.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.response.Consent

/**
 * Moshi JSON adapter that reads and writes [RegisterRequest].
 */
class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {

    /**
     * Each position here is the index matched in fromJson's when branches. "pmCard" is the JSON
     * name of melneRiaCard.
     */
    private val options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "phoneNumber",
        "password",
        "pmCard",
        "email",
        "nif",
        "consents",
        "preferences",
        "deviceTokenPayload"
    )

    /**
     * One stringAdapter serves all five required strings; it yields null for a JSON null, which
     * each read branch turns into an unexpected-null error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")
    private val melneRiaCardAdapter = moshi.adapter<MelneRiaCardToRegister>(MelneRiaCardToRegister::class.java, emptySet(), "melneRiaCard")
    /**
     * Obtained for the same String type as stringAdapter; email's read branch keeps a null result
     * instead of throwing.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val consentsAdapter = moshi.adapter<Consent>(Consent::class.java, emptySet(), "consents")
    private val preferencesAdapter = moshi.adapter<CommunicationPreferences>(CommunicationPreferences::class.java, emptySet(), "preferences")
    private val deviceTokenPayloadAdapter =
        moshi.adapter<DeviceTokenRequest>(DeviceTokenRequest::class.java, emptySet(), "deviceTokenPayload")

    override fun fromJson(reader: JsonReader): RegisterRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var password: String? = null
        var melneRiaCard: MelneRiaCardToRegister? = null
        var email: String? = null
        var nif: String? = null
        var consents: Consent? = null
        var preferences: CommunicationPreferences? = null
        var deviceTokenPayload: DeviceTokenRequest? = null

        reader.beginObject()
        // selectName returns the key's index in options, or -1 for an unlisted key; a key repeated
        // in the input overwrites the earlier local value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                3 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                // melneRiaCard, email and consents accept both an explicit null and an absent
                // key, ending as null either way.
                4 -> melneRiaCard = melneRiaCardAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> nif = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nif", "nif", reader)
                7 -> consents = consentsAdapter.fromJson(reader)
                // preferences and deviceTokenPayload are required objects, so a JSON null throws
                // here inside the loop, while an absent key is caught only when the object is
                // built.
                8 -> preferences = preferencesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferences", "preferences", reader)
                9 -> deviceTokenPayload = deviceTokenPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceTokenPayload", "deviceTokenPayload", reader)
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields do not break
                    // parsing; for example {"firstName":"A","extra":1,...} ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required values are checked only after endObject; for example an object with every key
        // except nif arrives here with nif still null and throws missingProperty naming nif.
        reader.endObject()
        return RegisterRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            melneRiaCard = melneRiaCard,
            email = email,
            nif = nif ?: throw Util.missingProperty("nif", "nif", reader),
            consents = consents,
            preferences = preferences ?: throw Util.missingProperty("preferences", "preferences", reader),
            deviceTokenPayload = deviceTokenPayload
                ?: throw Util.missingProperty("deviceTokenPayload", "deviceTokenPayload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
        // Only non-null values can be written; a null value is rejected instead of being emitted
        // as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this order under their JSON names, including "pmCard" for
        // melneRiaCard.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("pmCard")
        melneRiaCardAdapter.toJson(writer, value.melneRiaCard)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("nif")
        stringAdapter.toJson(writer, value.nif)
        writer.name("consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.name("preferences")
        preferencesAdapter.toJson(writer, value.preferences)
        writer.name("deviceTokenPayload")
        deviceTokenPayloadAdapter.toJson(writer, value.deviceTokenPayload)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for "RegisterRequest" and 1 for the closing parenthesis.
        return (
            StringBuilder(37)
                .append("GeneratedJsonAdapter(")
                .append("RegisterRequest")
                .append(')')
            ).toString()
    }
}
