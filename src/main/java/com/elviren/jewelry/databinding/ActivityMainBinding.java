/*
 * Binds the main screen's avatar, name, counter and menu icon to a UserInfo, a MenuPresenter, a
 * title string and a count. Each setter or observed change ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings() then takes and clears the flags and updates only the matching views:
 * bits 1 and 16 reload the avatar, bit 4 sets the name, and bit 8 sets the counter. Bit 32 from
 * markAllDirty() attaches the two click listeners, which look up the presenter only when a click
 * arrives.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.main.presenter.MenuPresenter;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityMainBinding extends android.databinding.ViewDataBinding
  implements android.databinding.generated.callback.OnClickListener.Listener
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final RadioGroup bottomRg;
  public final ConstraintLayout bottomView;
  private final View.OnClickListener menuClickListener;
  private final View.OnClickListener avatarClickListener;
  /**
   * Shown in countText as a decimal string; a value of 0 or less hides that view.
   */
  private int count;
  public final FrameLayout container;
  private long dirtyFlags = -1L;
  public final RadioButton findRb;
  public final RadioButton imRb;
  private final SimpleDraweeView avatar;
  private final CoordinatorLayout rootView;
  private final TextView nameText;
  private final ImageView imageView;
  private final TextView countText;
  /**
   * Observed through local field id 1, yet executeBindings() never reads it.
   */
  private MenuPresenter presenter;
  private String title;
  public final Toolbar toolbar;
  /**
   * Observed through local field id 0; its changes reload the avatar.
   */
  private UserInfo userModel;

  static
  {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.bottomView, 7);
    sViewsWithIds.put(R.id.bottom_rg, 8);
    sViewsWithIds.put(R.id.find_rg, 9);
    sViewsWithIds.put(R.id.im_rg, 10);
  }

  public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 2);
    // Collects 11 views: slot 0 is the root, slots 1 to 4 are the views whose tags are cleared,
    // and slots 5 to 10 come from the id table.
    Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);

    this.bottomRg = ((RadioGroup)bindings[8]);
    this.bottomView = ((ConstraintLayout)bindings[7]);
    this.container = ((FrameLayout)bindings[6]);
    this.findRb = ((RadioButton)bindings[9]);
    this.imRb = ((RadioButton)bindings[10]);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);
    this.avatar = ((SimpleDraweeView)bindings[1]);
    this.avatar.setTag(null);
    this.nameText = ((TextView)bindings[2]);
    this.nameText.setTag(null);
    this.imageView = ((ImageView)bindings[3]);
    this.imageView.setTag(null);
    this.countText = ((TextView)bindings[4]);
    this.countText.setTag(null);
    this.toolbar = ((Toolbar)bindings[5]);
    setRootTag(view);

    // Source id 2 reaches onMenuClick and id 1 reaches openUserProfile, as dispatched in the click
    // callback below.
    this.menuClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // The first pass runs with bit 32 alone, which is inside every mask in executeBindings().
    markAllDirty();
  }

  public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_main_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMainBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      this.dirtyFlags = 32L;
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
   * Bit 8 refreshes only countText's text and visibility.
   */
  public void setCount(int count)
  {
    this.count = count;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void setPresenter(MenuPresenter presenter)
  {
    updateRegistration(1, presenter);
    this.presenter = presenter;
    synchronized (this)
    {
      // No mask in executeBindings() contains bit 2, because the presenter is only read when a click arrives.
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  /**
   * The title is a plain field, not an observed one, so showing a new title takes another call to
   * this setter.
   */
  public void setTitle(String title)
  {
    this.title = title;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  public void setUserModel(UserInfo userModel)
  {
    // Moves observation to the new model so its property changes reach onFieldChange() with local
    // id 0.
    updateRegistration(0, userModel);
    this.userModel = userModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  /**
   * Local id 0 is the user model and 1 is the presenter, matching the ids passed to
   * updateRegistration(); any other id returns false.
   */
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
      break;
    case 1:
      flag = onChangePresenter((MenuPresenter)object, fieldId);
    }

    return flag;
  }

  private boolean onChangePresenter(MenuPresenter presenter, int fieldId)
  {
    boolean flag;
    switch (fieldId)
    {
    default:
      flag = false;
      break;
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
      }
      flag = true;
    }

    return flag;
  }

  /**
   * Field id 18 sets bit 16 and id 0 sets bit 1; both fall under mask 0x31, so either one reloads
   * the avatar. Other ids return false and request no rebind.
   */
  private boolean onChangeUserModel(UserInfo userModel, int fieldId)
  {
    boolean flag;
    switch (fieldId)
    {
    default:
      flag = false;
      break;
    case 18:
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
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
    String avatarUrl = null;
    String countString = null;
    long dirtyFlags;
    String title;
    boolean hasCount;
    UserInfo userModel;
    int count;
    int countVisibility;
    MenuPresenter menuPresenter;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    title = this.title;
    userModel = this.userModel;
    count = this.count;
    menuPresenter = this.presenter;
    countVisibility = 0;
    // 0x31 covers bits 1, 16 and 32; with no user model the URL stays null and is still passed to
    // loadImage().
    if ((dirtyFlags & 0x31) != 0L)
      if (userModel != null)
        avatarUrl = userModel.getAvatarUrl();

    // Example: a count of 3 gives "3" and VISIBLE; a count of 0 gives "0" and GONE, so an empty
    // counter takes no space.
    if ((dirtyFlags & 0x28) != 0L)
    {
      countString = ""
              + count;
      hasCount = count > 0;
      if ((dirtyFlags & 40L) != 0L)
      {
        if (hasCount)
          dirtyFlags |= 128L;
        else {
          dirtyFlags |= 64L;
        }

      }

      countVisibility = hasCount ? View.VISIBLE : View.GONE;
    }
    // 0x20 is set only by markAllDirty(), so the listeners are attached on full refreshes and not
    // on each data change.
    if ((dirtyFlags & 0x20) != 0L)
    {
      this.avatar.setOnClickListener(this.avatarClickListener);
      this.imageView.setOnClickListener(this.menuClickListener);
    }

    if ((dirtyFlags & 0x31) != 0L)
      ViewBindings.loadImage(this.avatar, avatarUrl);

    if ((dirtyFlags & 0x24) != 0L)
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);

    if ((dirtyFlags & 0x28) != 0L)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countString);
      this.countText.setVisibility(countVisibility);
    }
  }

  /**
   * Any other source id does nothing, and with a null presenter a click is ignored.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    boolean hasPresenter = false;
    switch (sourceId)
    {
    case 1:
    {
      MenuPresenter presenter = this.presenter;
      hasPresenter = presenter != null;
      if (hasPresenter)
        presenter.openUserProfile(view);
      break;
    }
    case 2:
    {
      MenuPresenter presenter = this.presenter;
      hasPresenter = presenter != null;
      if (hasPresenter)
        presenter.onMenuClick();
      break;
    }
    }
  }
}
