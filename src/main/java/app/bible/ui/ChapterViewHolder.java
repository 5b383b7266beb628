package app.bible.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitra.amharicbible.R;

public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;
    public TextView verseView;
    public TextView noteView;
    public TextView timeView;
    public ImageView iconView;
    public ItemClickListener chapterHandler;

    public ChapterViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // Only clicks on the row view are forwarded; chapterHandler must be set before then or
        // the call throws NullPointerException.
        if (view.getId() == R.id.linearScreen) {
            this.chapterHandler.onItemClick(getAdapterPosition());
        }
    }
}
