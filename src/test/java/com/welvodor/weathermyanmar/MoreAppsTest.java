/*
 * Tests the "more apps" path, in which AdvertiseSplash chooses between a downloaded feed, a cached
 * feed file and a bundled list, then starts AdvertiseActivity with that choice in its intent
 * extras. Before each test, StandIns is restarted and the cache file TDRSSFeed.td is deleted, so a
 * cache exists only when a test writes one with cache(). cache() serializes an RSSFeed that
 * DOMParser has fetched. listOpenedBySplash runs the splash until it starts the list, and the
 * remaining helpers read the feed back out of an intent or wrap XML text for OfflineDOMParser.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandIns;

/** More apps: AdvertiseSplash picks a feed and AdvertiseActivity lists it. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** AdvertiseSplash's RSSFEEDURL; the proxy setting takes it to the feed stand-in. */
    private static final String FEED_URL = "http://192.168.173.1:898/rss2.xml";

    /**
     * Shared application context: the cache file, the string resources and the connectivity
     * service are all reached through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
        // Deleting the cache before every test keeps a feed cached by one test from changing which
        // branch the splash takes in the next.
        context.deleteFile("TDRSSFeed.td");
    }

    @Test
    public void withoutNetworkOrCacheTheBundledListShowsMarkedOffline() {
        // With no network and no cache file, the splash has to fall back to the bundled list and
        // mark the intent with status "offline".
        noNetwork();
        Intent list = listOpenedBySplash(1000);
        assertEquals("offline", list.getStringExtra("status"));
        AdvertiseActivity screen = Robolectric.buildActivity(AdvertiseActivity.class, list).setup().get();
        List<String> texts = Host.texts(screen.getWindow().getDecorView());
        // The offline string and a bundled entry both appear, and the adapter holds exactly the
        // three bundled apps.
        assertTrue(texts.contains(context.getString(R.string.adv_offline)));
        assertTrue(texts.contains("Burmese English Course"));
        assertEquals(3, ((ListView) screen.findViewById(R.id.list_apps)).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkTheCachedListShowsAfterAToast() throws Exception {
        // The feed is cached while the network is still available, because DOMParser has to
        // download it before it can be written out.
        cache(new DOMParser().parseXml(FEED_URL, context));
        noNetwork();
        Intent list = listOpenedBySplash(1000);
        // Reading the cache is announced by a toast, and the status extra stays unset; that unset
        // status is how a cached list is told apart from the bundled one.
        assertEquals("No connectivity! Reading last update...", ShadowToast.getTextOfLatestToast());
        assertNull(list.getStringExtra("status"));
        assertEquals(4, feed(list).getItemCount());
    }

    @Test
    public void withANetworkTheProbeFailsHereSoTheBundledOrCachedListShows() throws Exception {
        // The network is left on here, yet with no cache the result is still "offline"; the 8000
        // ms limit gives the splash's probe time to fail first.
        assertEquals("offline", listOpenedBySplash(8000).getStringExtra("status"));

        // Once a cached feed exists, the same flow hands it over instead, and its item at index 1
        // is "Myanmar Calendar".
        cache(new DOMParser().parseXml(FEED_URL, context));
        Intent list = listOpenedBySplash(8000);
        assertNull(list.getStringExtra("status"));
        assertEquals("Myanmar Calendar", feed(list).getItem(1).title);
    }

    @Test
    public void theFeedIsDownloadedThroughTheStandInAndParsed() {
        RSSFeed feed = new DOMParser().parseXml(FEED_URL, context);
        // The last request StandIns recorded has to be this parse's download, which shows the feed
        // came through StandIns rather than from a file.
        assertEquals("http://192.168.173.1/rss2.xml", StandIns.requests().get(StandIns.requests().size() - 1).toString());
        assertEquals(4, feed.getItemCount());
        assertEquals("Yangon Bus Lines", feed.getItem(2).title);
        // Item 2 checks that title, description and link are each parsed into their own field.
        assertEquals("Routes and stops of the city buses.", feed.getItem(2).description);
        assertEquals("https://apps.example/yangon-bus-lines", feed.getItem(2).link);

        // A URL that serves no feed makes parseXml return null, not an empty feed.
        assertNull(new DOMParser().parseXml("http://192.168.173.1:898/missing.xml", context));
    }

    @Test
    public void anEmptyFeedHasNoAppsAndABrokenOneNoFeed() {
        String empty = "<rss version=\"2.0\"><channel><title>More apps</title></channel></rss>";
        // A channel with no items parses to a feed with zero items, while XML that breaks off
        // yields null; callers therefore have to handle both cases.
        assertEquals(0, new OfflineDOMParser().parseXml(stream(empty), context).getItemCount());
        assertNull(new OfflineDOMParser().parseXml(stream("<rss><channel>"), context));
    }

    @Test
    public void aTapOpensTheAppsLinkAndNoFeedListsNothing() {
        // Opening the list directly with a parsed feed skips the splash, so only the list screen
        // is tested.
        Intent list = new Intent(context, AdvertiseActivity.class)
                .putExtra("feed", new DOMParser().parseXml(FEED_URL, context));
        AdvertiseActivity screen = Robolectric.buildActivity(AdvertiseActivity.class, list).setup().get();
        ListView apps = screen.findViewById(R.id.list_apps);
        // Clicking position 1 has to start an ACTION_VIEW intent for the link of the second item.
        apps.performItemClick(apps.getAdapter().getView(1, null, apps), 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/myanmar-calendar", opened.getDataString());

        // Built with no "feed" extra at all, the activity still comes up, with an empty adapter.
        AdvertiseActivity none = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        assertEquals(0, ((ListView) none.findViewById(R.id.list_apps)).getAdapter().getCount());
    }

    private void noNetwork() {
        // Clearing the active network info is how the app is made to see no connectivity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts AdvertiseSplash and returns the list it opens, having finished itself. */
    private static Intent listOpenedBySplash(long millis) {
        // The splash is set up fully, so its own start-up work decides what it opens.
        AdvertiseSplash splash = Robolectric.buildActivity(AdvertiseSplash.class).setup().get();
        // A one-element array lets the lambda keep the started intent, because a lambda may only
        // write through a final reference.
        Intent[] next = new Intent[1];
        // The check fails if no activity is started within millis.
        assertTrue(Host.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, millis));
        assertEquals(AdvertiseActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash has to finish itself, so that going back does not return to it.
        assertTrue(splash.isFinishing());
        return next[0];
    }

    private void cache(RSSFeed feed) throws Exception {
        // Writes to the private file name that setup deletes, so the splash finds the feed there
        // as its cache.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput("TDRSSFeed.td", Context.MODE_PRIVATE))) {
            out.writeObject(feed);
        }
    }

    private static RSSFeed feed(Intent list) {
        return (RSSFeed) list.getSerializableExtra("feed");
    }

    private static ByteArrayInputStream stream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
}
