/*
 * Memberless marker type shared by list entries such as LoadMoreFooter.
 */
package com.elviren.jewelry.business.common;

public interface ListItem {
}
