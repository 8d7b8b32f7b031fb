package pageitems

/** A part of a screen that its base sets up: the toolbar, and the loading view over the content. */
sealed interface PageItem

data object ToolbarPageItem : PageItem

data object LoadingPageItem : PageItem
