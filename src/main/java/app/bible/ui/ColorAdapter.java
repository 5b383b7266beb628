/*
 * Shows one color swatch for each entry of colorCodes. Each entry is an integer string that picks
 * a highlight color. Clicking a swatch passes that code to a ChapterClickListener in mode 0, which
 * applies it to the verses at selectedIndices using the book, chapter and version fields. No field
 * is assigned inside the class, so the caller must fill all of them before the list binds.
 */
package app.bible.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bible.BibleRepository;

import dialog.DismissListener;
import com.dalvitra.amharicbible.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public ImageView closeButton;

  public String bookName;
  public int chapter;
  public String version;
  public String bookId;
  /**
   * Sent as text with each saved highlight.
   */
  public int chapterCount;

  public ArrayList colorCodes;
  public BibleDatabaseHelper store;

  public List topics;
  public Context context;
  /**
   * Integer positions into topics, whose elements are NoteItem; the swatch click handler reads
   * them.
   */
  public ArrayList selectedIndices;
  /**
   * Its clearSelection is called after a color has been applied.
   */
  public NoteAdapter listener;
  public BibleRepository repository;

  @Override
  public final int getItemCount()
  {
    return colorCodes.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_swatch_item, parent, false);

    ColorViewHolder colorViewHolder = new ColorViewHolder(view);

    colorViewHolder.swatch = view.findViewById(R.id.color_swatch);

    return colorViewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    ColorViewHolder colorHolder = (ColorViewHolder) holder;

    // Throws NumberFormatException if an entry is not a number.
    int colorForStyle = Integer.parseInt((String) colorCodes.get(position));

    // mutate gives this swatch its own drawable state, so tinting it does not recolor other
    // drawables loaded from the same resource.
    Drawable swatchBackground = context.getResources().getDrawable(R.drawable.color_swatch_bg).mutate();

    switch (colorForStyle)
    {
      case 1:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_1));
        break;

      case 2:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_2));
        break;

      case 3:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_3));
        break;

      case 4:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_4));
        break;

      case 5:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_5));
        break;

      case 6:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_6));
        break;

      case 7:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_7));
        break;

      case 8:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_8));
        break;

      case 9:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_9));
        break;

      case 10:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_10));
        break;

      case 11:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_11));
        break;

      case 12:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_12));
        break;

      case 13:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_13));
        break;

      // Codes outside 1 to 13, including 0 and negatives, fall back to the first highlight color.
      default:
        swatchBackground.setTint(context.getResources().getColor(R.color.verse_highlight_1));
        break;

    }

    colorHolder.swatch.setBackground(swatchBackground);

    colorHolder.swatch.setOnClickListener(new ChapterClickListener(colorForStyle, 0, this));

    // The one close button gets a new DismissListener on every bind; the last one set handles the
    // click.
    closeButton.setOnClickListener(new DismissListener(this, 4));

  }

  /**
   * These three hooks only cast the holder and do nothing else.
   */
  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
  {
    ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder)
  {
    ColorViewHolder colorViewHolder = (ColorViewHolder) holder;


  }






}
