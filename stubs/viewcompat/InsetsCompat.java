// Stand-in for androidx.core.view.WindowInsetsCompat (served) under a second used name.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class InsetsCompat extends ViewInsets {
    public InsetsCompat(WindowInsetsCompat compat) { super(compat); }
}
