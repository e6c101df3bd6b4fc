// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview, AAR-only): a ViewGroup that creates and
// binds one view holder per adapter item, lays them out in a line or grid as its LayoutManager says, applies item
// decorations' offsets, and rebuilds its items on every notify call. It does not recycle or scroll by itself.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        holders.clear();
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return NO_POSITION;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        // Like the recycled-view pool: holders of a type are bound again before new ones are created.
        Map<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<>();
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
            pool.computeIfAbsent(holder.itemViewType, t -> new ArrayDeque<>()).add(holder);
        }
        holders.clear();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ArrayDeque<ViewHolder> free = pool.get(type);
            ViewHolder holder = free != null && !free.isEmpty() ? free.poll() : adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = i;
            adapter.onBindViewHolder(holder, i, Collections.emptyList());
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        // Items lay out as one column whenever there is no LinearLayoutManager, even with no
        // LayoutManager set at all, whereas RecyclerView skips layout while it has none.
        return !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    private Rect offsets(View child) {
        Rect out = new Rect(), one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this, state);
            out.left += one.left; out.top += one.top; out.right += one.right; out.bottom += one.bottom;
        }
        return out;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = spans();
        boolean vertical = vertical();
        int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int cell = vertical ? (width - padW) / spans : (height - padH) / spans;
        int used = 0, line = 0, across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            LayoutParams lp = child.getLayoutParams();
            int oW = o.left + o.right, oH = o.top + o.bottom;
            if (vertical) {
                int cw = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, cell - oW), MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(cw, 0, lp.width), getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
                line = Math.max(line, child.getMeasuredHeight() + oH);
                across += child.getMeasuredWidth() + oW;
            } else {
                int ch = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, cell - oH), MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width), getChildMeasureSpec(ch, 0, lp.height));
                line = Math.max(line, child.getMeasuredWidth() + oW);
                across += child.getMeasuredHeight() + oH;
            }
            if ((i + 1) % spans == 0 || i == getChildCount() - 1) {
                used += line;
                line = 0;
            }
        }
        if (vertical) setMeasuredDimension(resolveSize(Math.max(across, 0) + padW, widthSpec), resolveSize(used + padH, heightSpec));
        else setMeasuredDimension(resolveSize(used + padW, widthSpec), resolveSize(across + padH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        boolean vertical = vertical();
        int cell = vertical ? (getWidth() - getPaddingLeft() - getPaddingRight()) / spans : (getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
        int main = vertical ? getPaddingTop() : getPaddingLeft(), line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            int span = i % spans;
            int x = vertical ? getPaddingLeft() + span * cell + o.left : main + o.left;
            int y = vertical ? main + o.top : getPaddingTop() + span * cell + o.top;
            // Children are placed without their margins, while the library's layout managers add
            // each child's margins around it.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, vertical ? child.getMeasuredHeight() + o.top + o.bottom : child.getMeasuredWidth() + o.left + o.right);
            if (span == spans - 1 || i == getChildCount() - 1) {
                main += line;
                line = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) decoration.onDraw(c, this, state);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // This works with no LayoutManager set, while RecyclerView throws IllegalStateException
        // here without one and otherwise takes the default from its LayoutManager.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            // Views are rebuilt at once inside this call, while RecyclerView only marks its data
            // changed and rebinds in its next layout pass.
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }

        public final void notifyItemRemoved(int position) {
            // Every item is rebound with no animation, while RecyclerView removes just that item,
            // animating it by default, and shifts later holders' positions without binding them
            // again.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {    }
}
