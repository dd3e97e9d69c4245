/*
 * Shows one list through two delegates, EditMenuItemAdapter for GoodsItem rows and
 * MenuEntryAdapter for HomeItem rows; goods rows get the touch helper so their titles start drags.
 */
package com.elviren.jewelry.business.main.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;

import java.util.List;

public class DraggableMenuAdapter extends com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter<List<ListItem>> {
    private EditMenuItemAdapter itemAdapter;

    public DraggableMenuAdapter(BaseActivity context, List<ListItem> items) {
        itemAdapter = new EditMenuItemAdapter(context);
        delegatesManager.addDelegate(itemAdapter)
                .addDelegate(new MenuEntryAdapter(context));

        setItems(items);
    }

    public void setItemTouchHelper(android.support.v7.widget.helper.ItemTouchHelper helper) {
        itemAdapter.setItemTouchHelper(helper);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later indices, so moving 1 to 3 on [a,b,c,d] gives [a,c,d,b].
        ListItem item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

}
