// Stand-in for the Android data-binding library's ViewBindingAdapter under its shrunk name (not served as a jar).
package android.a.a;

import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

public class e_2 extends ViewBindingAdapter {
    // setBackground
    public static void a(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void a(View view, View.OnClickListener clickListener, boolean clickable) {
        setOnClick(view, clickListener, clickable);
    }
}
