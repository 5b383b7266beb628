// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (core >= 1.7).
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentBuilder;

public class PlatformContentBuilder implements ContentBuilder {
    public PlatformContentBuilder(ClipData clip, int source) {}

    @Override
    public void setLinkUri(Uri uri) {}

    @Override
    public void setExtras(Bundle extras) {}

    @Override
    public Object build() { return this; }
}
