package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.FooterAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.user.UserDelegate;
import com.elviren.jewelry.business.user.UserDetailDelegate;

import java.util.List;

/**
 * Registers the find, user and user-detail delegates and the footer, then hands over the items.
 */
public class FindDelegateAdapter extends com.b.a.d_2<List<ListItem>> {

    public FindDelegateAdapter(BaseActivity baseActivity, List<ListItem> items) {

        a.a(new FindItemDelegate(baseActivity)).a(
                new UserDelegate(baseActivity)
        ).a(
                new UserDetailDelegate(baseActivity)
        ).a(
                new FooterAdapter(baseActivity)
        );
        a(items);
    }
}
