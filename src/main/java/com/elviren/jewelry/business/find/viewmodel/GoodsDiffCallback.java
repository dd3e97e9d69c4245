/*
 * DiffUtil callback over mixed ListItem lists. Rows match only when their classes are equal and,
 * for goods-style rows, when their ids are also equal. Matched rows compare contents by footer
 * state or by toString text. Types it does not handle never count as the same item.
 */
package com.elviren.jewelry.business.find.viewmodel;

import android.support.v7.util.DiffUtil;

import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.LoadMoreFooter;
import com.elviren.jewelry.business.user.model.GoodsItem;
import com.elviren.jewelry.business.user.model.MyPriceItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsDiffCallback extends DiffUtil.Callback {

    /**
     * The constructor replaces these initializers; the passed lists are held rather than copied,
     * so they must stay unchanged while a diff runs.
     */
    private List<ListItem> oldItems = new ArrayList<>();
    private List<ListItem> newItems = new ArrayList<>();

    public GoodsDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }


    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldItems.get(oldItemPosition);
        ListItem newItem = newItems.get(newItemPosition);

        // Checked first so that the casts below always succeed; for example, a FindItem against a
        // GoodsItem returns false.
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }

        // Any two footers count as the same row; their state is compared in areContentsTheSame.
        if (oldItem instanceof LoadMoreFooter) {
            return true;
        }

        if (oldItem instanceof FindItem) {
            FindItem oi = (FindItem) oldItem;
            FindItem ni = (FindItem) newItem;

            // equals is called on the old item's id, so old ids must be non-null.
            return oi.goodsId.equals(ni.goodsId);
        }

        if (oldItem instanceof GoodsItem) {
            GoodsItem oi = (GoodsItem) oldItem;
            GoodsItem ni = (GoodsItem) newItem;

            return oi.id.equals(ni.id);
        }

        if (oldItem instanceof MyPriceItem) {
            MyPriceItem oi = (MyPriceItem) oldItem;
            MyPriceItem ni = (MyPriceItem) newItem;

            return oi.id.equals(ni.id);
        }

        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldItems.get(oldItemPosition);
        ListItem newItem = newItems.get(newItemPosition);

        if (oldItem.getClass() == newItem.getClass()) {
            if (oldItem instanceof LoadMoreFooter) {
                LoadMoreFooter oi = (LoadMoreFooter) oldItem;
                LoadMoreFooter ni = (LoadMoreFooter) newItem;

                return oi.state.get() == ni.state.get();
            }

            if (oldItem instanceof FindItem) {
                FindItem oi = (FindItem) oldItem;
                FindItem ni = (FindItem) newItem;

                // Fires a binding notification on both items as a side effect, whatever the
                // comparison returns.
                oi.refresh();
                ni.refresh();

                // Example: the same goodsId with status 1 and then status 2 differs in the status=
                // part of toString, so the row is reported changed.
                return oi.toString().equals(ni.toString());
            }

            if (oldItem instanceof GoodsItem) {
                GoodsItem oi = (GoodsItem) oldItem;
                GoodsItem ni = (GoodsItem) newItem;

                return oi.toString().equals(ni.toString());
            }

            if (oldItem instanceof MyPriceItem) {
                MyPriceItem oi = (MyPriceItem) oldItem;
                MyPriceItem ni = (MyPriceItem) newItem;

                return oi.toString().equals(ni.toString());
            }
        }

        // Also reached for unhandled types, which never pass areItemsTheSame, so this value does
        // not decide their update.
        return true;
    }
}
