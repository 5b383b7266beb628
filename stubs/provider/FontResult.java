// Stand-in for androidx.core FontsContractCompat.TypefaceResult.
package provider;

import android.graphics.Typeface;

public class FontResult {
    public int status;
    public Typeface typeface;
}
