// Stands in for an unidentified RecyclerView fast-scroller library (Q0.h):
// A() attaches it, d is the thumb drawable, d() applies it as the list's scrollbar thumb.
package Q0;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public class h {
    public final RecyclerView recyclerView;
    /** The thumb drawable. */
    public Object d;

    public h(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Attaches the scroller to the list. */
    public final void A() { recyclerView.setVerticalScrollBarEnabled(true); }

    /** Applies the thumb drawable. */
    public final void d() { recyclerView.setVerticalScrollbarThumbDrawable((Drawable) d); }
}
