/*
 * Indexed view of a type's strings: a count, finding an index by string, and for each index its
 * string, optional flag, annotations and child StringTypeInfo, plus the type's identifier, kind
 * and own flags.
 */
package kotlin.metadata.types;

import java.util.List;

import collections.CollectionUtils;

public interface StringTypeInfo {


    String getIdentifier();

    boolean isLocal();

    boolean isInline();


    int getCount();

    int indexOf(String string);


    String getStringAt(int index);

    boolean isOptionalAt(int index);

    TypeInfoKind getKind();

    List getAnnotationsAt(int index);

    List getAnnotations();

    StringTypeInfo getChildAt(int index);

    /**
     * Default bodies an implementation can delegate to: not local, not inline, and an empty
     * annotation list from CollectionUtils.
     */
    abstract class StringTypeInfoDefaults {
        public static boolean defaultIsLocal(StringTypeInfo stringTypeInfo) {
            return false;
        }

        public static boolean defaultIsInline(StringTypeInfo stringTypeInfo) {
            return false;
        }

        public static List defaultAnnotations(StringTypeInfo stringTypeInfo) {
            return CollectionUtils.emptyList();
        }
    }

}
