package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both views stay null until assigned; the constructor only passes the view to
 * RecyclerView.ViewHolder.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder
{
	public TextView titleView;

	public TextView subtitleView;

	public TextViewHolder(View view) {
		super(view);
	}
	
}
