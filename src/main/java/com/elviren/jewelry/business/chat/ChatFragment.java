/*
 * Customizes the EaseUI chat screen. It shows a warning line whose tappable end opens InformDialog
 * for the partner, and it adds a video entry that picks a clip and sends it with a generated
 * thumbnail. It also sends custom text messages tagged by a "cell_type" attribute, which
 * ChatRowProvider maps to custom rows. A long press on an untagged message opens
 * ContextMenuActivity, and that activity's result code drives copy or delete. Request code 11 ties
 * together the video menu item, its picker and its result; 14 ties together the context menu and
 * its result.
 */
package com.elviren.jewelry.business.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.EventLogger;
import com.elviren.jewelry.util.DateFormatter;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.PrefsUtil;
import com.elviren.jewelry.business.chat.widget.FindDetailChatRow;
import com.elviren.jewelry.business.chat.widget.TransactionHintChatRow;
import com.elviren.jewelry.widget.InformDialog;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView warnText = getView().findViewById(R.id.warn_tv);
        // The warning is hidden only for the partner id "1155"; every other conversation gets the
        // clickable text.
        if (toChatUsername.equals("1155")) {
            warnText.setVisibility(View.GONE);
        } else {
            String warn = getString(R.string.key_123);
            SpannableString spannableString = new SpannableString(warn);
            // The span covers four characters, from length-5 up to but not including the last
            // character: for a 20-character warning that is indices 15 to 18.
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.theme_red));
                                            ds.setUnderlineText(false);
                                        }

                                        @Override
                                        public void onClick(View widget) {
                                            InformDialog informDialog = new InformDialog(getActivity());
                                            informDialog.setUid(toChatUsername);
                                            informDialog.show();
                                        }
                                    }, warn.length() - 5,
                    warn.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            warnText.setText(spannableString);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            warnText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void setUpView() {
        // Registering the helper before super.setUpView() puts these callbacks in place before the
        // base setup runs.
        setChatFragmentHelper(this);
        super.setUpView();
    }

    public void sendFindDetailMessage(String goods) {
        // goods is the JSON of a GoodsBean, and bean.images needs at least one entry because the
        // first one is sent as find_image.
        GoodsBean bean = GsonHolder.getInstance().getGson().fromJson(goods, GoodsBean.class);
        EMMessage message = EMMessage.createTxtSendMessage("[您有一条找货信息]", toChatUsername);
        message.setChatType(EMMessage.ChatType.Chat);
        // ChatRowProvider matches the cell_type "find_detail" to draw this message as a
        // FindDetailChatRow.
        message.setAttribute("cell_type", "find_detail");
        message.setAttribute("find_id", bean.id);
        message.setAttribute("find_name", bean.demand);
        message.setAttribute("find_image", bean.images.get(0));
        message.setAttribute("find_type", bean.type);
        message.setAttribute("want_number", bean.number);
        message.setAttribute("offer_number", bean.priceTimes);
        message.setAttribute("last_time", bean.endTime + "");

        sendMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 14 returns from ContextMenuActivity, whose buttons set result 1, 2 or 3; none of
        // these equals RESULT_OK (-1), so the block below skips them.
        if (requestCode == 14) {
            switch (resultCode) {
                case 1://复制
                    ClipData plainText = ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                    clipboard.setPrimaryClip(plainText);
                    break;
                case 2://删除
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    break;
                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    if (data != null) {
                        // The picker returns the clip path, and its duration in "dur", which
                        // defaults to 0.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail's name is "thvideo" plus the current time in milliseconds,
                        // so repeated sends don't overwrite each other.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo"
                                + System.currentTimeMillis());
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, android.provider.MediaStore.Video.Thumbnails.MICRO_KIND);
                            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            // Closing here makes sure the JPEG is fully written before its path is
                            // handed to sendVideoMessage; the close done by try-with-resources
                            // afterwards has no further effect.
                            fos.close();
                            // If writing the thumbnail fails, the video is not sent and the user
                            // is told so.
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A partly written thumbnail is removed before the toast; a null
                            // thumbnail from createVideoThumbnail also ends up in this catch.
                            file.delete();
                            AppUtils.showToastRes(R.string.chat_video_failed);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Id 11 is both this menu entry's id and the request code that onExtendMenuItemClick uses
        // for ImageGridActivity.
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector,
                11, extendMenuItemClickListener);
    }

    @Override
    protected void sendTextMessage(String content) {
        super.sendTextMessage(content);
        // A transaction-hint message follows any sent text that contains a digit, but only when
        // the stored "warm_time" differs from the current formatted date; seconds since the epoch
        // are cast to int for formatDate.
        if (containsDigit(content)
                && !((String) PrefsUtil.getValue(getActivity(), "warm_time", ""))
                .equals(DateFormatter.formatDate((int) (System.currentTimeMillis() / 1000))))
        {
            EMMessage message = EMMessage.createTxtSendMessage("警告！", toChatUsername);
            message.setChatType(EMMessage.ChatType.Chat);
            message.setAttribute("cell_type", "transactionHints");
            sendMessage(message);
            // Saving the date after sending stops further hints until formatDate returns a
            // different string.
            PrefsUtil.putValue(getActivity(), "warm_time", DateFormatter.formatDate((int) (System.currentTimeMillis() / 1000)));
        }
    }

    public boolean containsDigit(String s) {
        // matches() needs the whole string to fit, so the leading and trailing .* let a digit
        // anywhere count: "abc7" gives true and "abc" gives false.
        return Pattern.compile(".*\\d+.*").matcher(s).matches();
    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件

    }

    @Override
    public void onAvatarLongClick(String username) {
//头像长按事件
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件

        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // A message without cell_type makes getStringAttribute throw; the catch leaves cellType
        // null, so such messages still get the menu.
        String cellType = null;
        try {
            cellType = message.getStringAttribute("cell_type");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(cellType)) {
            // Tagged rows such as find-detail and hint messages get no context menu; chatType 3 is
            // passed as ischatroom so the menu can hide forwarding.
            startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class)
                    .putExtra("message", message)
                    .putExtra("ischatroom", chatType == 3), 14);
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case 11:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), 11);
                break;
        }
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }

    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // There are three custom types, numbered 1 to 3 by getCustomChatRowType; 0 means none
            // of them.
            return 3;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                EventLogger.logEvent("msg", "getCustomChatRowType");
                switch (message.getStringAttribute("cell_type", "")) {
                    case "find_detail":
                        // A find_detail message received from the partner is type 2 and the same
                        // message sent by this user is type 1, while getCustomChatRow builds a
                        // FindDetailChatRow for both.
                        return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                    case "transactionHints":
                        return 3;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                EventLogger.logEvent("msg", "getCustomChatRow");
                switch (message.getStringAttribute("cell_type", "")) {
                    case "find_detail":
                        return new FindDetailChatRow(getActivity(), message, position, adapter);
                    case "transactionHints":
                        return new TransactionHintChatRow(getActivity(), message, position, adapter);
                }
            }
            return null;
        }
    }

    @Override
    protected void onMessageListInit() {
        super.onMessageListInit();
        EventLogger.logEvent("msg", "onMessageListInit");
    }
}
