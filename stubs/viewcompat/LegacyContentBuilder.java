// Stand-in for androidx.core ContentInfoCompat.BuilderCompatImpl (core >= 1.7).
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    /**
     * Drops uri and extras; BuilderCompatImpl stores them.
     */
    @Override
    public void setLinkUri(Uri uri) {}

    @Override
    public void setExtras(Bundle extras) {}

    @Override
    public Object build() { return this; }
}
