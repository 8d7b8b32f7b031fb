/*
 * Converts VirtualCardRequest to and from a JSON object with string keys firstName and lastName
 * and nested objects address and permissions. The nested objects are handed to adapters obtained
 * from the Moshi instance when this adapter is created, and both names share one String adapter.
 * fromJson gathers the four values in any key order, skips unknown keys and builds the request
 * after endObject, so every key must appear with a non-null value. toJson writes the keys in
 * declaration order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardAddress
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardPermissions

class VirtualCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualCardRequest>() {
    /**
     * The position of each name is the index that selectName returns, from 0 for firstName to 3
     * for permissions, and it must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "address", "permissions")

    /**
     * This single adapter is reused for both firstName and lastName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * moshi.adapter throws if no adapter can be found or built for this type, so such a failure
     * surfaces when this adapter is constructed, not while parsing.
     */
    private val nullableVirtualLoyaltyCardAddressAdapter: JsonAdapter<VirtualLoyaltyCardAddress?> =
        moshi.adapter(VirtualLoyaltyCardAddress::class.java, emptySet(), "address")

    private val nullableVirtualLoyaltyCardPermissionsAdapter: JsonAdapter<VirtualLoyaltyCardPermissions?> =
        moshi.adapter(VirtualLoyaltyCardPermissions::class.java, emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): VirtualCardRequest {
        var firstName: String? = null
        var lastName: String? = null
        var address: VirtualLoyaltyCardAddress? = null
        var permissions: VirtualLoyaltyCardPermissions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null on any known key throws at once, and a repeated key overwrites
                // the earlier value.
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // The whole nested address object is consumed by its own adapter before the loop
                // moves to the next key.
                2 -> address = nullableVirtualLoyaltyCardAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                3 -> permissions = nullableVirtualLoyaltyCardPermissionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissions", "permissions", reader)
                -1 -> {
                    // Keys outside the four known names are skipped with their values, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing key is checked in this order, so for {"firstName":"A"} the error names
        // lastName first.
        return VirtualCardRequest(
            firstName = firstName
                ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName
                ?: throw Util.missingProperty("lastName", "lastName", reader),
            address = address
                ?: throw Util.missingProperty("address", "address", reader),
            permissions = permissions
                ?: throw Util.missingProperty("permissions", "permissions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: VirtualCardRequest?) {
        if (request == null) {
            // A null request cannot be written, so a nullable field of this type needs nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, request.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, request.lastName)
        writer.name("address")
        // Nested objects are written by their own adapters, so their JSON shape is defined outside
        // this class.
        nullableVirtualLoyaltyCardAddressAdapter.toJson(writer, request.address)
        writer.name("permissions")
        nullableVirtualLoyaltyCardPermissionsAdapter.toJson(writer, request.permissions)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("VirtualCardRequest").append(')') }
}
