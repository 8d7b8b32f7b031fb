/*
 * Reads and writes OnboardingUserLoginRequest as a JSON object with phoneNumber, password and
 * consents. Both strings share one String adapter and must be present and non-null. Consents goes
 * through a nullable Consent adapter and may be missing or null. Unknown keys are skipped, and
 * when a key appears twice the last value wins.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.remote.models.response.Consent

internal class OnboardingUserLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingUserLoginRequest>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches 0, 1 and 2 must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "password", "consents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    private val consentAdapter: JsonAdapter<Consent?> = moshi.adapter(
            Consent::class.java,
            emptySet(), "consents")

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("OnboardingUserLoginRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OnboardingUserLoginRequest {
        var phoneNumber: String? = null
        var password: String? = null
        var consents: Consent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("password", "password", reader)
                }
                // Unlike the two strings, consents may be null or absent; either way it stays
                // null.
                2 -> consents = consentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after endObject, so {"phoneNumber":"x"} is read in full
        // and then fails because password is missing.
        return OnboardingUserLoginRequest(
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        password ?: throw Util.missingProperty("password", "password", reader),
    consents
    )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingUserLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        // The consents name is written even when its value is null; whether a null then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("consents")
        consentAdapter.toJson(writer, value.consents)
        writer.endObject()
    }
}
