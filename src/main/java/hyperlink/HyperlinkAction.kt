/*
 * Closed set of hyperlink actions: a web URL, a titled terms link, or a phone number.
 */
package hyperlink

sealed class HyperlinkAction {

    data class URL(val link: String) : HyperlinkAction()

    data class Terms(val title: String, val link: String) : HyperlinkAction()

    data class PhoneNumber(val phoneNumber: String) : HyperlinkAction()

}
