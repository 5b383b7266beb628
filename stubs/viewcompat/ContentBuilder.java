// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (private, core >= 1.7), the interface of the
// builders ContentInfoCompat.Builder picks by API level.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);
    void setExtras(Bundle extras);
    Object build();
}
