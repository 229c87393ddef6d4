/*
 * Builds the richer video row: a badge from icon_type, an actor line led by a per-type icon, a
 * score or subtitle, and whether remarks show. Unlike the tile view models it extends d and stores
 * a name in b instead of a module id. Its openVideo posts the video without touching its module
 * id.
 */
package app.home.recommend.item;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import app.util.IconSpanUtils;
import app.util.ScoreFormatter;
import lib.base.app.AppContext;

import z.b.a.a.d;
import z.b.a.b.a.b_2;
import z.b.a.c.m_2;

public class RecommendVideoItemViewModel extends d<HomeRecommendMultipleListViewModel> {
    public ObservableField<SpannableString> actorText = new ObservableField<>();
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<Boolean> showRemarks = new ObservableField<>();
    public RecommandVideosEntity video;
    public Drawable iconDrawable;

    public b_2 clickCommand = new b_2<>(() -> openVideo());


    public RecommendVideoItemViewModel(@NonNull HomeRecommendMultipleListViewModel homeRecommendMultipleListViewModel, RecommandVideosEntity video, String name) {
        super(homeRecommendMultipleListViewModel);
        this.video = video;
        this.b = name;
        // Only icon types 1 and 2 produce a badge; others leave iconDrawable null.
        if (video.getIcon_type() == 1) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_1);
        } else if (video.getIcon_type() == 2) {
            iconDrawable = ContextCompat.getDrawable(homeRecommendMultipleListViewModel.getApplication(), R.drawable.badge_icon_type_2);
        }

        // Types 1, 2, 4 and 3 each put their own icon before vod_actor through
        // IconSpanUtils.withIcon; any other type leaves actorText null.
        if (video.getType_pid() == 1) {
            actorText.set(IconSpanUtils.withIcon(homeRecommendMultipleListViewModel.getApplication(), video.getVod_actor(), R.drawable.ic_type_pid_1));
        } else if (video.getType_pid() == 2) {
            actorText.set(IconSpanUtils.withIcon(homeRecommendMultipleListViewModel.getApplication(), video.getVod_actor(), R.drawable.ic_type_pid_2));
        } else if (video.getType_pid() == 4) {
            actorText.set(IconSpanUtils.withIcon(homeRecommendMultipleListViewModel.getApplication(), video.getVod_actor(), R.drawable.ic_type_pid_4));
        } else if (video.getType_pid() == 3) {
            actorText.set(IconSpanUtils.withIcon(homeRecommendMultipleListViewModel.getApplication(), video.getVod_actor(), R.drawable.ic_type_pid_3));
        }

        // These are the same rules as the tiles. Type 1 gives a score only when m_2.b returns
        // false for it. Types 2 and 4 give either the total plus the finished suffix or the
        // formatted updated-to text. Any other type gives the collection title as a String.
        if (video.getType_pid() == 1) {
            if (!m_2.b(video.getVod_douban_score())) {
                scoreText.set(ScoreFormatter.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            if (video.getVod_isend() == 1) {
                subtitle.set(video.getVod_total() + AppContext.getContext().getResources().getString(R.string.series_finished_suffix));
            } else {
                subtitle.set(AppContext.getContext().getResources().getString(R.string.series_updated_to, video.getVod_serial()));
            }
        } else {
            subtitle.set(video.getCollection_new_title() + "");
        }

        // showRemarks starts null and is always set here, to the opposite of what m_2.b returns
        // for the remarks.
        if (m_2.b(video.getRemarks())) {
            showRemarks.set(false);
        } else {
            showRemarks.set(true);
        }
    }

    private void openVideo() {
        // Posts the video exactly as received; no module id is set.
        a.videoClickEvent.setValue(video);
    }
}
