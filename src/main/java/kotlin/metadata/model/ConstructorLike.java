/*
 * Contract for constructor-like elements: value parameters, owning class id, and member filtering
 * by a predicate.
 */
package kotlin.metadata.model;

import java.util.Collection;

import functions.UnaryFunction;

import names.QualifiedName;

public interface ConstructorLike extends ClassDescriptorLike, ModelElement {

    Collection getValueParameters();

    QualifiedName getClassId();

    Collection filterMembers(UnaryFunction condition);
}
