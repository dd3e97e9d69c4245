package com.ralvetix.shop.business.main.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.RadioGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.chat.ChatConversationListFragment;
import com.ralvetix.business.find.ui.FindHomeFragment;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.elviren.jewelry.business.leader.PublishLeader1Activity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.main.presenter.MenuPresenter;
import com.elviren.jewelry.business.message.MsgListActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityMainBinding;
import com.elviren.jewelry.permission.PermissionCallback;
import com.elviren.jewelry.permission.PermissionHelper;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.PrefsUtil;
import com.elviren.jewelry.widget.FeedbackDialogs;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    FindHomeFragment findFragment;
    ChatConversationListFragment chatFragment;
    private MenuPresenter presenter;
    private boolean isLoggingIn;


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if(findFragment == null && fragment instanceof FindHomeFragment) {
            findFragment = (FindHomeFragment)fragment;
        }

        if(chatFragment == null && fragment instanceof ChatConversationListFragment) {
            chatFragment = (ChatConversationListFragment)fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        presenter = new MenuPresenter(this);
        binding.setPresenter(presenter);
        binding.setUserModel(getCurrentUser());
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        bindTabListener();
        binding.findRb.setChecked(true);
        checkPermissions();
        //检测是否初次登陆发布功能
        if(!(boolean)PrefsUtil.getValue(context,"publish_leader_1",false)) {
            startActivity(new Intent(context, PublishLeader1Activity.class));
        }

        long lastShowNotificationTime = (long)PrefsUtil.getValue(context,"last_show_notification_time",0L);


        if(!NotificationManagerCompat.from(context).areNotificationsEnabled() && lastShowNotificationTime == 0) {
            PrefsUtil.putValue(context,"last_show_notification_time",System.currentTimeMillis() / 1000);
            FeedbackDialogs.showFeedbackDialog(context);
        }

        handleDeepLink(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!EMClient.getInstance().isLoggedInBefore() && !isLoggingIn) {
            isLoggingIn = true;
            EMClient.getInstance().login(getCurrentUser().getImUsername(), getCurrentUser().getLoginKey(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    isLoggingIn = false;
                }

                @Override
                public void onError(int code, String error) {
                    isLoggingIn = false;
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    private void handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        if(uri!=null && uri.getScheme().equals("chousha")){
            String host = uri.getHost();
            if(!TextUtils.isEmpty(host)) {
                switch (host){
                    case "goodDetail":
                        Intent detailIntent = new Intent(this, GoodsDetailActivity.class);
                        detailIntent.putExtra("id",uri.getQueryParameter("good_id"));
                        startActivity(detailIntent);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void bindTabListener() {

        binding.bottomRg.setOnCheckedChangeListener(MainTabCheckListener.create(this));
    }

    void onTabChecked(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.find_rg: {
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    binding.setTitle(getString(R.string.app_name));
                    if (findFragment == null) {
                        findFragment = FindHomeFragment.newInstance(null, null);
                        getSupportFragmentManager().beginTransaction().add(R.id.container, findFragment, "home").commitAllowingStateLoss();
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(findFragment);
                    if (chatFragment != null) {
                        transaction.hide(chatFragment);
                    }
                    transaction.commitAllowingStateLoss();
                    break;
                }
                case R.id.im_rg:
                    binding.toolbar.setBackgroundResource(R.drawable.toolbar_bg);
                    binding.setTitle(getString(R.string.key_6));
                    if (chatFragment == null) {
                        chatFragment = new ChatConversationListFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "find").hide(findFragment).commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(chatFragment).hide(findFragment).commitAllowingStateLoss();
                    }
                    chatFragment.setConversationListItemClickListener(MainConversationClickListener.create(this));
                    break;
                default:
                    break;
            }
    }

    void openConversation(EMConversation conversation) {
                        String conversationId = conversation.conversationId();
                        if (conversationId.equals(EMClient.getInstance().getCurrentUser())) {
                            AppUtils.showToastRes(R.string.Cant_chat_with_yourself);
                        } else {
                            switch (conversationId) {
                                //系统消息会话
                                case "1156":
                                    startActivity(new Intent(context, MsgListActivity.class));
                                    conversation.markAllMessagesAsRead();
                                    break;
                                default: {
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    if (conversation.isGroup()) {
                                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                            intent.putExtra("chatType", 3);
                                        } else {
                                            intent.putExtra("chatType", 2);
                                        }
                                    }
                                    intent.putExtra("userId", conversationId);
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshUnreadCount();
        if(APP.getInstance().getItems().isEmpty()) {
            addDisposable(ApiClient.getInstance().getTypes()
                    .subscribeWith(new ErrorObserver(context) {
                        @Override
                        public void onNext(Object o) {
                            onItemsLoaded((List<GoodsItem>) o);
                        }

                        public void onItemsLoaded(List<GoodsItem> list) {
                            APP.getInstance().setItems(list);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    }));
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        addDisposable(ApiClient.getInstance().getCurrentUser().subscribeWith(new ErrorObserver(context) {
            @Override
            public void onNext(Object o) {
                onUserLoaded((UserInfo) o);
            }

            public void onUserLoaded(UserInfo result){
                APP.getInstance().setUserInfo(result);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshUnreadCount();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshUnreadCount();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };


    private void refreshUnreadCount() {
        EMConversation systemConversation = EMClient.getInstance().chatManager().getConversation("1156");

        int systemUnreadCount = 0;
        if(systemConversation!=null){
            systemUnreadCount =  systemConversation.getUnreadMsgCount();
        }

        binding.setCount(EMClient.getInstance().chatManager().getUnreadMessageCount() - systemUnreadCount);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    @TargetApi(23)
    private void checkPermissions() {

        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallback(){

            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions,grantResults);
    }
}
