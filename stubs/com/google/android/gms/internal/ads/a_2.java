// Stand-in for the R8-outlined static helpers merged into a Google Mobile Ads class
// (com.google.android.gms.internal.ads); the ads SDK is not served.
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class a_2 {

    /** LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach). */
    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** a + b + c. */
    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    /** builder.append(a).append(b).toString(). */
    public static String j(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder l(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
