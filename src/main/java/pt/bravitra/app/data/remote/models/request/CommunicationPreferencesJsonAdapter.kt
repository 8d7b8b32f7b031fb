/*
 * Converts CommunicationPreferences to and from a JSON object in which two keys differ from the
 * property names: personalized holds notifications and pubOnline holds onlinePublicity, while sms
 * and email match. fromJson reads the keys in any order into nullable Boolean locals, skips
 * unknown keys and builds the object only once the JSON object ends. Every flag is required, so a
 * missing key or a JSON null throws. toJson always writes all four keys in the order personalized,
 * pubOnline, sms, email. One Boolean adapter from the Moshi instance serves every flag.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunicationPreferences>() {
    /**
     * Position in this list is the index selectName returns, from personalized at 0 to email at 3.
     * Reordering the list without changing the when branches below would store values in the wrong
     * flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalized", "pubOnline",
            "sms", "email")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "notifications")
    public override fun fromJson(reader: JsonReader): CommunicationPreferences {
        var notifications: Boolean? = null
        var onlinePublicity: Boolean? = null
        var sms: Boolean? = null
        var email: Boolean? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error call takes both the property name and its JSON key, for example
                    // notifications and personalized, so a failure can be traced to the key that
                    // was actually sent.
                    notifications = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications",
                            "personalized", reader)
                }
                1 -> {
                    onlinePublicity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlinePublicity",
                            "pubOnline", reader)
                }
                2 -> {
                    sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms",
                            reader)
                }
                3 -> {
                    email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommunicationPreferences(
                notifications = notifications ?: throw Util.missingProperty("notifications",
                        "personalized", reader),
                onlinePublicity = onlinePublicity ?: throw Util.missingProperty("onlinePublicity",
                        "pubOnline", reader),
                sms = sms ?: throw Util.missingProperty("sms", "sms", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CommunicationPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("personalized")
        booleanAdapter.toJson(writer, value.notifications)
        writer.name("pubOnline")
        booleanAdapter.toJson(writer, value.onlinePublicity)
        writer.name("sms")
        booleanAdapter.toJson(writer, value.sms)
        writer.name("email")
        booleanAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CommunicationPreferences").append(')') }
}
