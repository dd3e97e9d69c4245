/*
 * One page of the find tabs: a paged goods list for one type. The items list is shared with the
 * adapter. Once loaded, its last element is always the loadStatus footer, and new results are
 * inserted before it. Loads start on first visibility with no items, on pull-to-refresh, on
 * LoadView retry, on footer retry and on scrolling to the end. Page and cursor carry the paging
 * position between requests.
 */
package com.ralvetix.business.find.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BaseFragment;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.LoadMoreFooter;
import com.elviren.jewelry.business.find.viewmodel.FindItem;
import com.elviren.jewelry.business.find.viewmodel.GoodsDiffCallback;
import com.elviren.jewelry.business.find.ui.adapter.FindDelegateAdapter;
import com.elviren.jewelry.databinding.FragmentFindBinding;
import com.elviren.jewelry.widget.LinearItemDecoration;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.refreshlayout.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 */

public class FindListFragment extends BaseFragment implements LoadMoreFooter.OnRetryListener, LoadView.OnLoadListener, PullToRefreshView.PullToRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * List type sent to getGoodsList; FindHomeFragment passes the tab id here.
     */
    private int type;
    private String param;
    private FragmentFindBinding binding;
    private FindDelegateAdapter adapter;
    private LoadMoreFooter loadStatus;
    /**
     * Empty on refresh. The first page's response sets it, and it is sent with every later page
     * request.
     */
    private String cursor = "";

    /**
     * One-based page number, advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private List<ListItem> items = new ArrayList<>();
    private List<ListItem> headerItems = new ArrayList<>();
    private GoodsDiffCallback dataSource = new GoodsDiffCallback(headerItems, items);

    public static FindListFragment newInstance(int type, String mParam2) {
        FindListFragment fragment = new FindListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, mParam2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            param = getArguments().getString(ARG_PARAM2);
        }

        loadStatus = new LoadMoreFooter(this);
        adapter = new FindDelegateAdapter((BaseActivity) getActivity(), items);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each page gets this call as it is selected. The load starts only the first time a page
        // is shown with no items, so a page that already has data keeps it.
        if (items.isEmpty() && isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                    binding.loadView.showLoading();
                }
            }, 100);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentFindBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
        binding.recyclerView.setHasFixedSize(true);

        binding.refreshView.setOnRefreshListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_4dp_gray));
        binding.recyclerView.setAdapter(adapter);

        binding.loadView.setOnLoadListener(this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more starts when scrolling stops with the last adapter position (the
                // footer) visible, no load running and the end not reached. setLoading(true)
                // before the request stops repeated idle events from starting a second one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 &&
                        !loadStatus.isLoading() && !loadStatus.isEnd()) {

                    loadStatus.setLoading(true);
                    loadData(false);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onRetry() {
        // LoadView retry reloads from page 1. A footer retry asks for the same page again, because
        // page only advances on success.
        loadData(true);
    }

    @Override
    public void onLoadMoreRetry() {
        loadData(false);
    }

    /**
     * 获取商品列表
     *
     * @param refresh 是否从第一页重新加载
     */
    private void loadData(final boolean refresh) {

        // A refresh restarts paging: page 1 with no cursor.
        if (refresh) {
            page = 1;
            cursor = "";
        }

        addSubscription(ApiClient.getInstance().getGoodsList(type, page, cursor)
                .subscribeWith(new ErrorObserver(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ApiResponse<List<FindItem>>) o);
                    }

                    public void handleResponse(ApiResponse<List<FindItem>> response) {
                        // On refresh, the list becomes just the footer, so the insert at size-1
                        // lands before it. After a refresh, items is [footer]. Twenty results go
                        // in at index 0, giving 20 goods and then the footer, and the next page is
                        // inserted at index 20.
                        if (refresh) {
                            items.clear();
                            items.add(loadStatus);
                            // The cursor is taken only from a refresh response.
                            cursor = response.initValue;
                        }
                        items.addAll(items.size() - 1, response.getData());
                        binding.refreshView.setRefreshing(false);
                        binding.loadView.hide();

                        // 20 or more results set footer state 0 and advance the page. Fewer set
                        // state 2 and keep the page. For example, 20 items move page from 1 to 2;
                        // 7 items leave it at 1.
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
                        // Clearing the flag lets the next scroll to the end start another load.
                        loadStatus.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.refreshView.setRefreshing(false);

                        loadStatus.setLoading(false);

                        // A refresh that fails with nothing listed shows the full-screen network
                        // error. Otherwise the existing items stay, and the footer is set to state
                        // -1.
                        if (refresh && items.isEmpty()) {
                            binding.loadView.showNetError();
                        } else {
                            loadStatus.setFooterState(-1);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh and by FindHomeFragment's broadcast handler.
        loadData(true);
    }

}
