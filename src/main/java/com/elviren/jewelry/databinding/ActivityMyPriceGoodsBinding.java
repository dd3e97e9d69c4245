/*
 * Shows or hides emptyText from one boolean; the toolbar, recycler view and load view are only
 * found by id. setVisible() sets bit 1 and markAllDirty() sets bit 2, and mask 3 covers both, so
 * either one recomputes the visibility in executeBindings(). Nothing is observed, so the value
 * changes only through setVisible().
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ActivityMyPriceGoodsBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final TextView emptyText;
  private long dirtyFlags = -1L;
  public final LoadView loadView;
  private final CoordinatorLayout rootView;
  public final MyRecyclerView recyclerView;
  public final Toolbar toolbar;
  /**
   * Starts false, so the first pass after construction hides emptyText until setVisible(true) is
   * called.
   */
  private boolean visible;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.load_view, 4);
  }

  public ActivityMyPriceGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Five slots: the root at 0, emptyText found by its cleared tag at 1, and the id-table views
    // at 2 to 4.
    Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);

    this.emptyText = ((TextView)bindings[1]);
    this.emptyText.setTag(null);
    this.loadView = ((LoadView)bindings[4]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);
    this.recyclerView = ((MyRecyclerView)bindings[3]);
    this.toolbar = ((Toolbar)bindings[2]);
    setRootTag(view);

    markAllDirty();
  }

  public static ActivityMyPriceGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_my_price_goods_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMyPriceGoodsBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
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
   * Bit 1 alone is enough for the next pass to reapply emptyText's visibility from this value.
   */
  public void setVisible(boolean visible)
  {
    this.visible = visible;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    int emptyTextVisibility = 0;
    boolean visible;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    visible = this.visible;
    if ((dirtyFlags & 3L) != 0L)
    {
      if ((dirtyFlags & 3L) != 0L)
        if (visible)
          dirtyFlags |= 8L;
        else {
          dirtyFlags |= 4L;
        }

      // true gives VISIBLE and false gives GONE, so a hidden empty text takes no layout space.
      emptyTextVisibility = visible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 3L) != 0L)
      this.emptyText.setVisibility(emptyTextVisibility);
  }
}
