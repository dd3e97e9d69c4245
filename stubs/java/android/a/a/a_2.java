// Stand-in for the Android data-binding library's Converters under its shrunk name (not served as a jar).
package android.a.a;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    // convertColorToDrawable
    public static ColorDrawable a(int color) {
        return new ColorDrawable(color);
    }
}
