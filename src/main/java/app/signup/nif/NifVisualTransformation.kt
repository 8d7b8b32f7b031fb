/*
 * Shows a digits-only NIF as blocks of three separated by spaces, while the stored value stays
 * unspaced. filter builds the spaced string, and NifOffsetMapping moves cursor positions across
 * the inserted spaces, assuming at most two of them.
 */
package app.signup.nif

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object NifVisualTransformation: VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Groups the digits in blocks of three; a trailing space is shown once a block is complete
        val formattedNif = text.toString()
            .chunked(3)
            .joinToString(separator = " ")
            .let { if (text.length == 3 || text.length == 6) "$it " else it }
        return TransformedText(AnnotatedString(formattedNif), NifOffsetMapping())
    }

    private class NifOffsetMapping: OffsetMapping {
        /**
         * For example, original offset 3 (after 123) maps to 4, past the first space, and offset 7
         * maps to 9 in 123 456 789.
         */
        override fun originalToTransformed(offset: Int): Int {
            val transformedOffset = when (offset) {
                in 0..2 -> offset
                in 3..6 -> offset + 1
                else -> offset + 2
            }
            return transformedOffset
        }

        /**
         * In reverse, transformed 8 (the start of the third block) gives 6, and offsets up to the
         * first space are unchanged.
         */
        override fun transformedToOriginal(offset: Int): Int {
            val originalOffset = when (offset) {
                in 0..3 -> offset
                in 4..7 -> offset - 1
                else -> offset - 2
            }
            return originalOffset
        }

    }
}
