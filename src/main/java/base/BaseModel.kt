package base

/**
 * A model the app keeps and passes between its screens.
 */
interface BaseModel
