/*
 * Facade over ten parts listed in its metadata, including CollectionsKt__CollectionsKt and ending
 * with CollectionsKt___CollectionsKt; it declares no members and inherits everything from that
 * last part.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eighteenkoetho", "kotlin/collections/CollectionsKt__CollectionsKt",
        "kotlin/collections/eighteennvckv", "kotlin/collections/eighteentqjzgen", "kotlin/collections/eighteenazmxiqx",
        "kotlin/collections/eighteenhtzomjs", "kotlin/collections/eighteenrleeo", "kotlin/collections/eighteenfftymm",
        "kotlin/collections/eighteenrfzqennl", "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class eighteenylyxlxnd_2 extends CollectionsKt___CollectionsKt {
}
