// Stand-in for the Android data-binding library's ImageViewBindingAdapter under its shrunk name (not served as a jar).
package android.a.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class b_2 {
    // setImageDrawable
    public static void a(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
