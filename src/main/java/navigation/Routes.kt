package navigation

/** The paths of the app's links, by the screen they lead to. */
object Routes {
    /** The home's sections: SECTION is its promotions. */
    enum class Home(private val path: String) {
        SECTION("promo");

        fun path(): String = path
    }
}
