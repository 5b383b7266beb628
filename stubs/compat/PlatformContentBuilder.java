// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (core >= 1.7): the same
// builder as viewcompat.LegacyContentBuilder.
package compat;

import android.content.ClipData;

import viewcompat.LegacyContentBuilder;

public class PlatformContentBuilder extends LegacyContentBuilder {
    /**
     * Ignores clip and source, unlike the core builder, which keeps them.
     */
    public PlatformContentBuilder(ClipData clip, int source) {}
}
