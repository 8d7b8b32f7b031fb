/*
 * Abstract subclass of SequenceGenerator that declares no members of its own.
 */
package app.sequence;

abstract class GeneratorBase extends SequenceGenerator {
}
