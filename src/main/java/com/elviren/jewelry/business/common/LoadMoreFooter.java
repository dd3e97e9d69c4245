/*
 * List footer model for paged loading that exposes an observable state, a text resource id and a
 * text color for data binding. setFooterState maps the state code to one of three messages and
 * resets the gray color, while setHint shows any string resource in black. The loading flag is a
 * plain field kept apart from state, so callers set and clear it themselves.
 */
package com.elviren.jewelry.business.common;

import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.APP;

public class LoadMoreFooter implements ListItem {
  // Footer state: -1 means loading failed, 2 means there is no more data.
  public ObservableInt state = new ObservableInt();
  public ObservableInt text = new ObservableInt(R.string.key_foot_loading);
  public ObservableInt textColor = new ObservableInt();
  private boolean loading;

  public interface OnRetryListener {
    void onLoadMoreRetry();
  }

  private OnRetryListener listener;

  public LoadMoreFooter(OnRetryListener listener) {
    this.listener = listener;
    textColor.set(ContextCompat.getColor(APP.getInstance(), R.color.theme_gray));
  }

  public boolean isEnd() {
    return state.get() == 2;
  }

  public boolean isLoading() {
    return loading;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public void setFooterState(int stateValue) {
    state.set(stateValue);
    if (stateValue == -1) {
      text.set(R.string.key_foot_fail);
    } else if (stateValue == 2) {
      text.set(R.string.key_foot_end);
    } else {
      text.set(R.string.key_foot_loading);
    }
    textColor.set(ContextCompat.getColor(APP.getInstance(), R.color.theme_gray));
  }

  public void setHint(int textRes) {
    text.set(textRes);
    textColor.set(ContextCompat.getColor(APP.getInstance(), R.color.theme_black));
  }

  public void retryIfFailed() {
    // Retrying only makes sense after a failure, so taps in the loading or end states are ignored.
    if (state.get() == -1 && listener != null) {
      listener.onLoadMoreRetry();
    }
  }
}
