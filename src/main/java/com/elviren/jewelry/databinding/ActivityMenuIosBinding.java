/*
 * Maps the views of a menu layout, three menu buttons and an extra button inside a content
 * container, and has no variables or bound expressions. The constructor finds the container and
 * the four buttons by id. markAllDirty() sets one bit, and executeBindings() only clears it.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.elviren.jewelry.R;

public class ActivityMenuIosBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only ids are mapped here, so the root at slot 0 is the only view whose tag the constructor
   * clears.
   */
  private static final SparseIntArray sViewsWithIds;
  public final Button extraButton;
  public final LinearLayoutCompat contentLayout;
  private long dirtyFlags = -1L;
  public final Button menu0Button;
  public final Button menu1Button;
  public final Button menu2Button;
  private final CoordinatorLayout rootView;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.menu_0, 2);
    sViewsWithIds.put(R.id.menu_1, 3);
    sViewsWithIds.put(R.id.menu_2, 4);
    sViewsWithIds.put(R.id.button5, 5);
  }

  public ActivityMenuIosBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    // Zero observed fields, which matches onFieldChange() returning false for every change.
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

    this.extraButton = ((Button)bindings[5]);
    this.contentLayout = ((LinearLayoutCompat)bindings[1]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);
    this.menu0Button = ((Button)bindings[2]);
    this.menu1Button = ((Button)bindings[3]);
    this.menu2Button = ((Button)bindings[4]);
    setRootTag(view);
    markAllDirty();
  }

  /**
   * Throws a RuntimeException for any root whose tag does not name the activity_menu_ios layout
   * variant.
   */
  public static ActivityMenuIosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_menu_ios_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMenuIosBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      // Bit 1 serves only to make hasPendingBindings() report true until the next
      // executeBindings() pass.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    // Flags are cleared with nothing to apply, which ends the pending state reported by hasPendingBindings().
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
}
