/*
 * Describes a function through its suspend and external flags, containing class, value parameters
 * and ElementId name.
 */
package kotlin.metadata.model;

import java.util.Collection;

import names.ElementId;

public interface FunctionDescriptorLike extends ModelElement {
    boolean isSuspend();


    ClassDescriptor getContainingClass();

    Collection getValueParameters();

    boolean isExternal();

    ElementId getFqName();
}
