package elvelin

/**
 * Estado de um item do calendário de prémios.
 *
 * @property title Título.
 * @property description Descrição.
 * @property done Define a imagem mostrada.
 */
internal data class ElveLinState(
    val title: String,
    val description: String,
    val done: Boolean,
)
