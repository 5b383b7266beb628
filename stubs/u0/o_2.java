// Stands in for androidx.recyclerview.widget.DiffUtil.Callback under its shrunk name (u0.o_2): the
// real callbacks hand on to the shrunk ones that subclasses override.
package u0;

import androidx.recyclerview.widget.DiffUtil;

public abstract class o_2 extends DiffUtil.Callback {

    /** areItemsTheSame(int, int). */
    public abstract boolean a(int oldPosition, int newPosition);

    /** areContentsTheSame(int, int). */
    public abstract boolean b(int oldPosition, int newPosition);

    /** getNewListSize(). */
    public abstract int g();

    /** getOldListSize(). */
    public abstract int h();

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) { return a(oldPosition, newPosition); }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) { return b(oldPosition, newPosition); }

    @Override
    public int getNewListSize() { return g(); }

    @Override
    public int getOldListSize() { return h(); }
}
