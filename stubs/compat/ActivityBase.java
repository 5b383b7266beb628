// Stands in for androidx.appcompat.app.AppCompatActivity under a shrunk name (compat.ActivityBase);
// the shrunk members come from g.ActivityBase.
package compat;

public class ActivityBase extends g.ActivityBase {
}
