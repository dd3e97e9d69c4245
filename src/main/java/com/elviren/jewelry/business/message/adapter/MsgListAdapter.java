/*
 * Recycler adapter that gives each message to one of two delegates: the goods delegate for type 0,
 * the web delegate otherwise. It works over a list the caller keeps and mutates.
 */
package com.elviren.jewelry.business.message.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.List;

public class MsgListAdapter extends ListDelegationAdapter<List<ListItem>> {

    public MsgListAdapter(BaseActivity activity, List<ListItem> items) {
        delegatesManager.addDelegate(new MsgGoodsItemAdapter(activity)).addDelegate(new MsgWebItemAdapter(activity));
        // Keeps the caller's list rather than a copy, so MsgListActivity refills it and only calls
        // notifyDataSetChanged.
        setItems(items);
    }
}
