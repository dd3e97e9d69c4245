/*
 * List adapter for the main find screen that hands each ListItem to the delegate matching its
 * type. Nine delegates are registered, the last being a footer. The pager delegate is kept in a
 * field so that release can unregister its broadcast receiver.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.FooterAdapter;
import com.elviren.jewelry.business.common.ListItem;

import java.util.List;

public class FindMainAdapter extends com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter<List<ListItem>> {
    /**
     * Kept apart from the others because release needs to reach it after construction.
     */
    private FindPagerDelegate pagerDelegate;

    public FindMainAdapter(BaseActivity baseActivity, List<ListItem> items) {
        pagerDelegate = new FindPagerDelegate(baseActivity);
        delegatesManager.addDelegate(new FindGoodsDetailDelegate(baseActivity)).addDelegate(new ListItemDelegate(baseActivity)).addDelegate(pagerDelegate).
                addDelegate(new FindGoodsDelegate(baseActivity)).addDelegate(new TabItemDelegate(baseActivity)).addDelegate(new HorizontalItemDelegate(baseActivity))
                .addDelegate(new FindFoldDelegate(baseActivity)).addDelegate(new FindTagDelegate(baseActivity))
                .addDelegate(new FooterAdapter(baseActivity));
        setItems(items);
    }

    public void release() {
        // Unregisters the pager delegate's galley receiver, which it otherwise removes only when a
        // row detaches.
        pagerDelegate.unregisterReceiver();
    }
}
