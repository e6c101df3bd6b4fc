// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX recyclerview, AAR-only): tells the stand-in
// RecyclerView to lay its items out spanCount to a row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // A span count below 1 is kept here, while GridLayoutManager throws.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
