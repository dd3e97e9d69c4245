/*
 * List row state for a photo grid: image paths, padding in pixels and an info-visibility flag that
 * starts true, plus the activity held by ActivityHolder.
 */
package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridItem extends ActivityHolder implements ListItem {

    public List<String> paths = new ArrayList<>();
    /**
     * Padding in pixels around the grid; 0 means none.
     */
    public int padding;
    public boolean infoVisible = true;
}
