// Stands in for RecyclerView.ViewHolder under a shrunk name (list.RowHolder); see u0.d0_2. The shrunk
// holder names form one chain so that every holder an adapter casts to is its holder type.
package list;

import android.view.View;



public abstract class RowHolder extends recycler.ItemHolder {

    public RowHolder(View itemView) {
        super(itemView);
    }
}
