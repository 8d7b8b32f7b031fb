package consent

/** A bottom sheet that asks the user to opt in to one kind of communication (see NotificationsActivity). */
sealed interface OptDialog

object EmailOptDialog : OptDialog

object SmsOptDialog : OptDialog

object PhoneOptDialog : OptDialog

object PushOptDialog : OptDialog

object MailingOptDialog : OptDialog

object ProfileOptDialog : OptDialog

object AppOptDialog : OptDialog

object PartnerOptDialog : OptDialog
