/*
 * Single callback for a tapped video; the presenter forwards it to its view.
 */
package app.home.recommend.more;

import com.iaznl.lib.network.entity.RecommandVideosEntity;

public interface VideoClickListener {
    void onClick(RecommandVideosEntity video);
}
