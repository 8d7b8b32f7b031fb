/*
 * Abstract subclass of SequenceFactory that declares no members of its own.
 */
package app.sequence;

abstract class  GeneratorImplBase extends SequenceFactory {
}
