/*
 * Tests the more videos screen and its presenter against a MockWebServer whose address goes into
 * the ApiClient property, so the service is built for it. Both Rx schedulers are swapped for
 * trampoline, so each load runs and answers on the calling thread and has finished by the time
 * loadMoreVideos, a click or a looper idle returns. The presenter tests drive a recording
 * MoreVideosView and read presenter.videoList, while the screen test runs the whole activity.
 * tearDown clears the static ad configuration and the Rx hooks, since both are process-wide and
 * would otherwise carry into later tests.
 */
package app.home.recommend.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calc.migontsc.R;
import com.calc.migontsc.app.AppApplication;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MoreVideosTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Each view callback in the order it came, for example "loading false" followed by "data 1".
     */
    private final List<String> calls = new ArrayList<>();
    /** Records what the presenter tells its view. */
    private final MoreVideosPresenter presenter = new MoreVideosPresenter(new MoreVideosView() {
        public void isLoading(boolean loading) {
            calls.add("loading " + loading);
        }

        public void loadNoNet(boolean show) {
            calls.add("no net " + show);
        }

        public void onClick(RecommandVideosEntity video) {
        }

        public void showData(List<RecommandVideosEntity> list) {
            calls.add("data " + list.size());
        }
    });

    /** Requests and answers run on this thread, so each load is done when it returns. */
    @Before
    public void setUp() throws Exception {
        server.start();
        // ApiClient reads this property on every call, so the requests of each test go to that
        // test's server.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/").toString());
        // Both the io and the main-thread hooks return trampoline, so neither subscribeOn nor
        // observeOn moves work to another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // adInfoEntry is static, so an ad position left set would add ad slots in later tests.
        AppApplication.adInfoEntry.setAd_position_17(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** An ok answer with the videos "v" + first to "v" + (first + count - 1). */
    private void enqueuePage(int first, int count) {
        StringBuilder videos = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            // For (11, 3) this builds {"vod_name":"v11"},{"vod_name":"v12"},{"vod_name":"v13"}.
            videos.append(i == first ? "" : ",").append("{\"vod_name\":\"v").append(i).append("\"}");
        }
        enqueue("{\"code\":200,\"result\":{\"vod_list\":[" + videos + "]}}");
    }

    private void enqueue(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private void assertAsked(int pn) throws InterruptedException {
        // takeRequest blocks until a request arrives and hands requests back in arrival order, so
        // consecutive calls check consecutive loads.
        HttpUrl url = server.takeRequest().getRequestUrl();
        // Checks the path, the page number and the topic together, with the topic fixed at 3, so
        // it fits only loads made for topic 3.
        assertEquals("/api/home/module/more " + pn + " 3", url.encodedPath() + " " + url.queryParameter("pn") + " " + url.queryParameter("topic_id"));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Ad slots appear here as null.
        presenter.videoList.forEach(video -> names.add(video == null ? null : video.getVod_name()));
        return names;
    }

    @Test
    public void screenRetriesFromNoNetworkPagesATopicAndReturnsATappedVideo() throws Exception {
        // With ad position 17 set, a refresh puts one ad slot into the list.
        AppApplication.adInfoEntry.setAd_position_17(List.of("ad"));
        // The first answer is a server error, so the screen opens on the no-network view with
        // progress hidden.
        server.enqueue(new MockResponse().setResponseCode(500));
        enqueuePage(1, 10);
        enqueuePage(11, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity.class).putExtra("topic_id", 3);
        Activity activity = Robolectric.buildActivity(MoreVideosActivity.class, intent).setup().get();
        View noNet = activity.findViewById(R.id.no_net);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertAsked(1);

        noNet.performClick();
        ListView list = activity.findViewById(R.id.list);
        // Ten videos plus the ad slot make 11 rows; row 2 is the ad, shown with its placeholder
        // text and disabled.
        assertEquals(11, list.getCount());
        assertAsked(1);
        assertEquals("Ad", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        assertFalse(list.getAdapter().isEnabled(2));
        // Row 10 is the last row, so onScroll sees the end of the list. Idling delivers the
        // scroll, and page 2 adds three videos, making 14 rows.
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, list.getCount());
        assertAsked(2);

        // Row 13 holds v13: the ad at row 2 shifts every later video down by one.
        shadowOf(list).performItemClick(13);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("v13", ((RecommandVideosEntity) shadowOf(activity).getResultIntent()
                .getSerializableExtra(MoreVideosActivity.EXTRA_VIDEO)).getVod_name());
    }

    @Test
    public void adSlotComesOncePerRefreshOnlyWithAdPosition17() {
        enqueuePage(1, 3);
        presenter.loadMoreVideos(true, 1);
        assertEquals(List.of("v1", "v2", "v3"), names());
        AppApplication.adInfoEntry.setAd_position_17(List.of("ad"));
        enqueuePage(1, 1);
        enqueuePage(2, 2);
        // With ads on, a one-video refresh, then two videos, then one more end as v1, v2, slot,
        // v3, v4. The slot sits at index 2, and later pages add no second slot.
        enqueuePage(4, 1);
        enqueuePage(1, 2);
        for (boolean refresh : new boolean[]{true, false, false}) {
            presenter.loadMoreVideos(refresh, 1);
        }
        assertEquals(Arrays.asList("v1", "v2", null, "v3", "v4"), names());
        // A new refresh starts over with exactly one slot: v1, v2, null.
        presenter.loadMoreVideos(true, 1);
        assertEquals(Arrays.asList("v1", "v2", null), names());
    }

    @Test
    public void emptyOrNotOkPagesOnlyStopLoadingAndARefreshWithVideosReplaces() throws Exception {
        enqueuePage(1, 2);
        presenter.loadMoreVideos(true, 3);
        calls.clear();
        enqueue("{\"code\":200,\"result\":{\"vod_list\":[]}}");
        // An empty ok page, a not-ok page that carries videos, and a bare not-ok answer each
        // report only "loading false": no data, no no-network, and the list keeps v1 and v2.
        enqueue("{\"code\":500,\"result\":{\"vod_list\":[{\"vod_name\":\"x\"}]}}");
        enqueue("{\"code\":500}");
        for (boolean refresh : new boolean[]{true, false, false}) {
            presenter.loadMoreVideos(refresh, 3);
        }
        assertEquals(List.of("loading false", "loading false", "loading false"), calls);
        assertEquals(List.of("v1", "v2"), names());
        // Refreshes ask for page 1. Both failed next-page loads asked for page 2, so the page
        // number does not advance on an answer that adds nothing.
        for (int pn : new int[]{1, 1, 2, 2}) {
            assertAsked(pn);
        }
        calls.clear();
        // A refresh that brings videos replaces the list rather than appending to it: v5 alone.
        enqueuePage(5, 1);
        presenter.loadMoreVideos(true, 3);
        assertEquals(List.of("loading false", "data 1"), calls);
        assertEquals(List.of("v5"), names());
    }

    @Test
    public void failedRequestsTurnLoadingOffAndShowNoNetwork() {
        // A 500 status, an ok envelope without a result, and a body that isn't JSON each count as
        // a failure.
        server.enqueue(new MockResponse().setResponseCode(500));
        enqueue("{\"code\":200}");
        enqueue("not json");
        for (int i = 0; i < 3; i++) {
            presenter.loadMoreVideos(true, 1);
            // Each load adds exactly two calls, "loading false" then "no net true", so the pair
            // for load i starts at index 2 * i.
            assertEquals(List.of("loading false", "no net true"), calls.subList(2 * i, calls.size()));
        }
    }
}
