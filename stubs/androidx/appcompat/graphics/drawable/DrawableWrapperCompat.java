// Stand-in for androidx.appcompat.graphics.drawable.DrawableWrapperCompat (appcompat 1.6, which aapt v1 cannot link):
// the served fastscroll library extends it; appcompat 1.3.1's DrawableWrapper does the same work.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableWrapperCompat extends DrawableWrapper {
    public DrawableWrapperCompat(Drawable drawable) {
        super(drawable);
    }
}
