/*
 * Static helpers that set view properties: loading an image URL with a fallback drawable, a
 * RecyclerView's adapter and fixed size, a RadioGroup listener and a LinearLayout weight.
 */
package com.elviren.jewelry.base;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.elviren.jewelry.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewBindings {
    //加载URL
    public static void loadImage(SimpleDraweeView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        } else {
            view.setImageURI(Uri.parse("res:///" + R.drawable.iv_item_bg));
        }
    }


    //绑定RecyclerView adapter
    public static void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
    //绑定RecyclerView isFixSize

    public static void setFixedSize(RecyclerView recyclerView, boolean isFixSize) {

        recyclerView.setHasFixedSize(isFixSize);

    }
    //绑定RadioGroup 选中监听
    public static void setCheckedListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }
    public static void setWeight(View view, float weight) {
        // The view's layout params must be LinearLayout params, so the view must sit in a
        // LinearLayout; otherwise the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
    }
}
