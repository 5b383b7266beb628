// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat (served, but final, with its impl
// private): impl is its private mImpl (an inputcontent.InputContent), which the caller reads directly.
package input;

public class InputContentInfoCompat {
    public Object impl;
}
