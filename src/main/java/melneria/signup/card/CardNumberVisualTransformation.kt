package melneria.signup.card

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Shows the card number with a space after the first digit and another at position 8.
object CardNumberVisualTransformation : VisualTransformation {
    /**
     * Example: 1234567890123 is shown as 1 234567 890123. With exactly seven digits, the second
     * space trails the text.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val out = text.toString().toMutableList()

        if (out.size > 0) {
            out.add(1, ' ')
        }
        if (out.size > 7) {
            out.add(8, ' ')
        }

        val joinResult = out.joinToString("")
        return TransformedText(AnnotatedString(joinResult), CardNumberOffsetMapping(joinResult, text))
    }

    class CardNumberOffsetMapping(
        private val formatted: String,
        private val original: AnnotatedString
    ) : OffsetMapping {
        /**
         * The first space follows the first digit and the second the seventh, so an offset moves
         * by the spaces before it (zero to two).
         */
        override fun transformedToOriginal(offset: Int): Int {
            return offset - (if (offset > 1) 1 else 0) - (if (offset > 8) 1 else 0)
        }

        override fun originalToTransformed(offset: Int): Int {
            return offset + (if (offset >= 1) 1 else 0) + (if (offset >= 7) 1 else 0)
        }
    }
}
