/*
 * Classifier element that adds a SimpleName, an upper bound TypeRef and an inline flag.
 */
package kotlin.metadata.model;

import names.SimpleName;

public interface ClassifierSymbol extends ClassDescriptorLike {
    SimpleName getName();


    TypeRef getUpperBound();


    boolean isInline();
}
