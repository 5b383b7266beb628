// Stands in for the Mobile Ads SDK's search-ad query parameters read by BibleLoadTask kind 0.
package app.bible.background;

import java.util.TreeMap;

public class AdQueryInfo {
    public Object appVersion;
    public TreeMap extraParams = new TreeMap();
    public Object publisherId;
    public Object query;
}
