/*
 * Builds the tile row for a module that ends in an extra tile. The constructor appends one new
 * RecommandVideosEntity to the first block's video list, then wraps every entry, the new one
 * included, in a RecommendNamedItemViewModel using the item_recommend_named layout. moreCommand
 * calls a.showMore() directly.
 */
package app.home.recommend.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.calc.migontsc.R;
import com.calc.migontsc.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;
import com.iaznl.lib.network.entity.HomeMultipleEntry;
import com.iaznl.lib.network.entity.RecommandVideosEntity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import z.b.a.a.d;
import z.b.a.b.a.b_2;

public class RecommendMoreBlockViewModel extends d<HomeRecommendMultipleListViewModel> {
    public ObservableList<RecommendNamedItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendNamedItemViewModel> itemBinding = ItemBinding.of((itemBinding, i, item) -> itemBinding.set(8, R.layout.item_recommend_named));
    public HomeMultipleEntry blockEntry;

    public b_2 moreCommand = new b_2<>(() -> onMoreClick());

    public RecommendMoreBlockViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String name) {
        super(viewModel);
        this.blockEntry = entry;
        this.b = name;
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            RecommandVideosEntity videosEntity = new RecommandVideosEntity();//more按钮
            // The entity is added to the entry's own list, so it stays in blockEntry and is the
            // last item the loop below wraps. Building this view model again from the same entry
            // would append another one.
            entry.getBlock_list().get(0).getVod_list().add(videosEntity);
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                items.add(new RecommendNamedItemViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }


    private void onMoreClick() {
        a.showMore();
    }
}
