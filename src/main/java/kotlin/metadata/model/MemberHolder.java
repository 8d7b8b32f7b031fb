/*
 * Member that reports the ClassDescriptor containing it, together with its visibility.
 */
package kotlin.metadata.model;

public interface MemberHolder extends ClassDescriptorLike, VisibilityHolder, MemberLike {

    ClassDescriptor getContainingClass();

}
