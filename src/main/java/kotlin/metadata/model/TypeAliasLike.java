/*
 * Type reference with a name, abbreviated name, type arguments, classifier and raw flag.
 */
package kotlin.metadata.model;

import java.util.List;

public interface TypeAliasLike extends TypeRef {

    String getName();

    String getAbbreviatedName();

    List getTypeArguments();

    ClassifierLike getClassifier();

    boolean isRaw();
}
