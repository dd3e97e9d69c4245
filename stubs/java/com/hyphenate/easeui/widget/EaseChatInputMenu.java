// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): the input bar of a chat screen (text,
// send button, "+" button that opens the extend menu of registered items). Its views come from ease_fragment_chat.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class EaseChatInputMenu extends LinearLayout {
    private EditText editText;
    private LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    /**
     * Only onSendMessage exists here; EaseUI's listener also has callbacks for big expressions and
     * press-to-speak.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.et_sendmessage);
        extendMenu = findViewById(R.id.extend_menu);
        findViewById(R.id.btn_more).setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content) && listener != null) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        // Each item is a plain TextView appended to a LinearLayout, while EaseUI lays the extend
        // menu items out in a grid.
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenu.addView(item);
    }

    /** Closes an open extend menu; true when there was none (back may leave the screen). */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() != VISIBLE) return true;
        extendMenu.setVisibility(GONE);
        return false;
    }
}
