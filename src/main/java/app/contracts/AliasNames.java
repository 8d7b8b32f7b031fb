package app.contracts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Alternative names for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AliasNames {
    /**
     * The names are kept at runtime so they can be read reflectively.
     */
    String[] names();
}
