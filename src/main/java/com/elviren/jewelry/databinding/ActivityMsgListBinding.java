/*
 * Maps a list screen's toolbar, pull-to-refresh container, load view and recycler view, and
 * applies one setting to the list. markAllDirty() sets bit 1, and executeBindings() then calls
 * ViewBindings.setFixedSize(recyclerView, true). Only markAllDirty() sets that bit, so the call
 * repeats only when markAllDirty() runs again.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.MyRecyclerView;
import com.elviren.jewelry.widget.refreshlayout.PullToRefreshView;

public class ActivityMsgListBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final LoadView loadView;
  private long dirtyFlags = -1L;
  private final CoordinatorLayout rootView;
  public final MyRecyclerView recyclerView;
  public final PullToRefreshView refreshView;
  public final Toolbar toolbar;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.refreshView, 3);
    sViewsWithIds.put(R.id.load_view, 4);
  }

  public ActivityMsgListBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Five slots: the root at 0, the recycler view found by its cleared tag at 1, and the id-table
    // views at 2 to 4.
    Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);

    this.loadView = ((LoadView)bindings[4]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);
    this.recyclerView = ((MyRecyclerView)bindings[1]);
    this.recyclerView.setTag(null);
    this.refreshView = ((PullToRefreshView)bindings[3]);
    this.toolbar = ((Toolbar)bindings[2]);
    setRootTag(view);
    markAllDirty();
  }

  public static ActivityMsgListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    // Throws a RuntimeException for any root whose tag does not name the activity_msg_list layout
    // variant.
    if (!"layout/activity_msg_list_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMsgListBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending = false;
      if (this.dirtyFlags != 0L)
        pending = true;
      return pending;
    }
  }

  /**
   * There are no observed fields, so no data change can start a rebind here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;

    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Runs on the first pass after construction; because the flags were just cleared, a later pass
    // with no new markAllDirty() call skips it.
    if ((dirtyFlags & 1L) != 0L)
      ViewBindings.setFixedSize(this.recyclerView, true);
  }
}
