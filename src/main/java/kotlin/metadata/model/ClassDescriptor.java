/*
 * Describes one class: its QualifiedName id, the classes and members it relates to, and flags for
 * its declaration form, on top of the classifier, visibility and parameter contracts.
 */
package kotlin.metadata.model;

import java.util.Collection;

import names.QualifiedName;

public interface ClassDescriptor extends ClassifierLike, VisibilityHolder, Parameterizable {

    QualifiedName getClassId();



    Collection getTypeParameters();

    /**
     * The companion is described with this same interface.
     */
    ClassDescriptor getCompanion();

    Collection getSupertypes();

    Collection getFields();

    Collection getConstructors();

    Collection getNestedClassifiers();

    Collection getEnumEntries();

    Collection getSealedSubclasses();

    boolean isCompanionObject();

    boolean isFun();

    boolean isInner();

    boolean isValue();

    boolean isInterface();

    boolean isAnnotationClass();

    /**
     * Returns one of the two ClassKind values, SOURCE or BINARY.
     */
    ClassKind getKind();

}
