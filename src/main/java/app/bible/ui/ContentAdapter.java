/*
 * Lists verse content in one of two fixed modes chosen by the constructor. Mode 0 shows String
 * items in image rows, and clicks on the row or the image go to MultiClickListener. Mode 1 shows
 * StringPair items as a reference and text in verse rows. The mode picks the layout in
 * onCreateViewHolder and the cast in onBindViewHolder, so the items must match it.
 */
package app.bible.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import source.ContextSource;
import com.dalvitra.amharicbible.R;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public final int mode;
  public ArrayList items;
  /**
   * Holds a ContextSource in mode 0. In mode 1 it must be a Context, because it is cast there to
   * load the font.
   */
  public Object context;

  /**
   * Leaves items and context null, so the caller must set both before the list asks for its count,
   * as TopicAdapter does.
   */
  public ContentAdapter()
  {
    this.mode = 1;
  }

  public ContentAdapter(ArrayList items, ContextSource context)
  {
    this.mode = 0;
    this.items = items;
    this.context = context;
  }

  @Override
  public final int getItemCount()
  {
    int itemSize = 0;

    // Both branches return items.size(). The default label is never reached, because mode is only
    // ever 0 or 1.
    switch (mode) {
      default:
      case 0:

        itemSize = items.size();
        break;

      case 1:


        itemSize = items.size();
        break;
    }

    return itemSize;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    switch (mode)
    {
      case 0:

        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        String verse = (String) items.get(position);
        imageHolder.textView.setText(verse);
        // The row click gets the verse text and the image click gets the holder itself, each with
        // its own MultiClickListener code.
        imageHolder.itemView.setOnClickListener(new MultiClickListener(this, verse, 3));
        imageHolder.imageView.setOnClickListener(new MultiClickListener(this, imageHolder, 4));
        break;






      case 1:

        VerseViewHolder verseHolder = (VerseViewHolder) holder;

        StringPair stringPair = (StringPair) items.get(position);

        // second is the reference and first is the verse text, which matches how buildShareText
        // reads the pair.
        verseHolder.reference.setText(stringPair.second);
        verseHolder.reference.setTypeface(Typeface.createFromAsset(((Context) context).getAssets(), "verdana.ttf"));

        verseHolder.text.setText(stringPair.first);
        verseHolder.text.setTypeface(Typeface.createFromAsset(((Context) context).getAssets(), "verdana.ttf"));

        break;






    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Never returned as null: mode is final and set only to 0 or 1, and both cases assign a
    // holder.
    RecyclerView.ViewHolder holder = null;

    switch (mode)
    {
      case 0:

        View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_image_row, parent, false);

        ImageViewHolder imageHolder = new ImageViewHolder(view0);

        imageHolder.imageView = view0.findViewById(R.id.content_image);

        imageHolder.textView = view0.findViewById(R.id.content_text);

        holder = imageHolder;

        break;


      case 1:

        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_verse_row, parent, false);

        VerseViewHolder verseHolder = new VerseViewHolder(view1);

        verseHolder.text = view1.findViewById(R.id.privateVerse1);

        verseHolder.reference = view1.findViewById(R.id.verse_number);

        holder = verseHolder;

        break;



    }

    return holder;
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    switch (mode)
    {
      case 0:

        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        break;



      case 1:

        VerseViewHolder verseHolder = (VerseViewHolder) holder;

        break;


    }
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
  {
    switch (mode)
    {
      case 0:

        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        break;



      case 1:

        VerseViewHolder verseHolder = (VerseViewHolder) holder;

        break;


    }
  }




}
