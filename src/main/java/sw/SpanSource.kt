package sw

import android.text.style.ClickableSpan
import android.widget.TextView
import spans.spannedText

/** The text a tapped link span covers. */
object SpanSource {
    fun from(span: ClickableSpan, textView: TextView): String = span.spannedText(textView)
}
