/*
 * Hosts the find page, which turns the tabs list of menu items into FindListFragment pages in a
 * ViewPager. Tabs come from the cached user's menus, or else from a user fetch in
 * onActivityCreated. When the menu editor returns a new id order, the pages are rebuilt and the
 * order is saved to the server, then the cached user is refreshed. Local price and publish
 * broadcasts refresh the selected page at once and restart a three-minute delayed refreshTask. The
 * receiver is registered in onCreate; onDestroy unregisters it and cancels the pending task.
 */
package com.ralvetix.business.find.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.adapter.BaseFragment;
import com.elviren.jewelry.base.adapter.TabPagerAdapter;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.ralvetix.shop.business.main.ui.EditMenuActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.FragmentFindHomeBinding;
import com.elviren.jewelry.util.BroadcastUtil;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.widget.FeedbackDialogs;
import com.google.gson.reflect.TypeToken;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 发现页面
 */

public class FindHomeFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String title;
    private String subtitle;

    private FindHomeListener listener;
    private FragmentFindHomeBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Menu items shown as pages, in tab order. It is cleared and refilled in onCreateView, after a
     * user fetch and after an edit; openEditMenu checks whether it is empty.
     */
    List<GoodsItem> tabs = new ArrayList<>();
    /**
     * Used only to delay and cancel refreshTask.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = RatingDialogTask.create(this);

    //发布商品、报价 监听
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "price_success":
                case "publish_success":
                    // Removing any pending run first means a burst of broadcasts leaves one run,
                    // timed from the last broadcast. For example, publishes at minute 0 and minute
                    // 1 give a single run at minute 4.
                    handler.removeCallbacks(refreshTask);
                    // 3 × 60 × 1000 = 180000 ms.
                    handler.postDelayed(refreshTask, 3 * 60 * 1000); // 3分钟后执行

                    // The cast holds because showTabs only ever adds FindListFragment pages. With no
                    // pages yet there is no list to refresh.
                    if (pagerAdapter != null && binding.tabLayout.getSelectedTabPosition() >= 0) {
                        FindListFragment listFragment = (FindListFragment) pagerAdapter.getItem(binding.tabLayout.getSelectedTabPosition());
                        listFragment.onRefresh();
                    }
                    break;
            }
        }
    };

    /**
     * Checks visibility at call time. When the fragment is not visible, the call does nothing.
     */
    static void showRatingDialogIfVisible(FindHomeFragment fragment) {
        if (fragment.isVisible()) {
            FeedbackDialogs.showRatingDialogIfDue(fragment.context);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FindHomeFragment.
     */
    public static FindHomeFragment newInstance(String param1, String param2) {
        FindHomeFragment fragment = new FindHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            subtitle = getArguments().getString(ARG_PARAM2);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("price_success");
        filter.addAction("publish_success");

        // Registered in onCreate rather than with the view, so it lives as long as the fragment
        // and is matched by the unregister in onDestroy.
        BroadcastUtil.registerLocalReceiver(filter, receiver, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = (FragmentFindHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find_home, container, false);

        binding.menuEditIv.setOnClickListener(EditMenuClickListener.create(this));

        // Tabs come from the cached user when it has menus. Otherwise onActivityCreated fetches
        // the user from the server. A new view of the same fragment starts from no tabs.
        tabs.clear();
        // Only a non-null, non-empty menu list counts as cached tabs. An empty list leaves tabs
        // empty, so onActivityCreated fetches the user.
        if(getUser().getMenus() != null && !getUser().getMenus().isEmpty()) {
             tabs.addAll(getUser().getMenus());
        }

        return binding.getRoot();
    }

    static void openEditMenu(FindHomeFragment fragment, View view) {
        // While tabs is empty there is nothing to edit, so the click is ignored. Request code 14
        // is matched in onActivityResult.
        if (!fragment.tabs.isEmpty()) {
            Intent intent = new Intent(fragment.context, EditMenuActivity.class);
            fragment.startActivityForResult(intent, 14);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 14 is handled. The new order arrives as a JSON list of
        // GoodsItem in the "menus" extra.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK){
            String json = data.getStringExtra("menus");
             List<GoodsItem> menus = GsonHolder.getInstance().getGson().fromJson(json, new TypeToken<List<GoodsItem>>(){}.getType());

            // Differs when the sizes differ or any position holds another id. For example, tabs
            // [0,3,5] against menus [0,5,3] has equal sizes, but position 1 differs, so the pages
            // are rebuilt. The same ids in the same order change nothing.
            Boolean isDiff = true;
            if(menus.size() == tabs.size()) {
                isDiff = false;
                //进行遍历对比
                for(int i=0; i< menus.size(); i++) {
                    if( menus.get(i).id != tabs.get(i).id) {
                        isDiff = true;
                    }
                }
            }

            if(isDiff) {
                // showTabs only appends pages, so the adapter must be emptied first or the old
                // pages would stay in front of the new ones.
                pagerAdapter.clear();
                tabs.clear();
                tabs.addAll(menus);
                showTabs();

                //需要把保存到服务器
                saveMenus();
            }

        }
    }

    /**
     * Sends the tab ids as one comma-separated string in tab order, with id 0 always present. Tabs
     * [3,5] give "3,5,0"; tabs [0,3] give "0,3". Because 0 is appended when missing, the string is
     * never empty before the trailing comma is cut.
     */
    private void saveMenus() {
        StringBuilder ids = new StringBuilder();
        Boolean hasRecommend = false;
        for(GoodsItem item : tabs) {
            ids.append(item.getId()).append(",");

            if(item.getId() == 0) {
                hasRecommend = true;
            }
        }

        if(!hasRecommend) {
            ids.append(0).append(",");
        }

        if(ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }

         // retry(3) sits before flatMap, so only the update request is resubscribed, up to three
         // more times. The follow-up user fetch is not retried. The fetched user replaces the
         // cached one.
         addSubscription((Disposable) ApiClient.getInstance().updateUserType(ids.toString())
                .retry(3L)
                .flatMap(UserBodyExtractor.getInstance())   // 保存后重新拉取用户信息
                .subscribeWith(new ErrorObserver(context) {

                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    public void handleUserInfo(UserInfo user) {
                        // Tabs are already rebuilt at this point, so only the cache is updated.
                        // The next onCreateView reads the saved menus from it.
                        APP.getInstance().setUserInfo(user);
                    }
                })
        );
    }

    /**
     * Ignores the save response and returns a new current-user request. UserBodyExtractor uses it
     * to chain a fetch after the save.
     */
    static Publisher fetchCurrentUser(ApiResponse response) throws Exception {
        return ApiClient.getInstance().getCurrentUser();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         // Must exist before showTabs runs. Child pages use the fragment's own child manager.
         pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // Cached menus are shown at once. Without them the user is fetched first, and the tabs are
        // built from the reply.
        if (!tabs.isEmpty()) {
            showTabs();
        } else {
            //直接拉取接口
            addSubscription(ApiClient.getInstance().getCurrentUser()
                    .subscribeWith(new ErrorObserver(context) {

                        @Override
                        public void onNext(Object o) {
                            handleUserInfo((UserInfo) o);
                        }

                        public void handleUserInfo(UserInfo user) {
                            APP.getInstance().setUserInfo(user);

                            // A user with null menus leaves tabs empty, and showTabs then sets an
                            // adapter with no pages.
                            tabs.clear();
                            if(user.getMenus() != null) {
                                tabs.addAll(user.getMenus());
                            }

                            showTabs();
                        }
                    }));
        }
    }



    /**
     * Appends one FindListFragment per tab, using the tab id as the list type and the tab name as
     * the title. The adapter is not cleared here; callers replacing tabs clear it first. The
     * second argument of setupWithViewPager keeps the tab strip in step with later adapter
     * changes.
     */
    private void showTabs() {
        for (GoodsItem tab : tabs) {
            pagerAdapter.addFragment(FindListFragment.newInstance(tab.id, null), tab.name);
        }

        binding.viewPager.removeAllViews();
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface FindHomeListener {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabs.clear();

        // Cancels a pending run so refreshTask does not fire after the fragment is destroyed.
        handler.removeCallbacks(refreshTask);
        BroadcastUtil.unregisterLocalReceiver(context, receiver);
    }
}
