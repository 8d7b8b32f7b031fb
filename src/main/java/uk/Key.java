/*
 * Empty abstract class, usable only as a supertype or type.
 */
package uk;

public abstract class Key {
}
