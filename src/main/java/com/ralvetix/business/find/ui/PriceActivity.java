/*
 * Reuses PublishBaseActivity's form flow with rows of its own. loadItems fetches the price form
 * for the intent's categoryId, buildRows lists the properties and then the price, note, photos and
 * quote button, and submit checks and uploads the quote for the intent's goodsId. On success it
 * broadcasts price_success and returns the quote's rank to the caller.
 */
package com.ralvetix.business.find.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.business.find.model.TitledItem;
import com.elviren.jewelry.business.find.viewmodel.ActionItem;
import com.elviren.jewelry.business.find.viewmodel.FindCategory;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.BroadcastUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Quotes a price on a goods: the category's price form, the price, a note and photos. The result
 * carries the quote's rank as "sort".
 */
public class PriceActivity extends PublishBaseActivity {
    private TitledItem priceItem;

    @Override
    void loadItems() {
        showForm(ApiClient.getInstance().getCategoryPrices(getIntent().getStringExtra("categoryId")));
    }

    @Override
    void buildRows(List<FindCategory> categories) {
        // Properties of all returned categories are listed together; a category without properties
        // adds nothing.
        for (FindCategory category : categories) {
            if (category.properties != null) items.addAll(category.properties);
        }
        String unit = getIntent().getStringExtra("unit");
        // The label ends in the intent's unit when one is given, for example "/g" for unit "g",
        // and has no suffix otherwise.
        priceItem = new TitledItem(getString(R.string.key_191) + (TextUtils.isEmpty(unit) ? "" : "/" + unit));
        Collections.addAll(items, priceItem, demandItem, photos,
                new ActionItem(getString(R.string.find_quote), PriceClickListener.create(this)));
    }

    @Override
    void submit() {
        // Only the properties and the price are checked here; the base submit also checks the
        // category and amount rows, which this form never builds.
        boolean complete = checkProperties();
        if (!complete || TextUtils.isEmpty(priceItem.getTitle())) {
            AppUtils.showToastRes(R.string.find_missing);
            return;
        }
        Map<String, String> params = formParams();
        params.put("goods_id", getIntent().getStringExtra("goodsId"));
        params.put("price", priceItem.getTitle());
        // An empty note is sent as an empty string.
        params.put("notes", Objects.toString(demandItem.getValue(), ""));
        showProgress();
        addDisposable(ApiClient.getInstance().uploadPrice(params, photoFiles())
                .subscribeWith(new ErrorObserver<ApiResponse<Object>>(context) {
                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        BroadcastUtil.sendActionBroadcast("price_success", context);
                        setResult(RESULT_OK, new Intent().putExtra("sort", String.valueOf(response.sortOrder)));
                        finish();
                    }
                }));
    }
}
