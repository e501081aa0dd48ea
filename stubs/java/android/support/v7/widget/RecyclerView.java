// Replacement for the support library's RecyclerView (android.support.v7.widget, not served by any
// registry here): only what the app calls. Every item is a real child view (a grid puts them in
// rows of spanCount); notifyDataSetChanged shows the adapter's items again. Content taller than the view
// scrolls with a vertical drag.
// (Only vertical lists: the app makes no other.)
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's RecyclerView is a ViewGroup that creates and binds views only for visible
 * positions and recycles them. This one is instead a LinearLayout holding a child for every
 * adapter position, rebuilt from scratch on each change.
 */
public class RecyclerView extends LinearLayout {

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        void onChanged() {
            showItems();
        }
    };
    private int mContentHeight;
    private float mLastY;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        showItems();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(mObserver);
        }
        scrollTo(0, 0);
        showItems();
    }

    /**
     * Empty body: the hint is ignored.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    // 每次数据变化：丢掉旧的条目，为每个位置建一个新的 ViewHolder 并绑定
    void showItems() {
        removeAllViews();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int span = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
        LinearLayout row = null;
        int count = mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(position));
            View item = holder.itemView;
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (span == 1) {
                addView(item);
            } else {
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(span);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                ViewGroup.LayoutParams lp = item.getLayoutParams();
                row.addView(item, new LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1f));
            }
            mAdapter.onBindViewHolder(holder, position);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 内容按不受限的高度量出，自身高度由父布局决定，多出的部分可滚动
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mContentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(mContentHeight, heightMeasureSpec));
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    private void scrollByChecked(int dy) {
        int target = Math.max(0, Math.min(maxScroll(), getScrollY() + dy));
        int moved = target - getScrollY();
        scrollTo(0, target);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            // Reports the requested dy even when nothing moved, while the library calls onScrolled
            // only with the distance actually scrolled.
            l.onScrolled(this, 0, dy == 0 ? 0 : (moved == 0 ? dy : moved));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - mLastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mDragging = true;
            mLastY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                scrollByChecked((int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        /**
         * Rebuilds all children at once on the caller's thread, whereas the library defers the
         * rebind to its next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }
    }

    abstract static class AdapterDataObserver {
        abstract void onChanged();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
