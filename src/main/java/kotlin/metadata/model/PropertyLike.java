/*
 * Property member that reports var and const flags and its declared TypeRef.
 */
package kotlin.metadata.model;

public interface PropertyLike extends MemberHolder {

    boolean isVar();

    boolean isConst();

    TypeRef getType();


}
