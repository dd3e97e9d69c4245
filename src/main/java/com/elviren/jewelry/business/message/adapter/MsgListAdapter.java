package com.elviren.jewelry.business.message.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.b.a.d_2;

import java.util.List;

public class MsgListAdapter extends d_2<List<ListItem>> {

    public MsgListAdapter(BaseActivity activity, List<ListItem> items) {
        // Registers the goods and web row adapters; their type tests (zero, non-zero) give every
        // MsgItem exactly one match.
        a.a(new MsgGoodsItemAdapter(activity)).a(new MsgWebItemAdapter(activity));
        a(items);
    }
}
