/*
 * Declares nothing; its metadata lists three parts, and it inherits all members from m1_2.
 */
package kotlin.io.path;

@kotlin.Metadata(d1 = {"kotlin/io/path/b", "kotlin/io/path/PathsKt__PathRecursiveFunctionsKt",
        "kotlin/io/path/m1"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eighteentqmmykd_2 extends m1_2 {
}
