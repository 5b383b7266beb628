// Stand-in for me.zhanghai.android.fastscroll FastScroller's touch internals (private in the served library).
package fastscroll;

import android.graphics.Rect;
import android.view.View;

public class FastScroller {
    public int handleHeight, thumbOffset, dragStartOffset, touchSlop;
    public View thumbView, scrollerView, container;
    public boolean enabled, dragging;
    public float downX, downY, lastY, dragStartY;

    public Rect getBounds() { return new Rect(); }
    /**
     * Always false here; the library checks the touch target.
     */
    public boolean isInside(View view, float x, float y) { return false; }
    public void setThumbOffset(int offset) { thumbOffset = offset; }
    public void setDragging(boolean dragging) { this.dragging = dragging; }
}
