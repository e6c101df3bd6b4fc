/*
 * Declares nothing; it inherits all members from eighteenkgppnmp_2, the second part in its
 * metadata.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eighteenyuvmsva", "kotlin/eighteenkgppnmp"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eighteenulrxhngu_2 extends eighteenkgppnmp_2 {
}
