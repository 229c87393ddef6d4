/*
 * Loads pages of a topic's videos and keeps the accumulated list the view shows. loadMoreVideos
 * sends the page number and topic id and maps the response through ResponseMappers. On a non-empty
 * success it appends the videos, possibly with one null placeholder, and hands the whole list to
 * the view. pageNumber, videoList and itemIndex persist across calls; clicks are forwarded to the
 * view.
 */
package app.home.recommend.more;

import com.calc.migontsc.app.AppApplication;
import com.iaznl.lib.network.entity.RecommandVideosEntity;
import com.iaznl.lib.network.entity.VideoMoreEntry;
import com.iaznl.lib.network.http.BaseResponse;

import app.api.ApiClient;
import app.http.ResponseMappers;
import app.util.ThreadTransformer;
import lib.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MoreVideosPresenter implements VideoClickListener {
    public MoreVideosView view;
    /**
     * This is the next page to request: it starts at 1 and becomes the requested page plus one
     * after each successful non-empty load.
     */
    public int pageNumber = 1;
    public List<RecommandVideosEntity> videoList = new ArrayList<>();
    /**
     * Counts videos added since the last refresh, across pages, so the check against 2 can match
     * only once per refresh.
     */
    public int itemIndex = 0;

    public MoreVideosPresenter(MoreVideosView view) {
        this.view = view;
    }

    /**
     * A refresh asks for page 1. The old list and page number change only when that page arrives
     * with videos, so an empty or failed refresh keeps what was shown and where paging was.
     */
    public void loadMoreVideos(final boolean refresh, int topicId) {
        final int page = refresh ? 1 : pageNumber;
        final Map<String, Integer> map = new HashMap<>();
        map.put("pn", page);
        map.put("topic_id", topicId);
        ApiClient.getService().requestHomeModuleMoreVideoList(map).compose(new ThreadTransformer<>())
                .map(ResponseMappers::handleHttpResponse)
                .map(ResponseMappers::handleBaseResponse)
                .subscribe(new SingleObserver<BaseResponse<VideoMoreEntry>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoMoreEntry> response) {
                        if (view != null) {
                            view.isLoading(false);
                        }
                        // A page that is not ok or has no videos changes nothing else.
                        if (response.isOk() && !ListUtils.isEmpty(response.getResult().getVod_list())) {
                            if (refresh) {
                                videoList.clear();
                                itemIndex = 0;
                            }
                            // Suppose a refresh returns five videos while ad position 17 has
                            // entries. The list becomes v1, v2, null, v3, v4, v5 and pageNumber
                            // becomes 2. The next page keeps counting from 6, so it adds no second
                            // null.
                            for (RecommandVideosEntity item : response.getResult().getVod_list()) {
                                itemIndex += 1;
                                videoList.add(item);
                                // a null entry after the second video marks the ad slot
                                if (itemIndex == 2 && AppApplication.adInfoEntry.getAd_position_17() != null
                                        && AppApplication.adInfoEntry.getAd_position_17().size() > 0) {
                                    videoList.add(null);
                                }
                            }
                            pageNumber = page + 1;
                            if (view != null) {
                                // The same videoList instance is passed each time, so the view
                                // receives the whole accumulated list, not just the new page.
                                view.showData(videoList);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            view.isLoading(false);
                            // Any error turns off loading and shows the no-network state, leaving
                            // the list and pageNumber as they were.
                            view.loadNoNet(true);
                        }
                    }
                });
    }

    @Override
    public void onClick(RecommandVideosEntity video) {
        if (view != null) {
            view.onClick(video);
        }
    }
}
