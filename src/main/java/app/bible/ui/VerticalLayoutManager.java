package app.bible.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Linear layout manager that answers the scroll capability checks with fixed values. */
public final class VerticalLayoutManager extends LinearLayoutManager {
    /**
     * Both overrides return constants, so neither answer depends on orientation, layout state or
     * item count.
     */
    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final boolean e() {
        return false;
    }

    public VerticalLayoutManager(int mode) {
        super(mode);
    }
}
