// Stands in for RecyclerView.ViewHolder under a shrunk name (recycler.RecyclerHolder); see u0.d0_2.
package recycler;

import android.view.View;

import u0.d0_2;

public abstract class RecyclerHolder extends d0_2 {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
