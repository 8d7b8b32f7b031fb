/*
 * Holds one check on a TypeRef: whether it is a nested, non-inner classifier that has an outer
 * type.
 */
package kotlin.metadata.model;

public abstract class ClassifierUtils {
    public static final boolean isNestedClassWithOuter(TypeRef type) {

        NestedClassifier nested = null;
        if (type instanceof NestedClassifier) {
            nested = (NestedClassifier) type;
        } else {
            nested = null;
        }

        // A null type or one that is not a NestedClassifier yields false, and so does an inner
        // class or one with no outer type.
        if (nested != null && ( nested.getOuterType() != null && !nested.isInner())) {
            return true;
        }

        return false;
    }
}
