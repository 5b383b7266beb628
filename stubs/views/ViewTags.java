// Stands in for the static holder the shrunk code null-checks (ViewTags.tags.getClass()) before
// calling ViewCompat; it has no other use.
package views;

public final class ViewTags {
    public static final ViewTags tags = new ViewTags();
}
