/*
 * An overlay that switches its inflated layout between three states through one private show
 * method. Loading shows the spinner only, empty shows the message only, and a network error shows
 * the message plus the retry button; hide removes the whole overlay.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.databinding.LoadViewLayoutBinding;

/**
 * Covers a screen while its data loads, when there is none, or after a network error (with a
 * retry button that calls the OnLoadListener).
 */
public class LoadView extends FrameLayout {

    public interface OnLoadListener {
        void onRetry();
    }

    private final LoadViewLayoutBinding binding;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added as this frame's only child, so the binding's root
        // sits inside the LoadView.
        binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.load_view_layout, this, false);
        addView(binding.getRoot());
    }

    public void setOnLoadListener(final OnLoadListener listener) {
        binding.setClickListener(v -> listener.onRetry());
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showEmpty() {
        show(false, getContext().getString(R.string.load_empty), false);
    }

    public void showNetError() {
        show(false, getContext().getString(R.string.key_net_error), true);
    }

    public void hide() {
        // The children keep their last state; the next show call resets all of them.
        setVisibility(GONE);
    }

    private void show(boolean loading, String info, boolean retry) {
        setVisibility(VISIBLE);
        // Every call sets all three children, so going from the error state to loading also hides
        // the old message and the retry button.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.infoText.setText(info);
        binding.infoText.setVisibility(info == null ? View.GONE : View.VISIBLE);
        binding.retryButton.setVisibility(retry ? View.VISIBLE : View.GONE);
    }
}
