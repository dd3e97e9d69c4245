/*
 * Shows one goods. A request fetches it by the id extra and turns it into head rows (summary,
 * properties, images and a tab header), and then the selected tab's rows are paged in below them.
 * Tab 0 lists quotes and the other tab lists comments. Both loaders share page, lastId, hasMore
 * and loading, keep their own rows in firstTabItems or secondTabItems, and end each page by
 * putting the footer last in items. A tab switch or a goods reload removes or clears the old rows
 * and restarts that tab from page 1, while the scroll listener asks for the next page when the
 * last row comes into view. Close and confirm actions arrive through the GoodsBean.GoodsListener
 * callbacks, and results from child screens reload the goods or the comments.
 */
package com.ralvetix.business.find.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiException;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.chat.ChatUserCache;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.LoadMoreFooter;
import com.elviren.jewelry.business.find.ConfirmPastActivity;
import com.elviren.jewelry.api.UserListResponse;
import com.elviren.jewelry.business.find.model.Property;
import com.elviren.jewelry.business.find.model.PropertyList;
import com.elviren.jewelry.business.find.model.CommentItem;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.business.find.model.ImageBundle;
import com.elviren.jewelry.business.find.model.JoinUser;
import com.elviren.jewelry.business.find.model.LabelValue;
import com.elviren.jewelry.business.find.model.UserListBean;
import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;
import com.elviren.jewelry.business.find.ui.adapter.FindFoldDelegate;
import com.elviren.jewelry.business.find.ui.adapter.FindMainAdapter;
import com.elviren.jewelry.databinding.ActivityGoodsDetailBinding;
import com.elviren.jewelry.databinding.DialogCustomTitleBinding;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.PrefsUtil;
import com.elviren.jewelry.widget.FeedbackDialogs;
import com.elviren.jewelry.widget.LoadView;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the listener for tabs, goods actions, row folding and load-view retry; the goods gets it
 * through setListener in mapGoodsResult, and the load view gets it in onCreate.
 */
