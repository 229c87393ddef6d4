/*
 * Lists one topic's videos in a ListView and reloads or extends that list through
 * MoreVideosPresenter, which answers through the MoreVideosView callbacks. onCreate reads the
 * topic id, wires up the list and starts a refreshing load. Scrolling to the end asks for the next
 * page, and a tap on the no-network view retries from page one. The loading flag is set before
 * each request and cleared through isLoading, which keeps the scroll listener from sending a
 * second request while one is still out. showData swaps in the presenter's list, and a tapped
 * video is handed back as the activity's result.
 */
package app.home.recommend.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calc.migontsc.R;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one topic's videos page by page through MoreVideosPresenter. The video page is not in
 * this program: a tapped video goes back to whoever opened this screen, as its result.
 */
public class MoreVideosActivity extends Activity implements MoreVideosView, AbsListView.OnScrollListener {
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_VIDEO = "video";

    private MoreVideosPresenter presenter;
    private int topicId;
    /**
     * True from the moment a load starts until the presenter calls isLoading(false); onScroll
     * requests nothing while it is set.
     */
    private boolean loading;
    /**
     * Replaced as a whole by showData; a null element is the ad slot, which the adapter shows as a
     * placeholder row.
     */
    private List<RecommandVideosEntity> videos = new ArrayList<>();
    private View progress;
    private View noNet;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public RecommandVideosEntity getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because isEnabled can refuse a row (the ad slot), and ListView asks isEnabled
            // for each row only when this returns false.
            return false;
        }

        // The null entry is the ad slot: a placeholder row that can't be tapped.
        @Override
        public boolean isEnabled(int position) {
            return videos.get(position) != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given; every row is a single TextView from the
            // platform's simple list layout.
            TextView row = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
            RecommandVideosEntity video = videos.get(position);
            row.setText(video == null ? getString(R.string.ad_placeholder) : video.getVod_name());
            return row;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_videos);
        progress = findViewById(R.id.progress);
        noNet = findViewById(R.id.no_net);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        // Falls back to topic 0 when the intent carries no topic id.
        topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        presenter = new MoreVideosPresenter(this);
        // Ad rows are disabled, so ListView never delivers their clicks and the presenter never
        // receives the null slot.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.onClick(videos.get(position)));
        // A tap on the no-network view retries as a refresh, which asks for page one again.
        noNet.setOnClickListener(v -> load(true));
        load(true);
    }

    /**
     * A refresh also shows the progress view and hides the no-network view; a next-page load only
     * sets the flag and leaves both views as they are.
     */
    private void load(boolean refresh) {
        loading = true;
        if (refresh) {
            isLoading(true);
            loadNoNet(false);
        }
        presenter.loadMoreVideos(refresh, topicId);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reaching the end of the list asks for the next page.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void isLoading(boolean isLoading) {
        // This flag is the one load sets: false here lets onScroll request the next page again.
        loading = isLoading;
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadNoNet(boolean show) {
        noNet.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(RecommandVideosEntity video) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_VIDEO, video));
        finish();
    }

    @Override
    public void showData(List<RecommandVideosEntity> list) {
        // Holds the given list by reference; the adapter reads from it when notifyDataSetChanged
        // redraws the rows.
        videos = list;
        adapter.notifyDataSetChanged();
    }
}
