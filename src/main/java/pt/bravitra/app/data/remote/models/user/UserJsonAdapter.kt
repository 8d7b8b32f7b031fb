/*
 * Converts User to and from JSON through explicit Moshi calls, with one sub-adapter per value
 * type. fromJson accepts keys in any order and matches each against options by index. It records
 * which properties it saw by clearing bits in an int mask. When all fourteen were present, it
 * calls User's primary constructor; otherwise it calls the Kotlin default-arguments constructor
 * through reflection and passes the mask, so absent properties take their declared defaults.
 * toJson writes all fourteen keys in a fixed order under the same JSON names.
 */
package pt.bravitra.app.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Each name's index here is its case number in fromJson's when and its mask bit, so reordering
     * or inserting a name must be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "imageUrl", "firstName", "lastName", "phoneNumber", "email", "emailValidated",
            "nif", "loyaltyId", "householdId", "customerStatus", "birthDate", "ompdCard",
            "agreedTerms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isEmailValidated")

    private val consentAdapter: JsonAdapter<ConsentUserVersion?> =
            moshi.adapter(ConsentUserVersion::class.java, emptySet(), "termPrivacyConsent")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(User)".
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: JsonReader): User {
        // Starts at false only to satisfy the type. When the key is absent, bit 64 stays set and
        // the constructor's own default is used instead.
        var isEmailValidatedValue: Boolean? = false
        // All bits start set; a bit i (value 2^i) that is still set after the loop means the
        // property at options index i was not seen.
        var mask = -1
        reader.beginObject()
        var userId: String? = null
        var pictureUrl: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var nif: String? = null
        var loyaltyId: String? = null
        var householdId: String? = null
        var customerStatus: String? = null
        var birthDateString: String? = null
        var ompdId: String? = null
        var termPrivacyConsent: ConsentUserVersion? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails the whole decode with an
                    // exception that names both the property and the JSON key.
                    if (userId == null) throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                    if (pictureUrl == null) throw Util.unexpectedNull("pictureUrl", "imageUrl",
                            reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw Util.unexpectedNull("firstName", "firstName",
                            reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) throw Util.unexpectedNull("phoneNumber", "phoneNumber",
                            reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    // Nullable properties accept a JSON null and still clear their bit, so
                    // {"loyaltyId": null} yields null rather than the default "".
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    isEmailValidatedValue = booleanAdapter.fromJson(reader)
                    if (isEmailValidatedValue == null) throw
                            Util.unexpectedNull("isEmailValidated", "emailValidated", reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    nif = stringAdapter.fromJson(reader)
                    if (nif == null) throw Util.unexpectedNull("nif", "nif", reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    loyaltyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    householdId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    customerStatus = stringAdapter.fromJson(reader)
                    if (customerStatus == null) throw Util.unexpectedNull("customerStatus",
                            "customerStatus", reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    birthDateString = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
                12 -> {
                    ompdId = stringAdapter.fromJson(reader)
                    if (ompdId == null) throw Util.unexpectedNull("ompdId", "ompdCard", reader)
                    mask = mask and (4096.inv())
                }
                13 -> {
                    termPrivacyConsent = consentAdapter.fromJson(reader)
                    mask = mask and (8192.inv())
                }

                -1 -> {
                    // Keys not in options make selectName return -1; they are skipped together
                    // with their values, so unknown fields do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 14 properties were present, so the primary constructor can be used directly
        if (mask == -16384) {
            // -16384 equals ~16383, meaning each of the low 14 bits was cleared. The casts hold
            // because every non-null property was null-checked as it was read.
            return User(userId as String, pictureUrl as String, firstName as String,
                    lastName as String, phoneNumber as String, email,
                    isEmailValidatedValue as Boolean, nif as String, loyaltyId, householdId,
                    customerStatus as String, birthDateString,
                    ompdId as String, termPrivacyConsent)
        }

        // Reached when any key was absent. For JSON with only userId and firstName, the mask ends
        // as -1 & ~1 & ~4 = -6, and the constructor substitutes defaults for every set bit among
        // the low 14.
        val localConstructor: Constructor<User> = this.constructorRef ?:
                User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                java.lang.Boolean.TYPE, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                ConsentUserVersion::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // The mask fills the trailing Integer parameter, and the final null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(userId, pictureUrl, firstName, lastName, phoneNumber,
                email, isEmailValidatedValue, nif, loyaltyId, householdId, customerStatus,
                birthDateString, ompdId, termPrivacyConsent, mask, null)
    }

    /**
     * A null user is rejected; the adapter must be wrapped with nullSafe() to accept one. Every
     * property is written, and nullable ones pass through nullableStringAdapter or consentAdapter,
     * so their null values are handed to the writer.
     */
    override fun toJson(writer: JsonWriter, user: User?) {
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, user.userId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, user.pictureUrl)
        writer.name("firstName")
        stringAdapter.toJson(writer, user.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, user.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, user.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, user.email)
        writer.name("emailValidated")
        this.booleanAdapter.toJson(writer, user.isEmailValidated)
        writer.name("nif")
        stringAdapter.toJson(writer, user.nif)
        writer.name("loyaltyId")
        nullableStringAdapter.toJson(writer, user.loyaltyId)
        writer.name("householdId")
        nullableStringAdapter.toJson(writer, user.householdId)
        writer.name("customerStatus")
        stringAdapter.toJson(writer, user.customerStatus)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, user.birthDateString)
        writer.name("ompdCard")
        stringAdapter.toJson(writer, user.ompdId)
        writer.name("agreedTerms")
        consentAdapter.toJson(writer, user.termPrivacyConsent)
        writer.endObject()
    }
}
