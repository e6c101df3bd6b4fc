/*
 * Empty facade over four metadata parts; it inherits every member from FilesKt__UtilsKt, the last
 * part listed.
 */
package kotlin.io;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/io/eighteenyclvlgdg", "kotlin/io/FilesKt__FileReadWriteKt", "kotlin/io/eighteensxdfu",
        "kotlin/io/FilesKt__UtilsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eighteenwsifyqbo_2 extends FilesKt__UtilsKt {
}
