package com.elviren.jewelry.util;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives pairs for activity's shared element transition,
 * including statusBar and navigationBar.
 */
public class TransitionPairs {
    /**
     * Give Pair array of needed shared elements.
     *
     * @param activity        the activity
     * @param includeStatusBar with statusbar or not.
     * @param others          others except statusbar and navigationbar
     * @return the collected pairs
     */
    public static Pair<View, String>[] getTransitionPairs(Activity activity, boolean includeStatusBar, Pair... others) {
        View decor = activity.getWindow().getDecorView();
        View statusBar = null;
        if (includeStatusBar) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }
        // The navigation bar is added whenever its view exists, regardless of includeStatusBar.
        // When the view is missing, it is skipped.
        View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);
        // 3 is only the initial capacity; the list grows to hold the extra pairs.
        List<Pair> pairs = new ArrayList<>(3);
        addIfNotNull(statusBar, pairs);
        addIfNotNull(navigationBar, pairs);

        // Calling with one null argument yields others = {null}. That case, and a null array, add
        // nothing. Order is always status bar, then navigation bar, then others.
        if (others != null && !(others.length == 1 && others[0] == null)) {
            pairs.addAll(Arrays.asList(others));
        }

        return pairs.toArray(new Pair[pairs.size()]);
    }

    /**
     * @param view  add to pairs if not null.
     * @param pairs pairs to add.
     */
    private static void addIfNotNull(View view, List<Pair> pairs) {
        if (view != null) {
            // The pair's name is the view's current transition name.
            pairs.add(new Pair(view, ViewCompat.getTransitionName(view)));
        }
    }
}
