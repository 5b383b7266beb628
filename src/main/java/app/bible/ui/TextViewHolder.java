package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import u0.d0_2;

/**
 * Both views stay null until assigned; the constructor only passes the view to d0_2.
 */
public final class TextViewHolder extends d0_2
{
	public TextView titleView;

	public TextView subtitleView;

	public TextViewHolder(View view) {
		super(view);
	}
	
}
