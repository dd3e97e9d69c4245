/*
 * Merges a newly received user into APP's shared user, saves it as JSON in preferences and updates
 * the chat push nickname. APP.setUserInfo subscribes it to a one-item Flowable. If no user is held
 * yet, the received object is adopted. Otherwise each field is copied into the existing object, so
 * anything already holding it sees the new values.
 */
package com.elviren.jewelry.base;

import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.PrefsUtil;
import com.hyphenate.chat.EMClient;

final class UserInfoConsumer implements io.reactivex.functions.Consumer<Object> {
    private final APP app;
    /**
     * The user passed at creation; only its login key and nickname are read here. APP passes the
     * same object it emits, so on that path both sources agree.
     */
    private final UserInfo userInfo;

    private UserInfoConsumer(APP app, UserInfo userInfo) {
        this.app = app;
        this.userInfo = userInfo;
    }

    public static io.reactivex.functions.Consumer<Object> create(APP app, UserInfo userInfo) {
        return new UserInfoConsumer(app, userInfo);
    }

    @Override
    public void accept(Object value) throws Exception {
        UserInfo fetchUser = (UserInfo) value;
        if (app.userInfo == null) {
            // No user yet: the emitted object itself becomes the shared one.
            app.userInfo = fetchUser;
        } else {
            app.userInfo.setUserId(fetchUser.getUserId());
            // A null nickname is stored as an empty string.
            app.userInfo.setNickname(fetchUser.getNickname() == null ? "" : fetchUser.getNickname());
            app.userInfo.setAvatarUrl(fetchUser.getAvatarUrl());
            app.userInfo.setPhone(fetchUser.getPhone());
            // When both lists exist, the old list is refilled in place to keep its identity;
            // otherwise the new list, possibly null, replaces it.
            if (app.userInfo.getTagList() != null && fetchUser.getTagList() != null) {
                app.userInfo.getTagList().clear();
                app.userInfo.getTagList().addAll(fetchUser.getTagList());
            } else {
                app.userInfo.setTagList(fetchUser.getTagList());
            }
            if (app.userInfo.getAddressList() != null && fetchUser.getAddressList() != null) {
                app.userInfo.getAddressList().clear();
                app.userInfo.getAddressList().addAll(fetchUser.getAddressList());
            } else {
                app.userInfo.setAddressList(fetchUser.getAddressList());
            }
            app.userInfo.setLevel(fetchUser.getLevel());
            app.userInfo.setGender(fetchUser.getGender());
            app.userInfo.setBirthday(fetchUser.getBirthday());
            app.userInfo.setRegion(fetchUser.getRegion());
            app.userInfo.setIntro(fetchUser.getIntro());
            app.userInfo.setPoints(fetchUser.getPoints());
            app.userInfo.setBalance(fetchUser.getBalance());
            app.userInfo.setRole(fetchUser.getRole());
            // The login key comes from the creation-time user, not from the emitted value.
            app.userInfo.setLoginKey(userInfo.getLoginKey());
            app.userInfo.setUnionId(fetchUser.getUnionId());
            app.userInfo.setImUsername(fetchUser.getImUsername());
            app.userInfo.setMenus(fetchUser.getMenus());
            app.userInfo.setDefaultMenus(fetchUser.getDefaultMenus());
            app.userInfo.setPriceCount(fetchUser.getPriceCount());
            app.userInfo.setBadgeCount(fetchUser.getBadgeCount());
            app.userInfo.setFirstCount(fetchUser.getFirstCount());
            app.userInfo.setSecondCount(fetchUser.getSecondCount());
        }
        // Saved after every merge, so a restart restores the merged state through initApp.
        PrefsUtil.putValue(app, "userInfo", GsonHolder.getInstance().getGson().toJson(app.userInfo));
        // The push nickname uses the creation-time user's nickname as given, null included, unlike
        // the stored copy.
        EMClient.getInstance().pushManager().updatePushNickname(userInfo.getNickname());
    }
}
