/*
 * Delegate for ImageBundle rows showing a description and an image strip; it also steers the
 * return transition from the gallery to the image last viewed there. A local receiver registered
 * for the galley action stores the position extra of each broadcast. The exit shared element
 * callback set during bind maps transition_String to the strip's view at that position. It then
 * resets the stored position to -1.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.ImageBundle;
import com.elviren.jewelry.databinding.GoodsPicBinding;

import java.util.List;
import java.util.Map;

public class FindPagerDelegate extends ListItemAdapter<ImageBundle, ListItem, BindingViewHolder> {
    /**
     * -1 means no position has arrived since the last mapping; the callback then keeps the default
     * shared elements.
     */
    private int currentPosition = -1;
    private BroadcastReceiver positionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A galley broadcast without a position extra selects index 0.
            currentPosition = intent.getIntExtra("position", 0);
        }
    };

    public FindPagerDelegate(BaseActivity activity) {
        super(activity);
    }

    /**
     * Called by FindMainAdapter.release and on every detach.
     */
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(positionReceiver);

    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registered on each attach; galley broadcasts reach currentPosition only while it is
        // registered.
        LocalBroadcastManager.getInstance(activity).registerReceiver(positionReceiver, new IntentFilter("galley"));
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        unregisterReceiver();
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof ImageBundle;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        GoodsPicBinding binding = GoodsPicBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new BindingViewHolder(binding);

    }

    @Override
    protected void bindItem(ImageBundle item, BindingViewHolder holder, List<Object> payloads, int position) {
        // Final because the shared element callback below captures it to find the strip's views.
        final GoodsPicBinding binding = GoodsPicBinding.class.cast(holder.getBinding());
        binding.setText(item.description);
        // The bundle is both the source of the thumbnails and the source of bigImages for the
        // gallery.
        binding.setItem(new FindImageAdapter(item.images, item));
        // Each bind sets the callback again, so it always uses the binding of the pager row bound
        // most recently.
        activity.setExitSharedElementCallback(new android.support.v4.app.SharedElementCallback() {
            // Maps the shared element back to the image that was last shown in the gallery.
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                // The position is the image's adapter position, so its view is looked up by
                // position rather than taken from the children that happen to be shown.
                if (currentPosition != -1) {
                    sharedElements.clear();
                    sharedElements.put("transition_String", binding.recyclerView.getLayoutManager().findViewByPosition(currentPosition));
                }
                // Reset in both branches, so a later transition without a new broadcast does not
                // reuse an old position.
                currentPosition = -1;
            }

            @Override
            public void onSharedElementStart(List<String> names, List<View> sharedElements, List<View> sharedSnapshots) {
                super.onSharedElementStart(names, sharedElements, sharedSnapshots);
            }
        });
        binding.executePendingBindings();
    }
}
