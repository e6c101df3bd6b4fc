/*
 * Member-free facade whose metadata lists four parts ending in ArraysKt___ArraysKt, which is also
 * the superclass it inherits every member from.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eighteensxdfu", "kotlin/collections/eighteenearjs",
        "kotlin/collections/eighteeneoynevscf", "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 9,
        0}, xi = 49)
public final class eighteenyclvlgdg_2 extends ArraysKt___ArraysKt {
}
