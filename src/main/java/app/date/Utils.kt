/*
 * Declares an empty abstract class that cannot be instantiated from outside.
 */
package app.date

public abstract class Utils private constructor() {
}
