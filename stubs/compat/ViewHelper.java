// Stands in for androidx.core.view.ViewCompat under the name compat.ViewHelper
// (setOnApplyWindowInsetsListener is the served static method).
package compat;

import androidx.core.view.ViewCompat;

public final class ViewHelper extends ViewCompat {
}
