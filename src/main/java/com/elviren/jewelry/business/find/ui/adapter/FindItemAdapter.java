/*
 * Builds the delegate-based list for the find screen, where each registered delegate's matchesItem
 * picks the ListItem rows it draws. ExpandableGroupAdapter and GroupAdapter throw from their
 * constructors unless the activity implements OnItemChangeListener, so the activity passed here
 * must implement it.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.ListAdapter;
import com.elviren.jewelry.business.common.ListItem;

import java.util.List;

public class FindItemAdapter extends ListAdapter<List<ListItem>> {
 public FindItemAdapter(BaseActivity activity, List<ListItem> items) {
    super(activity,items);

    delegatesManager
        .addDelegate(new ExpandableGroupAdapter(activity))
        .addDelegate(new GroupAdapter(activity))
        .addDelegate(new PropertyInputDelegate(activity))
        .addDelegate(new TitledItemAdapter(activity))
        .addDelegate(new DemandItemAdapter(activity))
        .addDelegate(new FindNestedListDelegate(activity))
        .addDelegate(new CityItemAdapter(activity))
     .addDelegate(new ActionItemAdapter(activity));
  }

  /**
   * Called with the adapter position of a row whose expanded state or selection changed.
   */
  public interface OnItemChangeListener{
    void onItemChanged(int position);
  }
}
