/*
 * Converts DevicePushRegistrationParameter to and from a JSON object with the keys userId and
 * deviceTokenRequest. Each value is handed to an adapter obtained from the Moshi instance. Reading
 * accepts the keys in any order and skips unknown ones. It builds the object only after the
 * closing brace, so a missing or null field makes the whole read fail.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest

@Suppress("unused")
// ktlint-disable
class DevicePushRegistrationParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevicePushRegistrationParameter>() {

    /**
     * selectName returns these positions: 0 for userId and 1 for deviceTokenRequest. Reordering
     * them requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "deviceTokenRequest"
    )

    private val userIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * The nested token object is delegated to whatever adapter Moshi resolves for
     * DeviceTokenRequest.
     */
    private val deviceTokenRequestAdapter: JsonAdapter<DeviceTokenRequest> =
        moshi.adapter(
            DeviceTokenRequest::class.java,
            emptySet(),
            "deviceTokenRequest"
        )

    override fun fromJson(reader: JsonReader): DevicePushRegistrationParameter {
        reader.beginObject()
        var userId: String? = null
        var deviceTokenRequest: DeviceTokenRequest? = null
        while (reader.hasNext()) {
            // When a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of leaving the field unset.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )
                1 -> deviceTokenRequest =
                    deviceTokenRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceTokenRequest",
                            "deviceTokenRequest",
                            reader
                        )
            }
        }
        // Absence is checked only after the object ends, which is what lets keys arrive in any
        // order.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return DevicePushRegistrationParameter(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            deviceTokenRequest = deviceTokenRequest ?: throw Util.missingProperty(
                "deviceTokenRequest", "deviceTokenRequest",
                reader
            )
        )
    }

    /**
     * Null input is rejected; wrapping the adapter with nullSafe lets null be written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: DevicePushRegistrationParameter?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("deviceTokenRequest")
        deviceTokenRequestAdapter.toJson(writer, value_.deviceTokenRequest)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 53 is the exact length of the returned text: 21 + 31 + 1 characters.
        return buildString(53) {
            this.append("GeneratedJsonAdapter(").append("DevicePushRegistrationParameter")
                .append(')')
        }
    }
}
