// Stands in for RecyclerView.Adapter under its shrunk name (u0.F_2): each shrunk member hands on to
// the real one, and the real callbacks call the shrunk overrides.
package u0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class F_2 extends RecyclerView.Adapter<d0_2> {

    /** The adapter's observable under its shrunk name: f(p, n) is notifyItemRangeRemoved(p, n). */
    public final Observable a = new Observable(this);

    /** getItemCount(). */
    public abstract int a();

    /** getItemViewType(int). */
    public int c(int position) { return 0; }

    /** onBindViewHolder(VH, int). */
    public abstract void e(d0_2 holder, int position);

    /** onCreateViewHolder(ViewGroup, int). */
    public abstract d0_2 f(ViewGroup parent, int viewType);

    /** onViewAttachedToWindow(VH). */
    public void g(d0_2 holder) { }

    /** onViewDetachedFromWindow(VH). */
    public void h(d0_2 holder) { }

    /** notifyDataSetChanged(). */
    public final void d() { notifyDataSetChanged(); }

    @Override
    public final int getItemCount() { return a(); }

    @Override
    public final int getItemViewType(int position) { return c(position); }

    @Override
    public final d0_2 onCreateViewHolder(ViewGroup parent, int viewType) { return f(parent, viewType); }

    @Override
    public final void onBindViewHolder(d0_2 holder, int position) {
        holder.f = holder.getItemViewType();
        holder.viewType = holder.f;
        e(holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(d0_2 holder) { g(holder); }

    @Override
    public final void onViewDetachedFromWindow(d0_2 holder) { h(holder); }

    /** The adapter's observable (shrunk name): hands removals on to the adapter. */
    public static final class Observable {
        private final RecyclerView.Adapter adapter;

        public Observable(RecyclerView.Adapter adapter) { this.adapter = adapter; }

        /** notifyItemRangeRemoved(position, count). */
        public void f(int position, int count) { adapter.notifyItemRangeRemoved(position, count); }

        /** notifyItemRangeRemoved(position, count). */
        public void notifyRemoved(int position, int count) { adapter.notifyItemRangeRemoved(position, count); }
    }
}
