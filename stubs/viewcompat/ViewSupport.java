// Stand-in for androidx.core ViewCompat.performReceiveContent (core >= 1.7).
package viewcompat;

public class ViewSupport {
    public static Object receiveContent(Object view, Object content) { return content; }
}
