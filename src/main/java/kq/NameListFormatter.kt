package kq

import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory

/** The cards found for the user as one line: their masked numbers, the last joined by "e". */
object NameListFormatter {
    fun format(cards: List<MelneRiaCardProvisory>): String {
        val names = cards.map { it.maskedCardNumber }
        return if (names.size < 2) names.joinToString() else names.dropLast(1).joinToString(", ") + " e " + names.last()
    }
}
