/*
 * Drives a publish form kept as one list of row items shown by FindItemAdapter: onCreate calls
 * loadItems, showForm subscribes to the request, and buildRows fills the list once it answers.
 * Choosing a category splices its property rows in below the category row, and the city and photo
 * rows hand off to other screens and return through onActivityResult. submit marks every missing
 * field, posts the fields and photos, and hands the new goods id on before closing. Subclasses
 * override loadItems, buildRows and submit and reuse the rest.
 */
package com.ralvetix.business.find.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.TakePhotoActivity;
import com.elviren.jewelry.business.common.CityPickerActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.ui.adapter.FindItemAdapter;
import com.elviren.jewelry.business.find.viewmodel.ActionItem;
import com.elviren.jewelry.business.find.viewmodel.CategoryItem;
import com.elviren.jewelry.business.find.viewmodel.CityItem;
import com.elviren.jewelry.business.find.viewmodel.DemandItem;
import com.elviren.jewelry.business.find.viewmodel.PhotoGridItem;
import com.elviren.jewelry.business.find.viewmodel.FindCategory;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.business.leader.PublishLeader3Activity;
import com.elviren.jewelry.databinding.PublishBaseBinding;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.BroadcastUtil;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.PrefsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * Publish form of one goods type: category, its properties, amount, city, free text and photos.
 * PriceActivity reuses the form for a quote.
 */
