// Stands in for androidx.core.content.ContextCompat under the name content.ContextColors
// (getColor(Context, int) is the served static method).
package content;

import androidx.core.content.ContextCompat;

public final class ContextColors extends ContextCompat {
}
