/*
 * Base contract for class-like elements: annotations, function lookup by QualifiedName and a data
 * flag.
 */
package kotlin.metadata.model;

import java.util.Collection;

import names.QualifiedName;

public interface ClassDescriptorLike extends ModelElement {


    Collection getAnnotations();


    FunctionDescriptorLike findFunction(QualifiedName name);

    boolean isData();

}
