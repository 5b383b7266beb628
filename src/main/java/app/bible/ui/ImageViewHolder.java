/*
 * Holds an image view and a text view for a RecyclerView row; the constructor sets neither field,
 * so the adapter must assign them.
 */
package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public ImageView imageView;
   public TextView textView;

   public ImageViewHolder(View itemView) {
      super(itemView);
   }
}
