/*
 * Type reference for a type parameter that reports its declared VarianceKind.
 */
package kotlin.metadata.model;

import kinds.VarianceKind;

public interface TypeParameterLike extends TypeRef {

    VarianceKind getVariance();

}
