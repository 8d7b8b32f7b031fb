package app.contracts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Annotation holding a discriminator name for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME) 
public @interface TypeDiscriminator {
    /*
     * Name of the discriminator.
     */
    String discriminator();
}
