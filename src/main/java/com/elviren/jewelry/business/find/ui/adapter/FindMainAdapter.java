package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.FooterAdapter;
import com.elviren.jewelry.business.common.ListItem;

import java.util.List;

/**
 * Main find list. It keeps the pager delegate so that release can unregister that delegate's
 * receiver.
 */
public class FindMainAdapter extends com.b.a.d_2<List<ListItem>> {
    private FindPagerDelegate goodsAdapter;

    /**
     * The activity must implement FindFoldDelegate.OnFoldListener, or the FindFoldDelegate
     * constructor throws.
     */
    public FindMainAdapter(BaseActivity baseActivity, List<ListItem> items) {
        goodsAdapter = new FindPagerDelegate(baseActivity);
        a.a(new FindGoodsDetailDelegate(baseActivity)).a(new ListItemDelegate(baseActivity)).a(goodsAdapter).
                a(new FindGoodsDelegate(baseActivity)).a(new TabItemDelegate(baseActivity)).a(new HorizontalItemDelegate(baseActivity))
                .a(new FindFoldDelegate(baseActivity)).a(new FindTagDelegate(baseActivity))
                .a(new FooterAdapter(baseActivity));
        a(items);
    }

    /**
     * Call when the list is torn down.
     */
    public void release() {
        goodsAdapter.unregisterReceiver();
    }
}
