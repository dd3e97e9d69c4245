package com.ralvetix.shop.business.main.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.main.model.HomeItem;
import com.elviren.jewelry.business.main.ui.adapter.DraggableMenuAdapter;
import com.elviren.jewelry.business.main.ui.adapter.EditMenuItemAdapter;
import com.elviren.jewelry.databinding.ActivityEditMenuBinding;
import com.elviren.jewelry.databinding.ItemEditMenuBinding;
import com.elviren.jewelry.util.EventLogger;
import com.elviren.jewelry.util.GsonHolder;

import java.util.ArrayList;
import java.util.List;

public class EditMenuActivity extends BaseActivity implements View.OnClickListener,EditMenuItemAdapter.ItemActionCallback {


    private ActivityEditMenuBinding binding;
    private DraggableMenuAdapter adapter;
    private List<GoodsItem> menus;
    private List<GoodsItem> originalMenus;
    //分隔项的位置，其前为已选菜单
    private int canMoveIndex;

    private ItemTouchHelper itemTouchHelper;



    private List<ListItem> displayItems = new ArrayList<>();

    public int getCanMoveIndex() {
        return canMoveIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_menu);

        overridePendingTransition(R.anim.activity_slide_in, R.anim.fade_out);

        setSupportActionBar(binding.toolbar);

        menus = getCurrentUser().getMenus();
        originalMenus = getCurrentUser().getDefaultMenus();

        //置入显示列表
        displayItems.addAll(menus);
        displayItems.add(new HomeItem());
        displayItems.addAll(originalMenus);

       canMoveIndex = menus.size();



        adapter = new DraggableMenuAdapter(this,displayItems);
        binding.recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager = (GridLayoutManager)binding.recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return displayItems.get(position) instanceof HomeItem? layoutManager.getSpanCount() : 1;
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView,viewHolder);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                for (int i = 0; i< displayItems.size();i++){
                    ListItem item = displayItems.get(i);
                    if(item instanceof HomeItem) {
                        canMoveIndex = i;
                        break;
                    }
                }
                return viewHolder.getAdapterPosition() < canMoveIndex ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,0) :0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                boolean moved = false;
                if(target.getAdapterPosition() < canMoveIndex) {

                    EventLogger.logEvent("onMove","-----------------------------------------");
                    EventLogger.logEvent("onMove","viewHolder.getAdapterPosition():" + viewHolder.getAdapterPosition());
                    EventLogger.logEvent("onMove","viewHolder.getOldPosition():" + viewHolder.getOldPosition());
                    EventLogger.logEvent("onMove","target.getAdapterPosition():" + target.getAdapterPosition());
                    EventLogger.logEvent("onMove","target.getOldPosition():" + target.getOldPosition());
                    adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    binding.setDirty(true);
                    for (int i = 0;i <canMoveIndex;i++) {
                        ListItem item = displayItems.get(i);
                        if(item instanceof GoodsItem) {
                            EventLogger.logEvent("onMove",((GoodsItem) item).getName());
                        }
                    }
                    moved = true;
                }
                return moved;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        adapter.setItemTouchHelper(itemTouchHelper);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemAction(BindingViewHolder holder, GoodsItem item) {

        for (int i = 0; i < displayItems.size(); i++) {
            ListItem listItem = displayItems.get(i);
            if (listItem instanceof HomeItem) {
                canMoveIndex = i;
                break;
            }
        }

        int position = holder.getAdapterPosition();

        EventLogger.logEvent(className,"position:"+position);
        EventLogger.logEvent(className,"canMoveIndex:"+canMoveIndex);
        if(position > canMoveIndex) {

            displayItems.remove(position);
            displayItems.add(canMoveIndex, item);
            adapter.notifyItemMoved(position,canMoveIndex);
            adapter.notifyItemRangeChanged(canMoveIndex,displayItems.size());
            canMoveIndex ++;
            binding.setDirty(true);

        }else if(position < canMoveIndex) {
            if(!((holder.getBinding() instanceof ItemEditMenuBinding) && ((ItemEditMenuBinding)holder.getBinding()).getItem().getId()==0)){
                displayItems.remove(position);
                displayItems.add(item);
                adapter.notifyItemMoved(position,displayItems.size()-1);
                adapter.notifyItemChanged(displayItems.size() -1);
                canMoveIndex --;
                binding.setDirty(true);

            }

        }
    }

    private void saveMenus(){

        List<GoodsItem> menus = new ArrayList<>();
        for (int i = 0;i <canMoveIndex;i++){
            ListItem item = displayItems.get(i);
            if(item instanceof GoodsItem) {
                menus.add((GoodsItem) item);
                EventLogger.logEvent("onMove","upDate:" + ((GoodsItem)item).name);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("menus",GsonHolder.getInstance().getGson().toJson(menus));
        setResult(RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.activity_slide_out);
    }

    @Override
    public void onBackPressed() {
        saveMenus();
    }
}
