/*
 * Declares nothing; its metadata lists two parts, and its superclass is a_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eighteenyfqgydw", "kotlin/a"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eighteenxkmmiywrr_2 extends a_2 {
}
