/*
 * Turns remote Flyer models into the flat state that the flyer card reads.
 */
package app.flyer

import pt.bravitra.app.data.remote.models.response.Flyer

data class FlyerState(
    val id: Int,
    val pdfUrl: String?,
    val title: String,
    val date: String,
    val imageUrl: String?,
) {

    companion object {
        fun fromFlyer(flyer: Flyer): FlyerState {
            // pdfUrl becomes null unless hasPdf is set, and the flyer's description is used as its
            // date text.
            return FlyerState(
                id = flyer.id,
                pdfUrl = if (flyer.hasPdf) flyer.pdfUrl else null,
                title = flyer.title,
                date = flyer.description,
                imageUrl = flyer.image
            )
        }

        fun mapFlyers(flyersList: List<Flyer>): List<FlyerState> =
            flyersList.map { fromFlyer(it) }
    }
}
