package hyperlink

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.content.ContextCompat
import app.log.Logger
import app.theme3.ColorPalette
import app.ui.util.removeSpaces
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import webview.openWebPage

/**
 * Composable with hyperlink capabilities.
 *
 *
 * @param modifier: modifier
 * @param fullText: full text
 * @param hyperLinks: pairs of substrings from the full text that should be links and their corresponding actions
 * @param style: text style for the entire text, default is the current local text style
 * @param color: color of non-link text, falls back to the color of [style]
 * @param fontSize: font size of the entire text, falls back to the font size of [style]
 * @param fontStyle: font style of the entire text, falls back to the font style of [style]
 * @param fontWeight: font weight of the entire text, falls back to the font weight of [style]
 * @param fontFamily: font family of the entire text, falls back to the font family of [style]
 * @param letterSpacing: letter spacing of the entire text, falls back to the letter spacing of [style]
 * @param textDecoration: text decoration for the entire text, falls back to the text decoration of [style]
 * @param textAlign: text align of the entire text
 * @param linkColor: color of text displayed in link, default is [ColorPalette.SecondaryColors.darkTone]
 * @param linkFontWeight: font weight of text displayed in link, falls back to [fontWeight]
 * @param linkTextDecoration: text decoration for text displayed in link, falls back to [textDecoration]
 * @param overflow: overflow of the entire text
 * @param maxLines: maximum number of lines displayed, default is [Int.MAX_VALUE]
 */
@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: Map<String, HyperlinkAction>,
    style: TextStyle = LocalTextStyle.current,
    color: Color? = null,
    fontSize: TextUnit? = null,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Start,
    linkColor: Color = ColorPalette.SecondaryColors.darkTone,
    linkFontWeight: FontWeight? = null,
    linkTextDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Remembered with these parameters as keys, so the merged style is rebuilt when any of them
    // changes on recomposition.
    val styleDefaults = remember(
        style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign
    ) {
        style.copy(
            color = color ?: style.color,
            fontSize = fontSize ?: style.fontSize,
            fontWeight = fontWeight ?: style.fontWeight,
            fontStyle = fontStyle ?: style.fontStyle,
            fontFamily = fontFamily ?: style.fontFamily,
            letterSpacing = letterSpacing ?: style.letterSpacing,
            textDecoration = textDecoration ?: style.textDecoration,
            textAlign = textAlign
        )
    }

    val annotatedString = AnnotatedString.Builder().apply {
        append(fullText)

        hyperLinks.forEach { (key, value) ->
            val startIndex = fullText.indexOf(key)
            // A key missing from the text is logged and skipped. Its action can never be
            // triggered.
            if (startIndex == -1) {
                Logger.logDebug("key $key not found in text $fullText")
                return@forEach
            }

            // For "Read the Terms" and key "Terms", startIndex is 9 and endIndex is 14, which is
            // exclusive.
            val endIndex = startIndex + key.length

            // Link weight and decoration fall back through the link value, then the general
            // override, then the style.
            addStyle(
                style.toSpanStyle().copy(
                    color = linkColor,
                    fontSize = fontSize ?: style.fontSize,
                    fontWeight = linkFontWeight ?: fontWeight ?: style.fontWeight,
                    fontStyle = fontStyle ?: style.fontStyle,
                    fontFamily = fontFamily ?: style.fontFamily,
                    letterSpacing = letterSpacing ?: style.letterSpacing,
                    textDecoration = linkTextDecoration ?: textDecoration ?: style.textDecoration
                ),
                startIndex,
                endIndex
            )

            // The key itself is stored as the annotation item and used to look up the action on
            // tap. The tag is informational.
            addStringAnnotation(
                tag = value::class.java.simpleName,
                annotation = key,
                start = startIndex,
                end = endIndex
            )
        }
    }.toAnnotatedString()

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = styleDefaults,
        overflow = overflow,
        maxLines = maxLines
    ) { offset ->
        //we check if there is an annotation attached to this offset, null otherwise
        annotatedString.getStringAnnotations(
            start = offset,
            end = offset
        ).firstOrNull()?.let { annotation ->

            val holder = hyperLinks[annotation.item] ?: return@let

            // If link ranges overlap, only the first annotation at the tapped offset is acted on.
            if (holder is HyperlinkAction.Terms) {
                openWebPage(context, holder.title, holder.link)
            } else if (holder is HyperlinkAction.URL) {
                // Failures from openUri are swallowed, so a link nothing can open leaves the tap
                // without effect.
                try {
                    uriHandler.openUri(holder.link)
                } catch (e: Exception) {
                    // Ignore
                }
            } else if (holder is HyperlinkAction.PhoneNumber) {
                // Spaces are stripped before building the tel: URI, so "12 34" becomes "tel:1234".
                // ACTION_DIAL only pre-fills the dialer and places no call.
                val i = Intent(Intent.ACTION_DIAL).apply {
                    data =
                        Uri.parse("tel:${holder.phoneNumber.removeSpaces()}")
                }

                ContextCompat.startActivity(context, i, null)
            }
        }
    }
}
