/*
 * List adapter that hands each ListItem to the registered delegate matching its type. Four
 * delegates are registered: find items, the user's goods, the user's prices and a footer. The list
 * given to the constructor becomes the adapter's items.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.FooterAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.user.MyGoodsDelegate;
import com.elviren.jewelry.business.user.MyPriceDelegate;

import java.util.List;

public class FindDelegateAdapter extends com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter<List<ListItem>> {

    public FindDelegateAdapter(BaseActivity baseActivity, List<ListItem> items) {

        // Each delegate is built with the same activity, so each row it binds can reach that
        // activity.
        delegatesManager.addDelegate(new FindItemDelegate(baseActivity)).addDelegate(
                new MyGoodsDelegate(baseActivity)
        ).addDelegate(
                new MyPriceDelegate(baseActivity)
        ).addDelegate(
                new FooterAdapter(baseActivity)
        );
        setItems(items);
    }
}
