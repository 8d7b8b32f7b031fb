package notifications

import app.store.choose.startChooseStore
import pt.bravitra.app.presentation.main.MainActivity

/** The home top bar's store chip: the stores, to choose another one. */
fun openNotifications(activity: MainActivity) = activity.startChooseStore()
