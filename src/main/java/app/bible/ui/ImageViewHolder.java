package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * The constructor leaves both fields null. The creator must set imageView and textView before
 * binding.
 */
public final class ImageViewHolder extends ItemHolder {
   public ImageView imageView;
   public TextView textView;

   public ImageViewHolder(View itemView) {
      super(itemView);
   }
}
