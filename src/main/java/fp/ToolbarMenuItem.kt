package fp

/** The toolbar's menu of a PIN screen: its default items. */
enum class ToolbarMenuItem { Default }