public class PublishBaseActivity extends BaseActivity implements View.OnClickListener, FindItemAdapter.OnItemChangeListener {
    PublishBaseBinding binding;
    /**
     * The adapter is given this same list object, so every change to it needs a notify call before
     * the rows update.
     */
    List<ListItem> items = new ArrayList<>();
    FindItemAdapter adapter;
    /**
     * Picked photo paths; a trailing null is the "add photo" tile while fewer than 9 are picked.
     */
    PhotoGridItem photos = new PhotoGridItem();
    DemandItem demandItem = new DemandItem();
    private CategoryItem categoryItem = new CategoryItem();
    /**
     * The property rows currently in items for the chosen category, remembered so that the next
     * choice can remove them.
     */
    private List<PropertyItem> properties = new ArrayList<>();
    private CityItem amountItem, cityItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_base);
        setSupportActionBar(binding.toolbar);
        setTitle(getIntent().getStringExtra("title"));
        photos.paths.add(null);
        demandItem.caption = getIntent().getStringExtra("info");
        adapter = new FindItemAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);
        binding.loadView.setOnLoadListener(PublishRetryListener.create(this));
        // Runs after the adapter is set, because showForm's callbacks rebuild items and notify
        // that adapter.
        loadItems();
        // The guide screen opens whenever the publish_leader_3 flag is unset; nothing in this
        // class sets it.
        if (!(boolean) PrefsUtil.getValue(context, "publish_leader_3", false)) {
            startActivity(new Intent(context, PublishLeader3Activity.class));
        }
    }

    void loadItems() {
        showForm(ApiClient.getInstance().getCategoryGoods(getIntent().getIntExtra("type", 0)));
    }

    void showForm(Flowable<List<FindCategory>> categories) {
        // The overlay shows loading until the request completes and then hides; on error it shows
        // the retry state instead.
        binding.loadView.showLoading();
        addDisposable(categories.subscribeWith(new ErrorObserver<List<FindCategory>>(context) {
            @Override
            public void onNext(List<FindCategory> list) {
                // Each answer replaces every row, so a retried or repeated emission leaves no
                // duplicates.
                items.clear();
                buildRows(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.loadView.hide();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                binding.loadView.showNetError();
            }
        }));
    }

    /**
     * Row order is category, amount, city, free text, photos, publish button; property rows are
     * inserted later, right after the category row.
     */
    void buildRows(List<FindCategory> categories) {
        categoryItem.items = categories;
        categoryItem.setOnSelectListener(PublishIndexListener.create(this));
        String weight = getIntent().getStringExtra("weight");
        amountItem = new CityItem(weight, weight, getIntent().getStringExtra("unit"), weight, null);
        cityItem = new CityItem(null, getString(R.string.find_city), null, getString(R.string.find_city_hint), PublishClickListener.create(this));
        cityItem.setTag(getString(R.string.find_city_action));
        Collections.addAll(items, categoryItem, amountItem, cityItem, demandItem, photos,
                new ActionItem(getString(R.string.find_publish), PublishClickListener.create(this)));
    }

    /**
     * A category was chosen: its properties replace those of the previous choice, below the category row.
     */
    static void onCategorySelected(PublishBaseActivity activity, int index) {
        // The previous category's rows leave the list first; if the new category has no
        // properties, an empty list is kept and nothing is inserted.
        activity.items.removeAll(activity.properties);
        List<PropertyItem> chosen = activity.categoryItem.items.get(index).properties;
        // The category's own list is kept, not copied, so the rows removed next time are the very
        // objects inserted now.
        activity.properties = chosen == null ? new ArrayList<>() : chosen;
        // Inserting at the category row's index plus one keeps the properties directly under it:
        // with the category at 0 they start at 1, ahead of the amount row.
        activity.items.addAll(activity.items.indexOf(activity.categoryItem) + 1, activity.properties);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_button) {
            submit();
        } else if (view.getId() == R.id.action_text) {
            startActivityForResult(new Intent(context, CityPickerActivity.class), 2);
        } else {
            // the "add photo" tile: at most 9 photos in all
            Intent intent = new Intent(context, TakePhotoActivity.class);
            intent.putExtra("multiple", true);
            intent.putExtra("compress", true);
            // Paths hold the picks plus the trailing tile, so the room left is 9 minus the picks:
            // with 3 picked, paths has 4 entries and 10 - 4 allows 6 more.
            intent.putExtra("count", 10 - photos.paths.size());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            // The tile is removed before the new paths are appended, then put back at the end only
            // if room remains: 3 picks plus 6 new ones make 9, and no tile returns.
            photos.paths.remove(null);
            photos.paths.addAll(data.getStringArrayListExtra("images"));
            if (photos.paths.size() < 9) photos.paths.add(null);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            // Request 2 is the city picker; the city it returns becomes the city row's text.
            cityItem.setDescription(data.getStringExtra("city"));
        }
    }

    /**
     * Marks every required property left empty; true when none is.
     */
    boolean checkProperties() {
        boolean complete = true;
        // Every missing row is marked in one pass rather than stopping at the first, and no mark
        // is cleared here.
        for (ListItem item : items) {
            if (item instanceof PropertyItem && ((PropertyItem) item).required == 1
                    && TextUtils.isEmpty(((PropertyItem) item).selectedValue)) {
                ((PropertyItem) item).setSelected(true);
                complete = false;
            }
        }
        return complete;
    }

    /**
     * The filled properties as a JSON list of name/value pairs; a chosen option sends its text.
     */
    Map<String, String> formParams() {
        List<Map<String, String>> list = new ArrayList<>();
        for (ListItem item : items) {
            if (item instanceof PropertyItem && !TextUtils.isEmpty(((PropertyItem) item).selectedValue)) {
                PropertyItem property = (PropertyItem) item;
                Map<String, String> pair = new HashMap<>();
                pair.put("name", property.name);
                // With fillable 0, the stored selection is a key looked up in values; any other
                // fillable sends the stored selection itself.
                pair.put("value", property.fillable == 0 ? property.values.get(property.selectedValue) : property.selectedValue);
                list.add(pair);
            }
        }
        Map<String, String> params = new HashMap<>();
        // The whole list goes as one JSON string under properties, as an array of objects with
        // name and value; callers then add their own fields to this map.
        params.put("properties", GsonHolder.getInstance().getGson().toJson(list));
        return params;
    }

    Map<String, File> photoFiles() {
        Map<String, File> files = new HashMap<>();
        for (String path : photos.paths) {
            // Keys count up from image0 over non-null paths, so the add-photo tile is skipped and
            // the numbers have no gaps: two photos give image0 and image1.
            if (path != null) files.put("image" + files.size(), new File(path));
        }
        return files;
    }

    void submit() {
        // Every check runs before returning, so the property, category and amount rows are all
        // marked in one submit.
        boolean complete = checkProperties();
        if (TextUtils.isEmpty(categoryItem.selectedId)) {
            categoryItem.setChecked(true);
            complete = false;
        }
        if (TextUtils.isEmpty(amountItem.getDescription())) {
            amountItem.setEnabled(true);
            complete = false;
        }
        if (!complete) {
            AppUtils.showToastRes(R.string.find_missing);
            return;
        }
        Map<String, String> params = formParams();
        params.put("type", String.valueOf(getIntent().getIntExtra("type", 0)));
        params.put("category_id", categoryItem.selectedId);
        params.put("number", amountItem.getDescription());
        // A missing city or free text is sent as an empty string; the amount cannot be empty here,
        // since it passed the check above.
        params.put("address", Objects.toString(cityItem.getDescription(), ""));
        params.put("demand", Objects.toString(demandItem.getValue(), ""));
        showProgress();
        // The response is narrowed to the new goods id, and doOnNext hands it to
        // PublishStringConsumer before the observer's onNext closes this screen.
        addDisposable((Disposable) ApiClient.getInstance().uploadGoods(params, photoFiles())
                .map(response -> response.getData().id)
                .doOnNext(PublishStringConsumer.create(this))
                .subscribeWith(new ErrorObserver<String>(context) {
                    @Override
                    public void onNext(String id) {
                        finish();
                    }
                }));
    }

    /**
     * The goods is up: tell the feed and show the success screen.
     */
    static void onGoodsPublished(PublishBaseActivity activity, String goodsId) {
        BroadcastUtil.sendActionBroadcast("publish_success", activity);
        Intent intent = new Intent(activity, PublishSuccessActivity.class);
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
    }
}
