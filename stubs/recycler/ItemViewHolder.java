// Stands in for RecyclerView.ViewHolder under a shrunk name (recycler.ItemViewHolder); see u0.d0_2.
// Under RecyclerHolder so that one holder (e.g. ResultViewHolder, AdViewHolder) can serve adapters typed on either name.
package recycler;

import android.view.View;

public abstract class ItemViewHolder extends RecyclerHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