public class GoodsDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, GoodsBean.GoodsListener, FindFoldDelegate.OnFoldListener, LoadView.OnLoadListener {
    ActivityGoodsDetailBinding binding;
    private FindMainAdapter adapter;
    /**
     * Id of the goods, read from the "id" extra; every request on this screen is keyed by it.
     */
    String goodsId;
    /**
     * Set by mapGoodsResult on each load. The page mappers, dialogs and callbacks read checked,
     * user and status from it, so they depend on a goods load having been mapped first.
     */
    GoodsBean goods;
    /**
     * Rows backing the adapter, in this order: head rows from the goods load, the current tab's
     * page rows, then the footer.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Rows the quote tab has added to items, kept so that a tab switch can remove exactly those
     * rows with removeAll.
     */
    private List<ListItem> firstTabItems = new ArrayList<>();
    /**
     * Rows the comment tab has added to items, removed as a group when tab 0 is chosen or when
     * result 12 reloads the comments.
     */
    private List<ListItem> secondTabItems = new ArrayList<>();
    /**
     * Tab 0 pages through getPriceList into firstTabItems. Any other tab pages through getComments
     * into secondTabItems. The scroll listener and a goods reload pick the loader by this value.
     */
    private int tabPosition;
    /**
     * A single footer row that each page load removes and adds back so it stays last; the loaders
     * and mappers set its state and hint.
     */
    LoadMoreFooter footer;
    /**
     * Cursor sent with each page request. A refresh resets it to an empty string, and the mapper
     * then sets it from the first row of the refreshed page.
     */
    String lastId;
    /**
     * request query page
     */
    int page;
    /**
     * Cleared when a page returns fewer than 20 rows or the tab stays empty; the scroll listener
     * requests nothing while it is false.
     */
    boolean hasMore = true;
    /**
     * Tab header row from the latest goods load; its title depends on whether the viewer owns the
     * goods.
     */
    LabelValue headerItem;
    /**
     * True from the start of a page request until it completes or fails, so the scroll listener
     * does not start a second request for the same page.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        setSupportActionBar(binding.toolbar);

        this.goodsId = getIntent().getStringExtra("id");

        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra shows an empty title until the goods load replaces it
        // with the formatted category name.
        setTitle(TextUtils.isEmpty(title) ? "" : title);

        // Starts the goods request. Its success replaces items and loads the first page of the
        // current tab, which is tab 0 at first because tabPosition starts at 0.
        loadGoods();
        adapter = new FindMainAdapter(this, items);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        binding.quoteText.setText(buildTitleSpan());

        binding.loadView.setOnLoadListener(this);
        footer = new LoadMoreFooter(ReloadListener.getInstance());

        // The prompt time is stored in seconds with a default of 0, so with notifications off the
        // first visit shows the feedback dialog at once. After that it reappears only when more
        // than 7 * 24 * 60 * 60 = 604800 seconds have passed: if it was shown at 1000, it shows
        // again at 605801 but not at 605800.
        long notifyTime = (long) PrefsUtil.getValue(context, "last_show_notification_time", 0L);
        long currentTime = System.currentTimeMillis() / 1000;
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled() && currentTime - notifyTime > 7 * 24 * 60 * 60) {
            PrefsUtil.putValue(context, "last_show_notification_time", System.currentTimeMillis() / 1000);
            FeedbackDialogs.showFeedbackDialog(context);
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires the list to use a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page only when scrolling has stopped with the last row, normally
                // the footer, visible, more pages remain and no request is running; tabPosition
                // picks the quote loader or the comment loader.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition() == items.size() - 1
                        && hasMore && !loading) {
                    if (tabPosition == 0) {
                        loadQuotePage(false);
                    } else {
                        loadCommentPage(false);
                    }
                }
            }
        });
    }

    /**
     * Returns null until the first goods load has been mapped.
     */
    public GoodsBean getGoods() {
        return this.goods;
    }

