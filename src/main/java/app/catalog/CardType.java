/*
 * Enumerates the card types CC and CN, plus an Undefined value.
 */
package app.catalog;

public enum CardType {
	CC,
	CN,
	Undefined
}
