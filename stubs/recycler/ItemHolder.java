// Stands in for RecyclerView.ViewHolder under a shrunk name (recycler.ItemHolder); see u0.d0_2.
// Under ItemViewHolder (itself under RecyclerHolder) so that one holder can serve adapters typed on any of the names.
package recycler;

import android.view.View;

public abstract class ItemHolder extends ItemViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
