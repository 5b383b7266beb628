// Stand-in for androidx.core ViewCompat.performReceiveContent, which takes a View and a ContentInfoCompat
// that the stand-in view and builders here are not: the content comes back unconsumed.
package viewcompat;

public class ViewSupport {
    public static Object receiveContent(Object view, Object content) { return content; }
}
