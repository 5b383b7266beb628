/*
 * Shows search hits in a RecyclerView, reserving every tenth position (0, 10, 20 and so on) for an
 * ad row. Other rows show a "book chapter:verse" header and the verse text, with the first
 * case-insensitive match of the query colored. Each of those rows also has two icons whose
 * NoteActionListener receives that row's header and result. buildShareText joins a reference, a
 * version tag, the verse and promotional text into one message.
 */
package app.bible.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.dalvitra.amharicbible.R;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final String query;
   /**
    * Expected to hold SearchResult objects; entries at non-ad positions are cast to that type.
    */
   public final List results;

   public SearchResultAdapter(Context context, List list, String str) {
      this.context = context;
      this.query = str;
      this.results = list;
   }

   @Override
   public final int getItemCount() {
      return this.results.size();
   }

   @Override
   public final int getItemViewType(int i) {
      // For example, positions 0 and 20 give type 0 (ad), and 13 gives 3; types 1 to 9 all use the
      // same result layout.
      return i % 10;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int type = holder.getItemViewType();
      // Ad holders are not NoteViewHolder, so returning here avoids a failed cast below.
      if (type == 0) {
         return;
      }

      NoteViewHolder noteHolder = (NoteViewHolder) holder;
      TextView titleView = noteHolder.titleView;
      TextView noteView = noteHolder.noteView;

      SearchResult result = (SearchResult) this.results.get(position);
      String book = result.bookName;
      String text = result.text;

      String header = book + " " + result.chapter + ":" + result.verse;
      titleView.setText(header);

      Context ctx = this.context;
      titleView.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "verdana.ttf"));
      noteView.setLineSpacing(0, 1.4f);

      // Matching lowercases both sides. For example, query "BEGIN" in "In the beginning" gives
      // start 7 and end 12, which colors "begin".
      if (text.toLowerCase().contains(this.query.toLowerCase())) {

         String lower = text.toLowerCase();
         String queryLower = this.query.toLowerCase();

         int start = lower.indexOf(queryLower);
         int end = start + this.query.length();

         if (start != -1) {
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan color = new ForegroundColorSpan(ctx.getResources().getColor(R.color.search_match));
            ss.setSpan(color, start, end, 33);
            noteView.setText(ss);
         } else {
            noteView.setText(text);
         }
      }

      ImageView shareButton = noteHolder.shareButton;
      ImageView dateButton = noteHolder.dateView;

      // Listeners are created on every bind, so a recycled holder carries this row's header and
      // result rather than an earlier row's; the two listeners differ only in the final argument.
      shareButton.setOnClickListener(new NoteActionListener(this, header, result, 0));

      dateButton.setOnClickListener(new NoteActionListener(this, header, result, 1));
   }

   /*
    * Creates view holders based on view type.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      if (viewType == 0) {

         View adView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.ad_row, parent, false);

         return new AdViewHolder(adView);
      }

      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.search_result_row, parent, false);

      ItemClickListener listener = new ItemClickListener(this, 2);
      NoteViewHolder holder = new NoteViewHolder(view);

      holder.titleView = view.findViewById(R.id.result_title);
      holder.noteView = view.findViewById(R.id.privateVerse1);

      ConstraintLayout layout = view.findViewById(R.id.cardMoodwiseActionShare);

      holder.shareButton = view.findViewById(R.id.icon_copy);
      holder.dateView = view.findViewById(R.id.icon_share);
      // Taps on the card layout go to the holder, which keeps this ItemClickListener in host.
      holder.host = listener;

      layout.setOnClickListener(holder);

      return holder;
   }

   /**
    * Builds the text shared with users.
    */
   public final String buildShareText(String reference, String content) {

      Context ctx = this.context;

      String appUrl = " Get the latest Daily Offline Amharic & English "
            + "Bible designed for easy Bible reading and Bible studies. \n\n"
            + "https://play.google.com/store/apps/details?id="
            + ctx.getPackageName();

      SharedPreferences prefs = ctx.getSharedPreferences("bookVersion", 0);

      // The version comes from the bookVersion preferences, defaults to "kjv", and is upper-cased.
      // For example, a stored "amh" with reference "John 3:16" gives "John 3:16 (AMH) ", then two
      // newlines, the verse, two newlines and the promotional text.
      String version = prefs.getString("version", "kjv").toUpperCase();

      String versionText = " (" + version + ") ";

      return reference + versionText + "\n\n" + content + "\n\n" + appUrl;
   }

}
