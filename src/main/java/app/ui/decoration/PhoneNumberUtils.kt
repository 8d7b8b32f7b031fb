package app.ui.decoration

import app.log.Logger
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Checks if the phone number is possible based on indicative and phone number.
 * Returns `true` when the input cannot be parsed.
 */
fun PhoneNumberUtil.isPossiblePhoneNumber(indicative: String, phoneNumberDigits: String): Boolean {
    return try {
        val phoneNumberObj = PhoneNumber().apply {
            setCountryCode(indicative.toInt())
            // Probes with one extra trailing digit. If truncateTooLongNumber shortens it, the
            // lengths differ and the result is false.
            setNationalNumber("${phoneNumberDigits}0".toLong())
        }
        val nNDigits = phoneNumberObj.nationalNumber.toString().length
        this.truncateTooLongNumber(phoneNumberObj)
        val possibilityNumber = phoneNumberObj.nationalNumber.toString().length
        nNDigits == possibilityNumber
    } catch (e: Exception) {
        // Any failure, such as non-numeric input or Long overflow, reports the number as possible.
        true
    }
}

/**
 * Validates if the phone number is valid based on indicative and phone number.
 */
fun PhoneNumberUtil.isValidPhoneNumber(indicative: String, phoneNumberDigits: String): Boolean {
    return try {
        val phoneNumberObj = PhoneNumber().apply {
            setCountryCode(indicative.toInt())
            // toLong drops leading zeros, so "0…" input is validated without them.
            setNationalNumber(phoneNumberDigits.toLong())
        }
        this.isValidNumber(phoneNumberObj)
    } catch (e: Exception) {
        // Parse failures, including empty digits, count as invalid.
        false
    }
}

/**
 * Formats the full phone number in international format.
 */
fun PhoneNumberUtil.formatInternational(fullPhoneNumber: String): String {
    return try {
        // Input without a '+' prefix is read as a Portuguese number.
        val number = this.parse(fullPhoneNumber, "PT")
        this.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: Exception) {
        Logger.logWarningThrowable(e)
        // On failure the input is returned unchanged.
        fullPhoneNumber
    }
}

/**
 * Normalizes the phone number without a country code by appending zeros to the phone number digits
 * and truncating as needed based on validation results.
 *
 * The function takes the following steps:
 * 1. Appends trailing zeros to the phone number digits.
 * 2. Parses the phone number and truncates it to a valid length.
 * 3. Removes the remaining trailing padding digits.
 * 4. Removes leading zeros that may have been added by the formatting.
 *
 * @receiver Utility to parse phone numbers.
 * @param indicative Country calling code for the phone number.
 * @param phoneNumberDigits The input phone number digits.
 * @return Normalized phone number.
 */
fun PhoneNumberUtil.normalizePhoneNumber(indicative: String, phoneNumberDigits: String): String {
    return try {
        // Append zeros to the phone number digits
        /** Token to add to the [phoneNumberDigits] phone number, so that it can be truly parsed. */
        val addToParse = "0".repeat(maxOf(15 - phoneNumberDigits.length, 0))
        // Number of digits to remove from the original modified phone number
        val addToTruncate = addToParse.length
        // Modified phone number with appended zeros
        var phoneNumberDigitsDeep = phoneNumberDigits + addToParse
        // Store whether the phone number has been modified with a leading zero
        val firstDigitModified = phoneNumberDigits.getOrNull(0) == '0'
        // Check if the number starts with 0, this is because it can never start in 0 when parsing
        if (firstDigitModified) {
            // Temporarily replace the first zero with a 1
            phoneNumberDigitsDeep = "1" + phoneNumberDigitsDeep.drop(1)
        }
        // Leading zeros that need to be removed afterwards. These won't be parsed correctly
        val leadingZerosToSubtract = phoneNumberDigitsDeep
            .takeWhile { it == '0' }
        val phoneNumberObj = PhoneNumber().apply {
            setCountryCode(indicative.toInt())
            setNationalNumber(phoneNumberDigitsDeep.toLong())
        }
        // Truncate the number to a valid length
        this.truncateTooLongNumber(phoneNumberObj)
        // Number of padding digits still left after the truncation
        val replaceZerosIncrement = maxOf(
            addToTruncate - (phoneNumberDigitsDeep.length - phoneNumberObj.nationalNumber.toString().length), 0
        )
        // National formatting of the truncated number
        var desiredPhoneNumber = this.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        // Drop leading zeros added by the formatting beyond those of the input
        val formattedLeadingZeros = desiredPhoneNumber.takeWhile { it == '0' }
        // NATIONAL format may add leading zeros, such as a trunk prefix. Only those beyond the
        // input's own are removed.
        if (leadingZerosToSubtract.length < formattedLeadingZeros.length) {
            desiredPhoneNumber = desiredPhoneNumber
                .drop(formattedLeadingZeros.length - leadingZerosToSubtract.length)
        }
        // Remove the remaining padding digits
        repeat(replaceZerosIncrement) {
            // Remove a trailing padding zero
            if (desiredPhoneNumber.last() == '0') {
                desiredPhoneNumber = desiredPhoneNumber
                    .dropLast(1)
            }
            // Remove until last is digit (for formatted phone numbers with spacing)
            while (!desiredPhoneNumber.last().isDigit()) {
                desiredPhoneNumber = desiredPhoneNumber
                    .dropLast(1)
            }
        }
        // Restore the leading zero if it was replaced
        if (firstDigitModified) {
            desiredPhoneNumber = desiredPhoneNumber
                .replaceFirst("1", "0")
        }
        desiredPhoneNumber
    } catch (e: Exception) {
        // Any failure, including emptying the string, returns the raw digits.
        phoneNumberDigits
    }
}
