/*
 * Empty facade whose metadata names five parts; it inherits all members from eighteenlkjsdanc_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eighteenxdgfbw", "kotlin/eighteeneammmu", "kotlin/eighteenkrwcqa",
        "kotlin/eighteenpykfpa", "kotlin/eighteenlkjsdanc"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eighteendltppocm_2 extends eighteenlkjsdanc_2 {
}
