/*
 * Shows the user's messages in a recycler list with a load view and a pull-to-refresh layout
 * around it. onCreate connects both widgets to this activity, shows the loading state and starts
 * the first fetch. A retry from the load view and a pull on the refresh layout both run that same
 * fetch. Each fetch replaces the shared message list in place and notifies the adapter, and its
 * outcome decides whether the load view shows empty, error or nothing.
 */
package com.elviren.jewelry.business.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.message.adapter.MsgListAdapter;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.elviren.jewelry.databinding.ActivityMsgListBinding;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.refreshlayout.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity implements LoadView.OnLoadListener, PullToRefreshView.PullToRefreshListener {
    private ActivityMsgListBinding binding;
    private MsgListAdapter adapter;
    /**
     * Handed to the adapter at construction; each load clears and refills this same list, followed
     * by the adapter call.
     */
    private List<ListItem> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        setSupportActionBar(binding.toolbar);

        binding.loadView.setOnLoadListener(this);
        adapter = new MsgListAdapter(this, messages);
        binding.recyclerView.setAdapter(adapter);

        binding.loadView.showLoading();
        binding.refreshView.setOnRefreshListener(this);

        loadMessages();
    }

    private void loadMessages() {
        // Every call, including a retry or a refresh, subscribes a new observer and registers it
        // through addDisposable.
        addDisposable(ApiClient.getInstance().getMessages().subscribeWith(new ErrorObserver(this.context) {
            @Override
            public void onNext(Object msgs) {
                // The observer receives Object, so the value is cast unchecked to a message list
                // here.
                addMessages((List<MsgItem>) msgs);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Empty or filled is judged after onNext has replaced the list, so an empty
                // response ends on the empty view rather than a blank list.
                if (messages.isEmpty()) {
                    binding.loadView.showEmpty();
                } else {
                    binding.loadView.hide();
                }
                // Stopping the pull indicator on both the success and error paths means a refresh
                // never leaves it spinning.
                binding.refreshView.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.loadView.showNetError();
                binding.refreshView.setRefreshing(false);
            }

            public void addMessages(List<MsgItem> msgs) {
                // Clearing first makes each load a full replacement, so a refresh does not append
                // a second copy of messages already shown.
                messages.clear();
                messages.addAll(msgs);
                // The whole content may have changed, so the adapter is told to redraw everything
                // rather than specific rows.
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onRetry() {
        loadMessages();
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }
}
