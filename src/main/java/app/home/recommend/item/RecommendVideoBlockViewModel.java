/*
 * Builds the row of simple video tiles for one module. Each video in the entry's first block
 * becomes a RecommendVideoSimpleItemViewModel carrying the entry's module id. All of them share
 * the item_recommend_video_simple layout through itemBinding.
 */
package app.home.recommend.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.iaznl.lib.network.entity.HomeMultipleEntry;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import z.b.a.a.d;

public class RecommendVideoBlockViewModel extends d<HomeRecommendMultipleListViewModel> {
    public ObservableList<RecommendVideoSimpleItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendVideoSimpleItemViewModel> itemBinding = ItemBinding.of((itemBinding, i, item) -> itemBinding.set(8, R.layout.item_recommend_video_simple));
    public HomeMultipleEntry blockEntry;

    public RecommendVideoBlockViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String name) {
        super(viewModel);
        this.blockEntry = entry;
        this.b = name;
        // A null or empty block list, or a first block with a null or empty video list, leaves
        // items empty. Blocks after the first are ignored.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                // Each tile gets entry.getModule_id(), which its openVideo writes onto the video
                // before posting.
                items.add(new RecommendVideoSimpleItemViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }
}
