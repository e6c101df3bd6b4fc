/*
 * Kotlin multifile facade (metadata kind 4) whose metadata names five part classes; it declares
 * nothing itself and inherits all members from eighteenldayc_2.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eighteentqmmykd", "kotlin/collections/eighteenxskzbrr",
        "kotlin/collections/eighteenyoxcoxo", "kotlin/collections/eighteenmeqbmnd", "kotlin/collections/eighteenldayc"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class eighteenbilcpf_2 extends eighteenldayc_2 {
}
