/*
 * Two Robolectric runs that print what the screens show rather than assert it. recommendTiles
 * reads modules as JSON from the file named by the modules property, builds a more block for each
 * module, prints every tile and clicks the first one; that click is printed through the page's
 * click observer. moreVideos opens MoreVideosActivity for the topic property (default 1) and waits
 * for a page. It then scrolls to the last row so the next page loads, prints both states, taps the
 * first row and prints the video returned as the activity's result.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.google.gson.Gson;
import com.iaznl.lib.network.entity.HomeMultipleEntry;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home.recommend.item.RecommendMoreBlockViewModel;
import app.home.recommend.item.RecommendNamedItemViewModel;
import app.home.recommend.more.MoreVideosActivity;

/**
 * The README's runs; surefire runs them only when -Dtest names them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun {
    @Test
    public void recommendTiles() throws Exception {
        HomeRecommendMultipleListViewModel page = new HomeRecommendMultipleListViewModel(RuntimeEnvironment.getApplication());
        // observeForever needs no lifecycle owner, so every video the page receives is printed
        // here along with the module_id the tile stamped on it.
        page.videoClickEvent.observeForever(v -> System.out.println("clicked: " + v.getVod_name() + ", module_id " + v.getModule_id()));
        for (HomeMultipleEntry module : new Gson().fromJson(new FileReader(System.getProperty("modules")), HomeMultipleEntry[].class)) {
            RecommendMoreBlockViewModel block = new RecommendMoreBlockViewModel(page, module, "");
            for (RecommendNamedItemViewModel tile : block.items) {
                // A tile with an empty name is the more tile. Every other tile prints its name,
                // then its score or, when there is none, its subtitle, then its icon type when a
                // badge drawable was set.
                System.out.println(tile.nameEmpty.get() ? "[more]" : tile.video.getVod_name() + " | "
                        + (tile.scoreText.get() != null ? tile.scoreText.get() : tile.subtitle.get())
                        + (tile.iconDrawable == null ? "" : " | badge " + tile.video.getIcon_type()));
            }
            if (!block.items.isEmpty()) {
                block.items.get(0).clickCommand.execute();
            }
        }
    }

    @Test
    public void moreVideos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity.class)
                .putExtra(MoreVideosActivity.EXTRA_TOPIC_ID, Integer.getInteger("topic", 1));
        Activity activity = Robolectric.buildActivity(MoreVideosActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // The answer reaches the view on the main looper, so the run idles that looper until rows
        // appear.
        await(() -> list.getCount() > 0);
        System.out.println("After page 1: " + rows(list));
        // Captured before scrolling, so the next wait ends only once the count has grown past page
        // one.
        int shown = list.getCount();
        // Selecting the last row makes the scroll listener see the end of the list and request
        // page 2.
        list.setSelection(shown - 1);
        await(() -> list.getCount() > shown);
        System.out.println("After page 2: " + rows(list));
        shadowOf(list).performItemClick(0);
        // The extra is read under the literal key "video", the value of EXTRA_VIDEO.
        RecommandVideosEntity tapped = (RecommandVideosEntity) shadowOf(activity).getResultIntent().getSerializableExtra("video");
        System.out.println("A tap on row 1 returns: " + tapped.getVod_name());
    }

    /** Idles the main looper, where the answers arrive, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms, roughly five seconds, and returns without
        // failing, so the next print shows whatever has arrived by then.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row fresh through the adapter instead of reading the visible children,
            // so rows that are off screen print too.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }
}
