/*
 * Shows the phone number of an observed UserInfo in phoneText; the header image, label, action
 * button and toolbar are only found by id. A new model from setUserModel() or a whole-object
 * change sets bit 1, property id 34 sets bit 2, and markAllDirty() sets bit 4. Mask 0x7 covers all
 * three bits, so any of them re-reads getPhone() and sets the text.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.model.UserInfo;

public class ActivityMyPhoneBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  public final Button actionButton;
  private long dirtyFlags = -1L;
  public final ImageView headerImage;
  public final TextView labelText;
  private final CoordinatorLayout rootView;
  public final TextView phoneText;
  public final Toolbar toolbar;
  /**
   * Observed through local field id 0 once setUserModel() registers it.
   */
  private UserInfo userModel;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imageView3, 3);
    sViewsWithIds.put(R.id.textView7, 4);
    sViewsWithIds.put(R.id.button2, 5);
  }

  public ActivityMyPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    // One observed field; six view slots, with phoneText found by its cleared tag at 1 and the
    // id-table views at 2 to 5.
    super(bindingComponent, view, 1);
    Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

    this.actionButton = ((Button)bindings[5]);
    this.headerImage = ((ImageView)bindings[3]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);
    this.phoneText = ((TextView)bindings[1]);
    this.phoneText.setTag(null);
    this.labelText = ((TextView)bindings[4]);
    this.toolbar = ((Toolbar)bindings[2]);
    setRootTag(view);
    markAllDirty();
  }

  public static ActivityMyPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_my_phone_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMyPhoneBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4L;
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

  public void setUserModel(UserInfo userModel)
  {
    // Moves observation from the old model to this one, so its changes reach onFieldChange().
    updateRegistration(0, userModel);
    this.userModel = userModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean flag;
    switch (localFieldId)
    {
    default:
      flag = false;
      break;
    case 0:
      flag = onChangeUserModel((UserInfo)object, fieldId);
    }

    return flag;
  }

  /**
   * Unknown field ids return false, so they request no rebind.
   */
  private boolean onChangeUserModel(UserInfo userModel, int fieldId)
  {
    boolean flag;
    switch (fieldId)
    {
    default:
      flag = false;
      break;
    case 34:
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
      }
      flag = true;
      break;
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      flag = true;
    }

    return flag;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    String userModelPhone = null;

    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    UserInfo userModel = this.userModel;
    // With no model the text is set to null rather than keeping the previous number.
    if (((dirtyFlags & 0x7) != 0L) && (userModel != null))
      userModelPhone = userModel.getPhone();

    if ((dirtyFlags & 0x7) != 0L)
      android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userModelPhone);
  }
}
