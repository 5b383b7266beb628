// Stands in for an unidentified RecyclerView fast-scroller library (Q0.h, RecyclerView form):
// A() attaches it, d is the thumb drawable, d() applies it as the list's scrollbar thumb.
// (Context, View) form: androidx.appcompat.widget.PopupMenu under the same shrunk name: b is its
// menu (l.k_2), d its popup helper (l.u_2), e the OnMenuItemClickListener.
package Q0;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

public class h {
    public final RecyclerView recyclerView;
    /** The thumb drawable. */
    public Object d;

    public h(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** PopupMenu form. */
    public PopupMenu popup;
    /** The popup's menu (l.k_2). */
    public Object b;
    /** setOnMenuItemClickListener. */
    public PopupMenu.OnMenuItemClickListener e;

    public h(Context context, View anchor) {
        this.recyclerView = null;
        this.popup = new PopupMenu(context, anchor);
        this.b = new l.k_2(popup.getMenu());
        this.d = new l.u_2(this, anchor);
    }

    /** Attaches the scroller to the list. */
    public final void A() { recyclerView.setVerticalScrollBarEnabled(true); }

    /** Applies the thumb drawable. */
    public final void d() { recyclerView.setVerticalScrollbarThumbDrawable((Drawable) d); }
}
