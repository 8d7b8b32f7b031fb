/*
 * Type reference to a nested classifier; ClassifierUtils reads both its outer type and its inner
 * flag.
 */
package kotlin.metadata.model;

public interface NestedClassifier extends TypeRef {
    boolean isInner();

    TypeRef getOuterType();
}
