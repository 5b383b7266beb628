/*
 * Backs a grid with one cell per ChapterEntry. Recycled cells are reused, and each bound cell gets
 * a fresh click listener that carries its position and this adapter.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.SelectChapter;

import java.util.ArrayList;

/**
 * One grid cell per chapter of the book shown in SelectChapter. A tap on a cell opens that
 * chapter through ChapterClickListener, which reads the fields below.
 */
public final class ChapterAdapter extends BaseAdapter {
    public final SelectChapter activity;
    public final ArrayList<ChapterEntry> chapters;
    public final String chapterCount;
    public final String bookNumber;

    public ChapterAdapter(SelectChapter activity, ArrayList<ChapterEntry> chapters, String chapterCount, String bookNumber) {
        this.activity = activity;
        this.chapters = chapters;
        this.chapterCount = chapterCount;
        this.bookNumber = bookNumber;
    }

    @Override
    public final int getCount() {
        return chapters.size();
    }

    @Override
    public final Object getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, because rows have no stable id of their own.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Inflating with attachToRoot false lets the parent
        // supply layout parameters while the grid adds the view itself.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.chapter_grid_item, parent, false);
        }
        TextView numberView = (TextView) view.findViewById(R.id.chapter_number);
        // Both the number and the listener are reset on every call, because a recycled cell still
        // holds the previous position's text and listener.
        numberView.setText(chapters.get(position).chapterNumber);
        // Mode 1 is the chapter-grid branch of ChapterClickListener.
        view.setOnClickListener(new ChapterClickListener(position, 1, this));
        return view;
    }
}
