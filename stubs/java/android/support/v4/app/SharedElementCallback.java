// Stand-in for the Android support library's SharedElementCallback (not served as a jar):
// the framework callback it hands to the activity calls these members.
package android.support.v4.app;

import android.view.View;

import java.util.List;
import java.util.Map;

public class SharedElementCallback {

    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
    }

    public android.app.SharedElementCallback framework() {
        // Only start, end and map calls are passed on; the library's wrapper also forwards
        // onRejectSharedElements, snapshot capture and creation, and onSharedElementsArrived.
        return new android.app.SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> names, List<View> elements, List<View> snapshots) {
                SharedElementCallback.this.onSharedElementStart(names, elements, snapshots);
            }

            @Override
            public void onSharedElementEnd(List<String> names, List<View> elements, List<View> snapshots) {
                SharedElementCallback.this.onSharedElementEnd(names, elements, snapshots);
            }

            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                SharedElementCallback.this.onMapSharedElements(names, sharedElements);
            }
        };
    }
}
