/*
 * Static facade over the sequence helpers. Each method passes its arguments unchanged to a
 * same-named static method on SequenceOperations, SequenceFactory or SequenceGenerator, and
 * returns that result. No method adds checks, defaults or state, so behavior on null, empty or
 * failing input is decided entirely by the target method. The class extends SequenceOperations,
 * yet every call names its target class explicitly. Changing a target here changes behavior for
 * every caller of the facade.
 */
package app.sequence;

import java.util.Iterator;
import java.util.List;

import app.common.ActionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SequencesKt extends SequenceOperations {

  public static Sequence plus(Sequence sequence, Object element) {
    return SequenceOperations.plus(sequence, element);
  }

  public static Sequence filter(Sequence sequence, Function1 function1) {
    return SequenceOperations.filter(sequence, function1);
  }

  public static List toList(Sequence sequence) {
    return SequenceOperations.toList(sequence);
  }

  public static List toMutableList(Sequence sequence) {
    return SequenceOperations.toMutableList(sequence);
  }

  /**
   * Sequence-building methods go to SequenceFactory, while the transforming and collecting methods
   * go to SequenceOperations.
   */
  public static Sequence asSequence(final Iterator it) {
    return SequenceFactory.asSequence(it);
  }

  public static Sequence emptySequence() {
    return SequenceFactory.emptySequence();
  }

  public static Sequence sequenceOfFunction(ActionCallback actionCallback) {
    return SequenceFactory.sequenceOfFunction(actionCallback);
  }

  public static Sequence generateSequenceFromFunction(final ActionCallback actionCallback, final Function1 block) {
    return SequenceFactory.generateSequenceFromFunction(actionCallback, block);
  }

  public static Sequence generateSequenceSeeded(final Object obj, final Function1 block) {
    return SequenceFactory.generateSequenceSeeded(obj, block);
  }

  /**
   * This is the only method forwarded to SequenceGenerator rather than SequenceFactory or
   * SequenceOperations.
   */
  public static Sequence generateSequenceLazy(final Function2 block) {
    return SequenceGenerator.generateSequenceLazy(block);
  }

  public static Iterable asIterable(Sequence sequence) {
    return SequenceOperations.asIterable(sequence);
  }

  public static int count(Sequence sequence) {
    return SequenceOperations.count(sequence);
  }

  public static Sequence drop(Sequence sequence, int n) {
    return SequenceOperations.drop(sequence, n);
  }

  public static Sequence filterNot(Sequence sequence, Function1 function1) {
    return SequenceOperations.filterNot(sequence, function1);
  }

  public static Sequence map(Sequence sequence, Function1 function1) {
    return SequenceOperations.map(sequence, function1);
  }

  public static Sequence filterNotNull(Sequence sequence) {
    return SequenceOperations.filterNotNull(sequence);
  }

  public static Object first(Sequence sequence) {
    return SequenceOperations.first(sequence);
  }

  public static Sequence mapNotNull(Sequence sequence, Function1 function1) {
    return SequenceOperations.mapNotNull(sequence, function1);
  }

  /**
   * All nine arguments, including mask and obj, are passed on in the same order, so their meaning
   * is set entirely by SequenceOperations.joinToString.
   */
  public static String joinToString(Sequence sequence, CharSequence charSequence, CharSequence charSequence2,
    CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function1, int mask, Object obj) {
    return SequenceOperations.joinToString(sequence, charSequence, charSequence2, charSequence3, i, charSequence4, function1, mask, obj);
  }

  public static Object last(Sequence sequence) {
    return SequenceOperations.last(sequence);
  }

  public static Sequence takeWhile(Sequence sequence, Function1 function1) {
    return SequenceOperations.takeWhile(sequence, function1);
  }

  public static Sequence dropWhile(Sequence sequence, Function1 function1) {
    return SequenceOperations.dropWhile(sequence, function1);
  }

  public static Sequence plusAll(Sequence sequence, Iterable iterable) {
    return SequenceOperations.plusAll(sequence, iterable);
  }
}
