package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageState extends ActivityHolder implements ListItem {

    public List<String> options = new ArrayList<>();
    /**
     * Index into options; it starts at 0 even while options is empty.
     */
    public int selectedIndex;
    public boolean enabled = true;
}
