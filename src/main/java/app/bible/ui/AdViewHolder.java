/*
 * Holds the one view a native-ad row needs, looked up once when the holder is created so binding
 * code can reuse it without searching again.
 */
package app.bible.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalvitra.amharicbible.R;

/**
 * Native-ad row of the topic, search-result and names lists. Its layout holds one TemplateView
 * (my_template) that the ad listeners fill or hide.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView adTemplate;

    public AdViewHolder(View view) {
        super(view);
        this.adTemplate = (TemplateView) view.findViewById(R.id.my_template);
    }
}
