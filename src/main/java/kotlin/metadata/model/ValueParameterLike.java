/*
 * Parameter member that reports its TypeRef and whether it declares a default value.
 */
package kotlin.metadata.model;

public interface ValueParameterLike extends MemberHolder {

    boolean hasDefaultValue();

    TypeRef getType();


}
