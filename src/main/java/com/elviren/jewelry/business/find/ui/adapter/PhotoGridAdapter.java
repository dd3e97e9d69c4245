/*
 * Shows picked local photos in a grid, with a null entry at the end of items standing for the
 * add-photo tile. Each non-null string is a file path loaded through Fresco. onItemClick and
 * onDeleteClick take a row position and the tapped view.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.common.GalleyActivity;
import com.elviren.jewelry.databinding.ItemAddImagesChildBinding;
import com.elviren.jewelry.util.TransitionPairs;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseRecyclerAdapter<String, BindingViewHolder> {
    public PhotoGridAdapter(List<String> items) {
        super(items);
    }

    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(ItemAddImagesChildBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void bindHolder(BindingViewHolder holder, final int position) {
        ItemAddImagesChildBinding binding = (ItemAddImagesChildBinding) holder.getBinding();
        Uri uri = Uri.parse("file://" + getItem(position));
        //添加图片
        if(position == getItemCount()-1 && items.get(items.size()-1)==null){
            binding.image.setImageURI(Uri.parse("res:///" + R.drawable.ic_add_photo));
            // The adapter's context must implement View.OnClickListener to handle add-tile taps,
            // otherwise this cast throws when the tile is bound.
            binding.setClickListener((View.OnClickListener) context);
            binding.deleteIv.setVisibility(View.GONE);
        }else {
            ImageRequestBuilder builder = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setRotationOptions(com.facebook.imagepipeline.common.RotationOptions.autoRotate());
            // Decodes at 200 by 200 to keep grid thumbnails small in memory, and autoRotate
            // follows the photo's stored orientation.
            builder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(200, 200));
            DraweeController
                    controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setImageRequest(builder.build())
                    .setOldController(binding.image.getController())
                    .build();
            binding.image.setController(controller);
            binding.deleteIv.setVisibility(View.VISIBLE);
            // opens the image in the gallery with a shared element transition
            binding.setClickListener(ItemClickListener.create(this, position));
            // removes the image and restores the add placeholder once below the limit
            binding.deleteIv.setOnClickListener(DeleteClickListener.create(this, position));
        }
        binding.executePendingBindings();
    }

    void onItemClick(int position, View v) {
                List<String> urls = new ArrayList<>();
                // The gallery gets a one-entry list with index 0, so it opens only the tapped
                // photo. The context must be an Activity for the shared-element transition.
                urls.add("file://" + getItem(position));
                Intent intent = new Intent(v.getContext(), GalleyActivity.class);
                intent.putExtra("urls", (Serializable) urls);
                intent.putExtra("index", 0);
                Pair<View, String>[] pairs = TransitionPairs.getTransitionPairs((Activity) context, false,
                        new Pair<>(v, "transition_String"));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pairs);
                ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    void onDeleteClick(int position, View v) {
                items.remove(position);
                // Restores the placeholder only when a removal leaves 8 entries with a photo last.
                // For example, deleting one of 9 photos leaves 8, so null is appended and the add
                // tile returns. With 5 photos plus the null tile, the last entry is null and
                // nothing is added.
                if (items.size() == 8 && items.get(items.size() - 1) != null) {
                    items.add(null);
                }
                // A full rebind is needed because each row's listeners keep the position from
                // their last bind, and every row after the removed one has shifted.
                notifyDataSetChanged();
    }
}
