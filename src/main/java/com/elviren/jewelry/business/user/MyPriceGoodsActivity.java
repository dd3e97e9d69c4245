/*
 * Pages through the user's quotes or published finds into a RecyclerView whose last row is the
 * LoadMoreFooter. onCreate wires the adapter and a scroll listener, then calls onRetry to start
 * the first load. loadData fetches one page, keeps page and cursor for the next request and sets
 * the footer state. The footer's loading flag keeps scroll loads from overlapping, and the
 * full-screen LoadView covers only the first load and its failure.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.LoadMoreFooter;
import com.elviren.jewelry.business.find.ui.adapter.FindDelegateAdapter;
import com.elviren.jewelry.databinding.ActivityMyPriceGoodsBinding;
import com.elviren.jewelry.widget.LoadView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * The user's history, paged 20 rows at a time: type 0 the prices quoted, type 1 the finds
 * published. The footer row loads the next page when scrolled to, and retries a failed one.
 */
public class MyPriceGoodsActivity extends BaseActivity implements LoadView.OnLoadListener {

    ActivityMyPriceGoodsBinding binding;
    FindDelegateAdapter adapter;
    /**
     * Built before onCreate and placed as the list's last item; its loading and end flags decide
     * when scrolling may fetch another page.
     */
    LoadMoreFooter loadStatus = new LoadMoreFooter(MyPriceGoodsListener.create(this));
    List<ListItem> items = new ArrayList<>();
    int type;
    /**
     * The next page to request. It starts at 1 and moves up only after a full page arrives.
     */
    int page = 1;
    /** Set from the first page's response and sent with every later page. */
    String cursor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_price_goods);
        setSupportActionBar(binding.toolbar);
        // Any value other than 0 selects the finds list.
        type = getIntent().getIntExtra("type", 0);
        setTitle(type == 0 ? R.string.user_my_quotes : R.string.user_my_finds);
        adapter = new FindDelegateAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);
        binding.loadView.setOnLoadListener(this);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling settles with the footer in view; setting the loading flag
                // next keeps further scrolls from sending a second request for the same page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && !loadStatus.isLoading() && !loadStatus.isEnd()) {
                    loadStatus.setLoading(true);
                    loadData(false);
                }
            }
        });
        onRetry();
    }

    @Override
    public void onRetry() {
        binding.loadView.showLoading();
        loadData(true);
    }

    /** The footer's retry fetches the page that failed. */
    static void retry(MyPriceGoodsActivity activity) {
        activity.loadData(false);
    }

    void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
            cursor = "";
        }
        Flowable request = type == 0 ? ApiClient.getInstance().getUserPrices(page, cursor)
                : ApiClient.getInstance().getUserGoods(page, cursor);
        // request is a raw Flowable, so subscribeWith returns an erased type, and the cast gives
        // back the Disposable that addDisposable takes.
        addDisposable((Disposable) request.subscribeWith(new ErrorObserver<ApiResponse<List<ListItem>>>(context) {
            @Override
            public void onNext(ApiResponse<List<ListItem>> response) {
                if (refresh) {
                    items.clear();
                    // The footer goes in first, so each page is inserted ahead of it at size - 1.
                    items.add(loadStatus);
                    cursor = response.initValue;
                }
                items.addAll(items.size() - 1, response.getData());
                binding.loadView.hide();
                // A list holding only the footer means nothing was returned, and this flag shows
                // that empty state.
                binding.setVisible(items.size() == 1);
                // A full page of 20 means more may follow: 20 rows move page from 1 to 2, while 7
                // rows mark the end and leave page unchanged.
                if (response.getData().size() >= 20) {
                    loadStatus.setFooterState(0);
                    page++;
                } else {
                    loadStatus.setFooterState(2);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The flag is cleared on both completion and error, so scroll paging can start
                // again either way.
                loadStatus.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadStatus.setLoading(false);
                // A failed first load with nothing on screen shows the full-screen error, whose
                // retry comes back through onRetry. Otherwise the footer shows its error state and
                // the rows already loaded stay.
                if (refresh && items.isEmpty()) {
                    binding.loadView.showNetError();
                } else {
                    loadStatus.setFooterState(-1);
                }
            }
        }));
    }
}
