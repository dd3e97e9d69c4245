/*
 * Binds the login screen's views to a LoginPresenter and a shared click handler, using the Android
 * data binding ViewDataBinding base class. Each setter, and each change reported by the observed
 * presenter, ORs a bit into dirtyFlags and requests a rebind. executeBindings() then takes and
 * clears the flags under the lock, reads only the presenter getters whose bits are set, and pushes
 * those values into the matching views. Bit 512, set by markAllDirty(), is part of every mask, so
 * the first pass after construction refreshes every view.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.main.presenter.LoginPresenter;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding
  implements android.databinding.generated.callback.OnClickListener.Listener
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final AppCompatEditText accountEt;
  public final AppCompatCheckBox agreeCheckBox;
  private final View.OnClickListener clickListener;
  private View.OnClickListener clickHandler;
  /**
   * Holds one bit per pending change; the -1 start value is replaced with 512 when the constructor
   * calls markAllDirty().
   */
  private long dirtyFlags = -1L;
  public final LinearLayout contentLayout;
  public final AppCompatButton loginButton;
  private final CoordinatorLayout rootView;
  public final AppCompatButton registerButton;
  public final Toolbar toolbar;
  public final TextView tipText;
  private final AppCompatTextView titleText;
  private final AppCompatTextView subtitleText;
  public final AppCompatEditText phoneEt;
  /**
   * Observed through local field id 0, so its property changes arrive in onFieldChange().
   */
  private LoginPresenter viewModel;

  static
  {
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.content_login, 8);
    sViewsWithIds.put(R.id.phoneEt, 9);
    sViewsWithIds.put(R.id.user_agree_cb, 10);
  }

  public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 1);
    // Collects 11 views: slot 0 is the root, slots 1 to 6 are the views whose tags are cleared
    // below, and slots 7 to 10 come from the id table.
    Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);

    this.accountEt = ((AppCompatEditText)bindings[1]);
    this.accountEt.setTag(null);
    this.contentLayout = ((LinearLayout)bindings[8]);

    this.loginButton = ((AppCompatButton)bindings[5]);
    this.loginButton.setTag(null);
    this.rootView = ((CoordinatorLayout)bindings[0]);
    this.rootView.setTag(null);

    this.titleText = ((AppCompatTextView)bindings[3]);
    this.titleText.setTag(null);
    this.subtitleText = ((AppCompatTextView)bindings[4]);
    this.subtitleText.setTag(null);
    this.registerButton = ((AppCompatButton)bindings[2]);
    this.registerButton.setTag(null);
    this.phoneEt = ((AppCompatEditText)bindings[9]);
    this.toolbar = ((Toolbar)bindings[7]);
    this.agreeCheckBox = ((AppCompatCheckBox)bindings[10]);
    this.tipText = ((TextView)bindings[6]);
    this.tipText.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(view);

    // This is the only internal listener, with source id 1; executeBindings() attaches it to
    // subtitleText, and its clicks end in _internalCallbackOnClick().
    this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    markAllDirty();
  }

  public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    // Accepts only a root whose tag names the activity_login layout variant; any other tag,
    // including null, throws before any view is mapped.
    if (!"layout/activity_login_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityLoginBinding(bindingComponent, view);
  }

  // Marks every binding dirty and schedules a rebind.
  public void markAllDirty()
  {
    synchronized (this)
    {
      // The bits are assigned, not ORed, so earlier bits are replaced; nothing is lost, because
      // 512 is in every mask.
      this.dirtyFlags = 512L;
    }
    requestRebind();
  }

  /**
   * Reports pending work while any dirty bit remains set. executeBindings() clears them all at once.
   */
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
   * Stores the one listener shared by loginButton, registerButton and tipText, so it must tell
   * those views apart itself; null removes their listeners on the next pass.
   */
  public void setClickHandler(View.OnClickListener clickHandler)
  {
    this.clickHandler = clickHandler;
    synchronized (this)
    {
      // Bit 2 only touches the click listeners (mask 514 in executeBindings()).
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  public void setViewModel(LoginPresenter viewModel)
  {
    // Moves observation from the previous presenter to this one, so later property changes raise
    // onFieldChange() with local id 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 1 is in every presenter-driven mask, so a new presenter refreshes every
      // presenter-backed view.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  /**
   * Returns true only for a change this binding handles; that result tells the base class whether
   * to request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean result;
    switch (localFieldId)
    {
    default:
        result = false;
        break;
    case 0:
        result = onChangeViewModel((LoginPresenter)object, fieldId);
        break;
    }
    return result;
  }

  /**
   * Turns a presenter property id into the dirty bit of the views that depend on it. For example,
   * id 25 sets bit 128, and mask 641 then re-reads isSubmitEnabled() for loginButton. Id 0 sets
   * bit 1, which refreshes all of them, and unknown ids return false without marking anything.
   */
  private boolean onChangeViewModel(LoginPresenter sender, int propId)
  {
    boolean result = true;
    switch (propId)
    {
    default:
      result = false;
      break;
    case 8:
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
      }
      break;
    case 27:
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
      }
      break;
    case 26:
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
      }
      break;
    case 15:
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
      }
      break;
    case 41:
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
      }
      break;
    case 25:
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
      }
      break;
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      break;
    case 50:
      synchronized (this)
      {
        this.dirtyFlags |= 256L;
      }
    }
    return result;
  }

  // Each dirty-flag mask selects the views whose bound values must be refreshed.
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    boolean viewModelTipEnabled = false;
    boolean viewModelLoginEnabled = false;
    int viewModelGetAccountTextColor = 0;
    String viewModelTitle = null;
    int viewModelTitleVisibility;
    boolean viewModelRegisterEnabled = false;
    String viewModelRegisterText;

    synchronized (this)
    {
      // Taking and clearing the flags in one locked step means a change made during this pass sets
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener clickHandler = this.clickHandler;
    LoginPresenter viewModel = this.viewModel;
    // 1021 holds every bit from 1 to 512 except 2, so a pass started only by setClickHandler()
    // skips all presenter reads.
    if ((dirtyFlags & 1021L) != 0L)
    {
      if ((dirtyFlags & 577L) != 0L)
      {
        boolean viewModelTitleVisible = false;
        // With no presenter the defaults apply: the title is invisible with null text, both
        // buttons and the tip are disabled, and the account color is 0.
        if (viewModel != null)
          viewModelTitleVisible = viewModel.isErrorVisible();
        if ((dirtyFlags & 577L) != 0L)
          if (viewModelTitleVisible)
            dirtyFlags |= 2048L;
          else
            dirtyFlags |= 1024L;
        // INVISIBLE rather than GONE, so the title keeps its space in the layout whether or not an
        // error shows.
        viewModelTitleVisibility = viewModelTitleVisible ? View.VISIBLE : View.INVISIBLE;
      }
      else
        viewModelTitleVisibility = 0;
      if (((dirtyFlags & 769L) != 0L) && (viewModel != null))
        viewModelTipEnabled = viewModel.isAgreementChecked();
      if (((dirtyFlags & 641L) != 0L) && (viewModel != null))
        viewModelLoginEnabled = viewModel.isSubmitEnabled();
      // Example: a color change sets bit 4, and 4 & 517 is nonzero, so only getColor() is called
      // and only accountEt's color changes.
      if (((dirtyFlags & 517L) != 0L) && (viewModel != null))
        viewModelGetAccountTextColor = viewModel.getColor();
      if (((dirtyFlags & 521L) != 0L) && (viewModel != null))
        viewModelRegisterEnabled = viewModel.isCodeButtonEnabled();
      if (((dirtyFlags & 545L) != 0L) && (viewModel != null))
        viewModelTitle = viewModel.getErrorText();
      if (((dirtyFlags & 529L) != 0L) && (viewModel != null))
        viewModelRegisterText = viewModel.getCodeButtonText();
      else
        viewModelRegisterText = null;
    }
    else
    {
      viewModelTitleVisibility = 0;
      viewModelRegisterText = null;
    }

    if ((dirtyFlags & 517L) != 0L)
      this.accountEt.setTextColor(viewModelGetAccountTextColor);

    if ((dirtyFlags & 641L) != 0L)
      this.loginButton.setEnabled(viewModelLoginEnabled);

    if ((dirtyFlags & 514L) != 0L)
    {
      this.loginButton.setOnClickListener(clickHandler);
      this.registerButton.setOnClickListener(clickHandler);
      this.tipText.setOnClickListener(clickHandler);
    }

    if ((dirtyFlags & 545L) != 0L)
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);

    if ((dirtyFlags & 577L) != 0L)
      this.titleText.setVisibility(viewModelTitleVisibility);

    // Only markAllDirty() sets bit 512, so the agreement listener is attached only on a full
    // refresh.
    if ((dirtyFlags & 512L) != 0L)
      this.subtitleText.setOnClickListener(this.clickListener);

    if ((dirtyFlags & 521L) != 0L)
      this.registerButton.setEnabled(viewModelRegisterEnabled);

    if ((dirtyFlags & 529L) != 0L)
      android.databinding.adapters.TextViewBindingAdapter.setText(this.registerButton, viewModelRegisterText);

    if ((dirtyFlags & 769L) != 0L)
      this.tipText.setEnabled(viewModelTipEnabled);
  }

  /**
   * Only subtitleText uses this path, so the source id is ignored; the presenter is read at click
   * time, and with no presenter a click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    LoginPresenter viewModel = this.viewModel;
    boolean hasViewModel = viewModel != null;
    if (hasViewModel)
      viewModel.openAgreement();
  }
}
