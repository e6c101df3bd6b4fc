/*
 * Final class with an empty body, without fields, constructors or methods.
 */
package kotlin.io.path;

public final class eighteeneammmu_2 {
}
