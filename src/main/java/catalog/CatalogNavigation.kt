package catalog

import app.presentation.tailored.openTailoredForYou
import pt.bravitra.app.presentation.main.MainActivity

/** The home's product opportunities in full: the products recommended to the user. */
fun openCatalog(activity: MainActivity) = activity.openTailoredForYou()
