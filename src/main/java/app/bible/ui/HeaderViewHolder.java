/*
 * Holds a list row carrying a native ad template. The TemplateView is looked up once at
 * construction, so binding code can use adTemplate directly.
 */
package app.bible.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalvitra.amharicbible.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView adTemplate;

    public HeaderViewHolder(View view) {
        super(view);
        this.adTemplate = (TemplateView) view.findViewById(R.id.my_template);
    }
}
