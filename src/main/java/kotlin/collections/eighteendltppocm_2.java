/*
 * Declares no members; its metadata lists two parts, and it inherits everything from
 * eighteeneammmu_2.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eighteenxdgfbw", "kotlin/collections/eighteeneammmu"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class eighteendltppocm_2 extends eighteeneammmu_2 {
}
