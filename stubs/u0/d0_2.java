// Stands in for RecyclerView.ViewHolder under its shrunk name (u0.d0_2): the shrunk fields and
// members hand on to the real ones.
package u0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d0_2 extends RecyclerView.ViewHolder {

    /** itemView. */
    public final View a;
    /** getItemViewType(), copied in when the adapter binds this holder. */
    public int f;
    /** Same as f, under the name other holders use. */
    public int viewType;

    public d0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition(). */
    public final int b() { return getAdapterPosition(); }

    /** getAdapterPosition(). */
    public final int position() { return getAdapterPosition(); }

    /** getAdapterPosition(). */
    public final int getItemPosition() { return getAdapterPosition(); }
}
