/*
 * Builds the row of icon tiles for one home recommendation module. The constructor turns each
 * video of the entry's first block into a RecommendIconItemViewModel. itemBinding gives every one
 * of them the same item_recommend_icon layout, whatever its position.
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

public class RecommendBlockListViewModel extends d<HomeRecommendMultipleListViewModel> {
    public ObservableList<RecommendIconItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendIconItemViewModel> itemBinding = ItemBinding.of((itemBinding, i, item) -> itemBinding.set(8, R.layout.item_recommend_icon));
    public HomeMultipleEntry blockEntry;

    public RecommendBlockListViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String name) {
        super(viewModel);
        this.blockEntry = entry;
        this.b = name;
        // Only the first block is read. When the block list is null or empty, or that block's
        // video list is, items stays empty and the row has no tiles.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                items.add(new RecommendIconItemViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }
}
