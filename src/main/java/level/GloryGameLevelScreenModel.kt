package level

/** The level map's screen model: the level game's view model, which holds its status and view state. */
typealias GloryGameLevelScreenModel = melraNor.GarriLiaViewModel
