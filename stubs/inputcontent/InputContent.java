// Stand-in for InputContentInfoCompat.InputContentInfoCompatImpl (package-private in core): getInfo is its
// getInputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContent {
    public void requestPermission() {}
    public Object getInfo() { return null; }
    public ClipDescription getDescription() { return new ClipDescription("", new String[0]); }
    /**
     * Always Uri.EMPTY here; the real impl returns the content's URI.
     */
    public Uri getContentUri() { return Uri.EMPTY; }
    public Uri getLinkUri() { return null; }
}
