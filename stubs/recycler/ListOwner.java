// Stands in for RecyclerView.Adapter under a shrunk name (recycler.ListOwner): adds the shrunk
// helpers its subclasses call, each handing on to the real member.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import u0.F_2;
import u0.d0_2;

public abstract class ListOwner<VH extends d0_2> extends RecyclerView.Adapter<VH> {

    /** The adapter's observable (shrunk name a). */
    public final F_2.Observable a = new F_2.Observable(this);
    /** The same observable under its other shrunk name. */
    public final F_2.Observable observable = a;

    /** notifyDataSetChanged(). */
    public final void d() { notifyDataSetChanged(); }

    /** notifyDataSetChanged(). */
    public final void notifyChanged() { notifyDataSetChanged(); }

    /** Called from onViewDetachedFromWindow. */
    public void onViewReleased(VH holder) { }

    @Override
    public void onViewDetachedFromWindow(VH holder) { onViewReleased(holder); }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        holder.f = holder.getItemViewType();
        holder.viewType = holder.f;
        onBindViewHolder(holder, position);
    }
}