    /**
     * Builds a two-line label: the cart text at 14dp, then the hint at 10dp. The second span
     * starts at quoteText.length() + 1 to skip the newline. For a 4-char quote text, the spans cover
     * 0–4 and 5–end.
     */
    private SpannableString buildTitleSpan() {
        String quoteText = getString(R.string.key_98);
        String hint = getString(R.string.key_99);
        SpannableString titleSpan = new SpannableString(quoteText + "\n" + hint);
        titleSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, quoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpan.setSpan(new AbsoluteSizeSpan(10, true), quoteText.length() + 1, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return titleSpan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 reloads the goods and shows a dialog whose message contains the returned sort
        // extra. The sort text is colored red, and everything from the full-width opening
        // parenthesis to the end is colored gray.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            loadGoods();
            DialogCustomTitleBinding binding = DialogCustomTitleBinding.inflate(getLayoutInflater(), null, false);
            binding.setTitle(getString(R.string.key_136));
            String sort = data.getStringExtra("sort");
            String message = String.format(getString(R.string.key_137), sort);
            SpannableString ss = new SpannableString(message);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_red)),
                    message.indexOf(sort), message.indexOf(sort) + sort.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_gray)),
                    message.indexOf("（"), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setPositiveButton(R.string.key_135, DetailDialogClickListener.create(this))
                    .setNegativeButton(R.string.key_134, DialogCancelSingleton.getInstance())
                    .setCustomTitle(binding.getRoot())
                    .setMessage(ss);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The message view can only be reached after show(); it is centered when the window
            // exists.
            Window window = dialog.getWindow();
            if (window != null) {
                TextView msgTv = (TextView) window.findViewById(android.R.id.message);
                msgTv.setGravity(Gravity.CENTER);
            }
            // The buttons exist only after show(), so their colors are set last.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_gray));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (tabPosition != 1) {
                for (int i = 0; i < items.size(); i++) {
                    ListItem item = items.get(i);
                    // The LabelValue row is the tab header built by mapGoodsResult, and the search
                    // stops at the first one.
                    if (item instanceof LabelValue) {
                        // The header row has no view while it is scrolled out of the list.
                        View view = binding.recyclerView.getLayoutManager().findViewByPosition(i);
                        TabLayout tabLayout = view == null ? null : (TabLayout) view.findViewById(R.id.tab_layout);
                        if (tabLayout != null) {
                            tabLayout.getTabAt(1).select();
                        }
                        break;
                    }
                }
            } else {
                footer.setFooterState(0);
                // The old comment rows leave items before the refresh, so the reloaded first page
                // does not sit next to them.
                items.removeAll(secondTabItems);
                loadCommentPage(true);
            }
        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // Result 15 comes from GoodsUserActivity or ConfirmPastActivity, both started by
            // onConfirm; the goods and its current tab are then reloaded.
            loadGoods();
        }
    }

    // open a chat with the goods owner about this goods
    void openOwnerChat(DialogInterface dialogInterface, int which) {
                        // The goods is sent as Gson JSON and the owner's user id as a separate
                        // extra, so goods must already be loaded.
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("goods", GsonHolder.getInstance().getGson().toJson(goods));
                        intent.putExtra("userId", goods.user.getUserId());
                        startActivity(intent);
    }

    /**
     * Only dismisses the dialog; it has the argument shape of a dialog button handler.
     */
    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    // The footer retry of this screen: further pages are requested only by the scroll listener.
    static void retryLoadMore() {
    }

    /**
     * Fetches the goods, derives view state and replaces items with the head rows; a successful
     * load gets the current tab's first page. On failure the load view shows a network error, and
     * onRetry calls this again.
     */
    private void loadGoods() {
        // The loading view covers the screen until onComplete hides it or onError switches it to
        // the network-error view.
        binding.loadView.showLoading();
        // Both map steps receive this activity, and their result reaches onNext as the list of
        // head rows.
        addDisposable((Disposable) ApiClient.getInstance()
                .getGoodsDetail(goodsId)
                .map(DetailItemMapper.create(this))
                .map(DetailResultMapper.create(this))
                .subscribeWith(new ErrorObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        showGoods(((List<ListItem>) o));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.loadView.hide();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.loadView.showNetError();
                    }

                    private void showGoods(List<ListItem> items) {
                        // The title uses the category name, or the type when the goods has no
                        // category.
                        setTitle(String.format(getString(R.string.key_153), goods.category != null ? goods.category.name : goods.type));
                        // Replaces all rows, dropping page rows and the footer;
                        // the current tab's loader then rebuilds from page 1.
                        GoodsDetailActivity.this.items.clear();
                        GoodsDetailActivity.this.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        // Reloads whichever tab was current, so a goods reload keeps the user on
                        // the same tab.
                        if (tabPosition == 0) loadQuotePage(true); else loadCommentPage(true);
                    }
                }));
    }

    /**
     * Requests one page of quotes for the current page and lastId. With refresh it first restarts
     * at page 1 with an empty cursor and hasMore true, and onPageLoaded then appends the mapped
     * rows in front of the footer.
     */
    private void loadQuotePage(final boolean refresh) {
        if (refresh) {
            this.lastId = "";
            this.page = 1;
            this.hasMore = true;
        }
        // Set before subscribing and cleared in both onComplete and onError, so a failed page does
        // not block later scroll loads.
        loading = true;
        addDisposable((Disposable) ApiClient.getInstance()
                .getPriceList(goodsId, page, lastId)
                .map(DetailDataExtractor.getInstance())
                .map(DetailBooleanMapper.create(this, refresh))
                .subscribeWith(new ErrorObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        onPageLoaded(((List<ListItem>) o));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loading = false;
                    }

                    private void onPageLoaded(List<ListItem> items) {
                        // On refresh the tab's record starts over, so a later tab switch removes
                        // only the rows now shown.
                        if (refresh) {
                            firstTabItems.clear();
                        }
                        firstTabItems.addAll(items);
                        // If the tab is still empty after this page, paging stops and the hint
                        // depends on whether the viewer owns the goods (checked).
                        if (firstTabItems.isEmpty()) {
                            hasMore = false;
                            footer.setFooterState(2);
                            if (goods.checked) {
                                footer.setHint(R.string.key_108);
                            } else {
                                footer.setHint(R.string.key_110);
                            }
                        }

                        // Removing the footer and adding it back keeps it last; remove does
                        // nothing when the footer is not in items, as after showGoods cleared the
                        // list.
                        GoodsDetailActivity.this.items.remove(footer);
                        GoodsDetailActivity.this.items.addAll(items);
                        GoodsDetailActivity.this.items.add(footer);

                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Follows the same flow as loadQuotePage for comments, except that this observer decides the
     * paging itself from the page size.
     */
    private void loadCommentPage(final boolean refresh) {
        if (refresh) {
            this.lastId = "";
            this.page = 1;
            this.hasMore = true;
        }
        loading = true;
        addDisposable((Disposable) ApiClient.getInstance()
                .getComments(goodsId, page, lastId)
                .map(DetailJsonMapper.create(this, refresh))
                .subscribeWith(new ErrorObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        onPageLoaded(((List<CommentItem>) o));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loading = false;
                    }

                    private void onPageLoaded(List<CommentItem> list) {
                        if (refresh) {
                            secondTabItems.clear();
                        }
                        secondTabItems.addAll(list);

                        items.remove(footer);
                        // The page's comments go in front of the footer, after any comment rows
                        // from earlier pages.
                        items.addAll(list);
                        items.add(footer);

                        // An empty tab stops paging with a hint that depends on ownership, a page
                        // of fewer than 20 comments stops paging, and a full page of 20 advances
                        // page and keeps paging. For example, page 1 with 20 comments moves on to
                        // page 2, and page 2 with 7 comments ends paging.
                        if (secondTabItems.isEmpty()) {
                            hasMore = false;
                            footer.setFooterState(2);
                            footer.setHint(goods.checked ? R.string.key_109 : R.string.key_107);
                        } else if (list.size() < 20) {
                            footer.setFooterState(2);
                            hasMore = false;
                        } else {
                            footer.setFooterState(0);
                            GoodsDetailActivity.this.page++;
                            hasMore = true;
                        }

                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Sets the per-viewer state on a freshly fetched goods: checked is true when the current user
     * owns it, and status 1 becomes -1 once endTime, in seconds, is behind now. For example,
     * endTime 1000 read at second 1001 gives -1, while at second 1000 it stays 1.
     */
    Object mapGoodsItem(GoodsBean bean) {
                    String userId = getCurrentUser().getUserId();
                    bean.checked = bean.user.getUserId().equals(userId);
                    // an open goods whose expire time has passed is shown as expired
                    bean.setStatus(bean.status == 1 && System.currentTimeMillis() / 1000L > bean.endTime ? -1 : bean.status);
                    // For a viewer who is not the owner, isPrice switches the bottom bar to the
                    // quoted state and replaces the text set by buildTitleSpan.
                    if (!bean.checked && bean.isPrice) {
                        binding.setQuoted(true);
                        binding.quoteText.setText(R.string.key_103);
                        binding.executePendingBindings();
                    }
                    // A failure to cache the owner is printed and ignored, so the goods still
                    // loads.
                    try {
                        ChatUserCache.getInstance().saveUser(bean.user);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bean;
    }

    /**
     * Stores the goods, wires this activity into it and binds it, then returns the four head rows
     * in display order: the JoinUser summary, the PropertyList, the ImageBundle and the LabelValue
     * tab header. Each call replaces goods and headerItem.
     */
    Object mapGoodsResult(GoodsBean bean) {
                    goods = bean;
                    goods.setActivity(this);
                    goods.setListener(this);
                    binding.setItem(goods);
                    binding.executePendingBindings();
                    List list = new ArrayList<>();
                    JoinUser summary = new JoinUser();
                    summary.selected = goods.isPrice;
                    summary.endTime = bean.endTime;
                    summary.note = String.format(getString(R.string.key_168),
                            goods.category != null ? goods.category.name : goods.type);
                    summary.headImgUrl = bean.user.getAvatarUrl();
                    summary.nickname = bean.user.getNickname();
                    summary.status = bean.status;
                    summary.hours = bean.hours;
                    list.add(summary);
                    PropertyList group = new PropertyList();
                    // properties may be null in the response; an empty list keeps addAll from
                    // throwing.
                    if (bean.properties == null) {
                        bean.properties = new ArrayList<>();
                    }
                    group.properties.addAll(bean.properties);
                    // The number row adds the category unit when there is a category, so number
                    // "3" with unit "g" reads "3g"; without a category it shows the bare number.
                    if (!TextUtils.isEmpty(bean.number)) {
                        group.properties.add(new Property(getString(R.string.key_163),
                                bean.number + (goods.category != null ? goods.category.unit : "")));
                    }
                    if (!TextUtils.isEmpty(bean.address)) {
                        group.properties.add(new Property(getString(R.string.key_164), bean.address));
                    }
                    list.add(group);
                    ImageBundle description = new ImageBundle();
                    description.description = bean.demand;
                    description.images = bean.images;
                    description.bigImages = bean.bigImages;
                    description.originalImages = bean.originalImages;
                    list.add(description);
                    // The tab header title differs for the owner and for other viewers, while the
                    // second label is the same for both.
                    headerItem = new LabelValue(getString(bean.checked ? R.string.key_113
                            : R.string.key_111), getString(R.string.key_112));
                    list.add(headerItem);
                    return list;
    }

    /**
     * Passes a response on only when errorCode is 0. Code 40008 throws an ApiException whose
     * message is the code itself, and any other code throws with the response's errorMessage.
     */
    static Object extractListData(UserListResponse response) {
                    switch (response.errorCode) {
                        case 0:
                            return response;
                        case 40008:
                            throw new ApiException("" + response.errorCode);
                        default:
                            throw new ApiException(response.errorMessage);
                    }
    }

    /**
     * Turns a quote page into rows. On a refresh that has quotes, a UserListBean header carrying
     * count and users comes first, followed by the page's FindFoldItem rows, each given a notes
     * property and isAllowed from goods.checked. It also advances page when the page is full.
     */
    Object mapListResponse(boolean refresh, UserListResponse response) {
                    List list = new ArrayList<>();
                    // When count is 0, nothing is added and hasMore is left as is. onPageLoaded
                    // ends paging if the tab is still empty.
                    if (response.count > 0) {
                        if (refresh) {
                            UserListBean header = new UserListBean();
                            header.count = response.count;
                            header.users = response.users;
                            list.add(header);
                        }
                        List prices = (List) response.getData();
                        for (int i = 0; i < prices.size(); i++) {
                            // Each row of the page data is cast to FindFoldItem, and a missing
                            // properties list is replaced before the notes row is added.
                            FindFoldItem item = (FindFoldItem) prices.get(i);
                            if (item.properties == null) {
                                item.properties = new ArrayList<>();
                            }
                            item.properties.add(new Property(getString(R.string.key_164), item.notes));
                            item.isAllowed = goods.checked;
                            // page is still the requested page here, because it is incremented
                            // only after the loop. Page 1 with 3 quotes leaves isSelected unset,
                            // while page 1 with 5 quotes, or any later page, sets it on every row.
                            if (prices.size() >= 5 || page > 1) {
                                item.isSelected = true;
                            }
                            // Only the first item of a refreshed page becomes isCompleted and sets
                            // lastId. isPending marks index 1 on every page.
                            if (refresh && i == 0) {
                                lastId = item.demandId;
                                item.isCompleted = true;
                            }
                            if (i == 1) {
                                item.isPending = true;
                            }
                        }
                        list.addAll((Collection) response.getData());
                        // For example, 20 rows move page from 1 to 2 and keep paging, while 12
                        // rows set footer state 2 and stop paging.
                        if (((List) response.getData()).size() < 20) {
                            footer.setFooterState(2);
                            hasMore = false;
                        } else {
                            footer.setFooterState(0);
                            page++;
                            hasMore = true;
                        }
                    } else {
                        // With count 0 the footer goes to state 2, and page is not advanced.
                        footer.setFooterState(2);
                    }
                    return list;
    }

    /**
     * Parses the first element of the response array as the comment list. Each comment is expanded
     * when the viewer wrote it or owns the goods, and it gets the goods owner as author. On
     * refresh lastId becomes the first comment's id; an empty list leaves the empty string set by
     * the refresh.
     */
    Object mapJsonResponse(boolean refresh, JsonElement element) {
                    List<CommentItem> list = GsonHolder.getInstance().getGson()
                            .fromJson(element.getAsJsonArray().get(0),
                            new TypeToken<List<CommentItem>>() {}.getType());
                    for (CommentItem item : list) {
                        if (item.user.getUserId().equals(getCurrentUser().getUserId()) || goods.checked) {
                            item.expanded = true;
                        }
                        item.author = goods.user;
                        if (refresh) {
                            lastId = list.get(0).id;
                        }
                    }
                    return list;
    }

    /**
     * Removes the other tab's rows from items and reloads the chosen tab from page 1. tabPosition
     * is updated only after the load starts; the loaders do not read it, but the scroll listener
     * and later goods reloads do.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Resets the footer to state 0, so a state 2 left by the old tab is not kept for the new
        // one.
        footer.setFooterState(0);
        if (tab.getPosition() == 0) {
            items.removeAll(secondTabItems);
            loadQuotePage(true);
        } else {
            items.removeAll(firstTabItems);
            loadCommentPage(true);
        }
        adapter.notifyDataSetChanged();
        tabPosition = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    /**
     * A load-view retry after a network error restarts the whole goods load, not just a page.
     */
    @Override
    public void onRetry() {
        loadGoods();
    }

    @Override
    public void onFold(int position) {
        // Redraws only the row that was folded or unfolded.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDismiss() {
        // Asks for confirmation first. The negative button has no handler, so it only closes the
        // dialog, and the positive button gets a listener built for this activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.key_182)
                .setNegativeButton(R.string.key_cancel, null)
                .setPositiveButton(R.string.key_confirm, DetailDialogCancelListener.create(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_gray));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    /**
     * Sends the close request behind a progress indicator; on success the goods status is set to 0
     * locally, without a reload.
     */
    void closeGoods(DialogInterface dialogInterface, int which) {
                    showProgress();
                    addDisposable(ApiClient.getInstance().closeGoods(goodsId).subscribeWith(new ErrorObserver(context) {
                        @Override
                        public void onNext(Object o) {
                            onClosed((ApiResponse) o);
                        }

                        private void onClosed(ApiResponse<Object> result) {
                            goods.setStatus(0);
                        }
                    }));
    }

    /**
     * Acts only for the owner: status 1 opens GoodsUserActivity, status 3 opens
     * ConfirmPastActivity, and any other status does nothing. Both use request 15, and an OK
     * result for that request reloads the goods.
     */
    @Override
    public void onConfirm() {
        if (!goods.checked) {
            return;
        }
        if (goods.status == 1) {
            Intent intent = new Intent(context, GoodsUserActivity.class);
            intent.putExtra("goods_id", goodsId);
            startActivityForResult(intent, 15);
        } else if (goods.status == 3) {
            Intent intent = new Intent(context, ConfirmPastActivity.class);
            intent.putExtra("goods_id", goodsId);
            startActivityForResult(intent, 15);
        }
    }
}
