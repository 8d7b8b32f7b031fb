/*
 * Element that reports its AccessLevel and whether it is final, open or abstract.
 */
package kotlin.metadata.model;

import access.AccessLevel;

public interface VisibilityHolder extends ModelElement {

    AccessLevel getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();
}
