// Stands in for me.zhanghai.android.fastscroll.FastScrollerBuilder under a shrunk name
// (scrollbar.RecyclerFastScroller): the thumb is set as a field and applied when built.
package scrollbar;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

public final class RecyclerFastScroller extends FastScrollerBuilder {
    public Drawable thumbDrawable;

    public RecyclerFastScroller(ViewGroup view) { super(view); }

    @Override
    public FastScroller build() {
        if (thumbDrawable != null) setThumbDrawable(thumbDrawable);
        return super.build();
    }
}
