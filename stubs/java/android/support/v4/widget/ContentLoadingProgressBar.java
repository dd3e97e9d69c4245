// Stand-in for the Android support library's ContentLoadingProgressBar (not served as a jar): a ProgressBar
// that hides itself (on the main thread) by going GONE.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void hide() {
        // Hides at once, without the real minimum show time.
        post(() -> setVisibility(GONE));
    }
}
