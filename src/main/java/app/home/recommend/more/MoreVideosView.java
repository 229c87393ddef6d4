/*
 * Callbacks the presenter drives: loading state, no-network state, a tapped video and the full
 * list.
 */
package app.home.recommend.more;

import com.iaznl.lib.network.entity.RecommandVideosEntity;

import java.util.List;

public interface MoreVideosView {
    void isLoading(boolean loading);

    void loadNoNet(boolean show);

    void onClick(RecommandVideosEntity video);

    void showData(List<RecommandVideosEntity> list);
}
