/*
 * Robolectric tests for the recommend page's tile view models. All of them share one
 * HomeRecommendMultipleListViewModel, and each click should post to its videoClickEvent. Modules
 * are written as single-quoted JSON, which json turns into real quotes before Gson parses it. The
 * block tests check how many tiles each kind of block makes from its first block only, and which
 * module id a click stamps. The tile tests check the actor line with its type icon, the remarks
 * flag, and the score, subtitle and badge that every kind of tile must derive alike from the same
 * video. Drawables are compared by the colour of one pixel rather than by identity.
 */
package app.home.recommend.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.google.gson.Gson;
import com.iaznl.lib.network.entity.HomeMultipleEntry;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendTilesTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh page and
     * no posted value carries over.
     */
    private final HomeRecommendMultipleListViewModel page = new HomeRecommendMultipleListViewModel(RuntimeEnvironment.getApplication());
    /** Two videos in the first block; the second block is to be ignored. */
    private static final String BLOCKS = "[{'vod_list':[{'vod_name':'A'},{'vod_name':'B'}]},{'vod_list':[{'vod_name':'C'}]}]";

    private static <T> T json(String json, Class<T> type) {
        // Every ' becomes ", so a value written here can't contain an apostrophe.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    private static HomeMultipleEntry module(String blocks) {
        // Every module gets module_id 7, the id that stamping tiles must copy onto a clicked
        // video.
        return json("{'module_id':7,'block_list':" + blocks + "}", HomeMultipleEntry.class);
    }

    private void assertPosted(RecommandVideosEntity video, int moduleId) {
        // assertSame requires the posted object to be the tile's own video. Its module_id then
        // shows whether the click stamped it (7 from the module) or left it alone (0 from JSON
        // that has no id).
        assertSame(video, page.videoClickEvent.getValue());
        assertEquals(moduleId, video.getModule_id());
    }

    private static Integer colour(Drawable drawable) {
        // Pixel (12, 12) of the bitmap stands for the drawable's colour; the cast requires a
        // BitmapDrawable at least 13 pixels wide and high. Null maps to null, so a tile without a
        // badge matches an expected null.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap().getPixel(12, 12);
    }

    private static Integer colour(int drawableRes) {
        return colour(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), drawableRes));
    }

    @Test
    public void iconBlockTilesPostTheirVideoUnchanged() {
        RecommendBlockListViewModel block = new RecommendBlockListViewModel(page, module(BLOCKS), "Icons");
        // Only the first block's two videos, A and B, become tiles.
        assertEquals(2, block.items.size());
        block.items.get(1).clickCommand.execute();
        // The posted video keeps module_id 0, so icon-block tiles post their video without
        // stamping it.
        assertPosted(block.items.get(1).video, 0);
    }

    @Test
    public void moreBlockEndsWithTheMoreTileThatOpensTheTopic() {
        // Set before any click, because the more actions open whatever topic the page holds when
        // they run.
        page.topicId = 42;
        RecommendMoreBlockViewModel block = new RecommendMoreBlockViewModel(page, module(BLOCKS), "More");
        // Two video tiles plus a trailing more tile, the one whose nameEmpty is true.
        assertEquals(3, block.items.size());
        assertFalse(block.items.get(0).nameEmpty.get());
        assertTrue(block.items.get(2).nameEmpty.get());
        block.items.get(0).clickCommand.execute();
        assertPosted(block.items.get(0).video, 7);
        // Both the trailing tile's click and the block's own more command must start
        // MoreVideosActivity with topic 42. Each getNextStartedActivity call consumes one started
        // intent, so every pass checks its own start.
        for (z.b.a.b.a.b_2 more : Arrays.asList(block.items.get(2).clickCommand, block.moreCommand)) {
            more.execute();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("app.home.recommend.more.MoreVideosActivity", intent.getComponent().getClassName());
            assertEquals(42, intent.getIntExtra("topic_id", 0));
        }
        // The more actions must not post anything: the page still holds the video from the earlier
        // click, stamped 7.
        assertPosted(block.items.get(0).video, 7);
    }

    @Test
    public void videoBlockTilesStampTheModule() {
        RecommendVideoBlockViewModel block = new RecommendVideoBlockViewModel(page, module(BLOCKS), "Videos");
        assertEquals(2, block.items.size());
        block.items.get(1).clickCommand.execute();
        // Unlike icon blocks, video-block tiles stamp the module: B is posted with 7.
        assertPosted(block.items.get(1).video, 7);
    }

    @Test
    public void blocksWithoutVideosHaveNoTiles() {
        // A null block list, an empty block list, a block without vod_list and an empty vod_list:
        // every kind of block must make no tiles, and the more block must not make a lone more
        // tile either.
        for (String blocks : new String[]{"null", "[]", "[{}]", "[{'vod_list':[]}]"}) {
            assertEquals(0, new RecommendBlockListViewModel(page, module(blocks), "").items.size());
            assertEquals(0, new RecommendMoreBlockViewModel(page, module(blocks), "").items.size());
            assertEquals(0, new RecommendVideoBlockViewModel(page, module(blocks), "").items.size());
        }
    }

    @Test
    public void posterAndPlainTilesStampTheModule() {
        // The video arrives with module_id 3, and each tile's own module id (9, then 5) must
        // overwrite it when clicked.
        RecommandVideosEntity video = json("{'module_id':3}", RecommandVideosEntity.class);
        new RecommendPosterItemViewModel(page, video, 9).clickCommand.execute();
        assertPosted(video, 9);
        new RecommendPlainItemViewModel(page, video, 5).clickCommand.execute();
        assertPosted(video, 5);
    }

    @Test
    public void videoRowLeadsActorsWithTheTypeIconFlagsRemarksAndPostsUnchanged() {
        // Indexed by type_pid - 1, so type 1 expects ic_type_pid_1.
        int[] icons = {R.drawable.ic_type_pid_1, R.drawable.ic_type_pid_2, R.drawable.ic_type_pid_3, R.drawable.ic_type_pid_4};
        for (int type = 1; type <= 5; type++) {
            SpannableString actors = new RecommendVideoItemViewModel(page,
                    json("{'type_pid':" + type + ",'vod_actor':'Ann'}", RecommandVideosEntity.class), "").actorText.get();
            // type_pid 1 to 4 lead the actors with their icon, giving "  Ann". For type 5
            // actorText stays null rather than showing the actors without an icon.
            assertEquals(type == 5 ? null : "  Ann", actors == null ? null : actors.toString());
            if (type < 5) {
                // The image span sits on the first character, where IconSpanUtils puts it.
                assertEquals(colour(icons[type - 1]), colour(actors.getSpans(0, 1, ImageSpan.class)[0].getDrawable()));
            }
        }
        // A video without remarks hides the remarks; one with "HD" shows them, and its click
        // stamps module 2.
        assertFalse(new RecommendVideoItemViewModel(page, new RecommandVideosEntity(), "").showRemarks.get());
        RecommendVideoItemViewModel row = new RecommendVideoItemViewModel(page,
                json("{'remarks':'HD','module_id':2}", RecommandVideosEntity.class), "");
        assertTrue(row.showRemarks.get());
        row.clickCommand.execute();
        assertPosted(row.video, 2);
    }

    private static List<Object> texts(ObservableField<SpannableString> score, ObservableField<String> subtitle, Drawable badge) {
        // Reduces a tile to three comparable values: the score text or null, the subtitle, and the
        // badge colour.
        return Arrays.asList(score.get() == null ? null : score.get().toString(), subtitle.get(), colour(badge));
    }

    @Test
    public void everyVideoTileShowsScoreEpisodesOrTitleAndItsBadge() {
        // Each row holds the JSON fields, then the expected score, subtitle and badge colour. A
        // type_pid 1 score of "8" shows as "8.0", and a blank score shows no score. Type 2 with
        // vod_isend 1 and vod_total 12 gives "12 episodes, complete", type 4 gives the serial,
        // type 3 the collection title, and type 0 expects the text "null".
        Object[][] cases = {
                {"'type_pid':1,'vod_douban_score':'8','icon_type':1", "8.0", null, colour(R.drawable.badge_icon_type_1)},
                {"'type_pid':1,'vod_douban_score':'','icon_type':2", null, null, colour(R.drawable.badge_icon_type_2)},
                {"'type_pid':2,'vod_isend':1,'vod_total':12", null, "12 episodes, complete", null},
                {"'type_pid':4,'vod_serial':'5','icon_type':3", null, "Updated to episode 5", null},
                {"'type_pid':3,'collection_new_title':'Set'", null, "Set", null},
                {"'type_pid':0", null, "null", null},
        };
        // The two badge drawables must differ at the sampled pixel, or the colour checks below
        // would prove nothing.
        assertFalse(cases[0][3].equals(cases[1][3]));
        for (Object[] c : cases) {
            RecommandVideosEntity v = json("{'vod_name':'A'," + c[0] + "}", RecommandVideosEntity.class);
            // Five kinds of tile built from the same video must agree on all three values.
            RecommendNamedItemViewModel named = new RecommendNamedItemViewModel(page, v, 1);
            RecommendVideoSimpleItemViewModel simple = new RecommendVideoSimpleItemViewModel(page, v, 1);
            RecommendPosterItemViewModel poster = new RecommendPosterItemViewModel(page, v, 1);
            RecommendPlainItemViewModel plain = new RecommendPlainItemViewModel(page, v, 1);
            RecommendVideoItemViewModel row = new RecommendVideoItemViewModel(page, v, "");
            List<Object> expected = Arrays.asList(c[1], c[2], c[3]);
            assertEquals(expected, texts(named.scoreText, named.subtitle, named.iconDrawable));
            assertEquals(expected, texts(simple.scoreText, simple.subtitle, simple.iconDrawable));
            assertEquals(expected, texts(poster.scoreText, poster.subtitle, poster.iconDrawable));
            assertEquals(expected, texts(plain.scoreText, plain.subtitle, plain.iconDrawable));
            assertEquals(expected, texts(row.scoreText, row.subtitle, row.iconDrawable));
        }
    }
}
