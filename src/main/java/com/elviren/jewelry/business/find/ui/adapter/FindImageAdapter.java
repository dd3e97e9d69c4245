/*
 * Recycler adapter for a strip of image URLs; each row binds one URL and a listener that remembers
 * its position. A click opens GalleyActivity with the bundle's bigImages and the clicked index.
 * The clicked view becomes the shared element named transition_String. FindPagerDelegate maps the
 * same name when the gallery closes.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.common.GalleyActivity;
import com.elviren.jewelry.business.find.model.ImageBundle;
import com.elviren.jewelry.databinding.FindImageBinding;
import com.elviren.jewelry.util.TransitionPairs;

import java.io.Serializable;
import java.util.List;

public class FindImageAdapter extends BaseRecyclerAdapter<String, BindingViewHolder> {
    /**
     * Supplies bigImages for the gallery, while the URLs shown come from the list given to the
     * constructor.
     */
    ImageBundle info;

    public FindImageAdapter(List<String> data, ImageBundle info) {
        super(data);
        this.info = info;
    }


    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        FindImageBinding binding = FindImageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindHolder(BindingViewHolder holder, int position) {
        FindImageBinding binding = (FindImageBinding) holder.getBinding();
        // getItem(position) gives the URL shown in this row; the same position is kept by the
        // click listener.
        binding.setUrl(getItem(position));
        binding.setOnClick(ImageClickListener.create(this, position));
        binding.executePendingBindings();

    }

    // Opens the gallery at the clicked image with a shared element transition.
    static void onImageClick(FindImageAdapter adapter, int position, View view) {
        Intent intent = new Intent(view.getContext(), GalleyActivity.class);
        // The cast requires bigImages to be a Serializable list such as ArrayList, or it throws
        // ClassCastException.
        intent.putExtra("urls", (Serializable) adapter.info.bigImages);
        // The index counts thumbnails, so it points at the matching big image only when both lists
        // are in the same order.
        intent.putExtra("index", position);
        // adapter.context must be an Activity for these casts and for starting a scene transition.
        Pair<View, String>[] pairs = TransitionPairs.getTransitionPairs((Activity) adapter.context, false,
                new Pair<View, String>(view, "transition_String"));
        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) adapter.context, pairs);
        android.support.v4.app.ActivityCompat.startActivity(adapter.context, intent, options.toBundle());
    }
}
