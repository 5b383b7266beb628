// Stand-in for androidx.core ContentInfoCompat.Builder (core >= 1.7).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);
    void setExtras(Bundle extras);
    Object build();
}
