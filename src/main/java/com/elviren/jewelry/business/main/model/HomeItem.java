/*
 * An empty list item type with no fields of its own.
 */
package com.elviren.jewelry.business.main.model;

import com.elviren.jewelry.business.common.ListItem;

public class HomeItem implements ListItem {

}
