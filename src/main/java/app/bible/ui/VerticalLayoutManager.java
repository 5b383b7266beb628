package app.bible.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Linear layout manager that answers the scroll capability checks with fixed values. */
public final class VerticalLayoutManager extends LinearLayoutManager {
    /**
     * Both overrides return constants, so neither answer depends on orientation, layout state or
     * item count.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public VerticalLayoutManager(Context context, int mode) {
        super(context, mode, false);
    }
}
