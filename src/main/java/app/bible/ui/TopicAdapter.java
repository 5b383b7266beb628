/*
 * Binds a list of topics found for a search query. Ad rows build a native AdLoader and start a
 * load, either on a background executor or directly through the loader's delegate. Topic rows show
 * a title, a nested ContentAdapter in mode 1 for the verses, and copy and share buttons whose
 * CopyShareListener calls back into buildShareText. The query and version fields only feed that
 * share text.
 */
package app.bible.ui;

import adclient.AdExecutors;
import adclient.AdLoadRunnable;
import adclient.FlagRegistry;
import adclient.RequestData;
import adclient.RequestDataBuilder;
import adclient.RequestParcelFactory;
import logging.AppLogger;

import android.content.Context;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbfc;

import java.util.ArrayList;
import java.util.List;
import com.dalvitra.amharicbible.R;

/**
 * Topic list that puts an ad row at every fourth position. getItemCount is items.size(), and an ad
 * position never reads its item; BibleLoadTask leaves a null slot at indices 0, 4, 8… for it.
 */
public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Used for inflating, ad loading, fonts and the package name. Through CopyShareListener it is
   * also used for the clipboard and startActivity.
   */
  public final Context context;

  public final String version;

  public final String query;

  /**
   * Raw list; positions that are not ad rows must hold TopicEntry objects.
   */
  public final List items;


  public TopicAdapter(Context context, List items, String version, String query)
  {
    this.context = context;
    this.version = version;
    this.query = query;

    this.items = items;

  }

  @Override
  public final int getItemViewType(int position)
  {
    // Gives 0 to 3, and only 0 is an ad row. Position 8 gives 0 (an ad) and position 9 gives 1 (a
    // topic). Types 1 to 3 share one layout but RecyclerView pools them separately.
    return position % 4;

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    RecyclerView.ViewHolder holder;

    if (viewType == 0)
    {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_row, parent, false);

      holder = new AdViewHolder(view);

    }

    else
    {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_row, parent, false);

      TopicViewHolder topicHolder = new TopicViewHolder(view);
      topicHolder.title = view.findViewById(R.id.topic_title);
      topicHolder.copyButton = view.findViewById(R.id.icon_copy);
      topicHolder.shareButton = view.findViewById(R.id.icon_share);
      topicHolder.versesList = view.findViewById(R.id.topic_verses);

      holder = topicHolder;
    }

    return holder;
  }

  @Override
  public final int getItemCount()
  {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    if (holder.getItemViewType() == 0)
    {
      AdViewHolder adHolder = (AdViewHolder) holder;

      TemplateView adTemplate = adHolder.adTemplate;

      // A new loader and request are built every time an ad row is bound, so scrolling an ad row
      // back into view starts a new load.
      AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");

      loaderBuilder.forNativeAd(new NativeAdListener(adTemplate, 1));

      loaderBuilder.withAdListener(new TemplateAdListener(adTemplate, 1));

      AdLoader adLoader = loaderBuilder.build();

      RequestDataBuilder requestBuilder = new RequestDataBuilder();

      requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");

      RequestData adRequest = new RequestData(requestBuilder);

      Context loaderContext = adLoader.context;

      zzbde.zza(loaderContext);

      // when the remote flags allow it, the ad is loaded on a background executor
      if ((Boolean) zzbfc.zzc.zze())
      {
        zzbcv backgroundLoadFlag = zzbde.zzlE;

        if ((Boolean) FlagRegistry.instance.reader.read(backgroundLoadFlag))
        {
          AdExecutors.background.execute(new AdLoadRunnable(adLoader, adRequest, 0));

          // The background runnable performs the load, so the direct call below is skipped.
          return;
        }
      }

      try
      {
        adLoader.delegate.loadAd(RequestParcelFactory.create(loaderContext, adRequest));
      }
      catch (RemoteException loadError)
      {
        // A failed load is only logged, and nothing else in the row changes.
        AppLogger.logError("Failed to load ad.", loadError);
      }

    }


    else
    {
      TopicViewHolder topicHolder = (TopicViewHolder) holder;

      TextView topicTitle = topicHolder.title;

      RecyclerView topicVerses = topicHolder.versesList;

      TopicEntry topic = (TopicEntry) items.get(position);

      topicTitle.setText(topic.title);

      topicTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "verdana.ttf"));


      ArrayList verses = topic.verses;

      // A new nested adapter is made on every bind. The no-arg constructor sets mode 1, so the
      // verses must be StringPair items.
      ContentAdapter versesAdapter = new ContentAdapter();

      versesAdapter.context = (context);
      versesAdapter.items = (verses);

      topicVerses.setLayoutManager(new LinearLayoutManager(context));

      // With nested scrolling off, the inner verse list moves with the outer list instead of
      // taking the scroll.
      topicVerses.setNestedScrollingEnabled(false);

      topicVerses.setAdapter(versesAdapter);

      topicHolder.copyButton.setOnClickListener(new CopyShareListener(this, topic, 0));

      topicHolder.shareButton.setOnClickListener(new CopyShareListener(this, topic, 1));


    }
  }

  /**
   * Builds the text that is copied or shared for a topic. A single verse is written as its trimmed
   * text alone. Any other count, including zero, writes each verse as its reference, a space, then
   * its text. Example: title Faith, version kjv and two verses give "Faith (KJV) ", a blank line,
   * each verse followed by a blank line, two more line breaks, and then the line naming the query.
   */
  public final String buildShareText(String title, ArrayList verses)
  {
    StringBuilder text = new StringBuilder();

    String appLink = "Get more Bible verses about " + "\"" + query + "\"" + " and more.\n\n" + "https://play.google.com/store/apps/details?id=";

    // The store listing address ends with the app id, taken from the package name at run time.
    appLink = appLink + context.getPackageName();

    if (verses.size() == 1)
    {
      for (Object v : verses)
      {
        text.append(((StringPair) v).first.trim()).append("\n\n");
      }

    }
    else
    {
      for (Object v : verses)
      {
        StringPair stringPair = (StringPair) v;
        text.append(stringPair.second).append(" ").append(stringPair.first).append("\n\n");
      }
    }

    return title + " " + "(" + version.toUpperCase() + ") " + "\n\n" + text + "\n\n" + appLink;
  }

}
