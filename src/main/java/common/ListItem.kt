package common

/**
 * An item that list screens show as one row.
 */
interface ListItem
