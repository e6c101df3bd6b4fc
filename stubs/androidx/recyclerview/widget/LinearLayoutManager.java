// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX recyclerview, AAR-only): tells the stand-in
// RecyclerView to lay its items out in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items never lay out reversed as LinearLayoutManager can.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
