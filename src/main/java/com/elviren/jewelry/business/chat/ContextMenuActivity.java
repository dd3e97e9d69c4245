/*
 * Long-press menu for a chat message. The layout is chosen from the message type and a few boolean
 * attributes, and each button finishes with a result code the caller reads: 1 for copy, 2 for
 * delete and 3 for forward. A touch that reaches the activity itself closes it without setting a
 * result.
 */
package com.elviren.jewelry.business.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.hyphenate.chat.EMMessage;

public class ContextMenuActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply the "message" extra; without it, message.getType() throws.
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatRoom = getIntent().getBooleanExtra("ischatroom", false);
        switch (message.getType()) {
            case TXT:
                // Call and money messages reuse the location menu layout, and big-expression text
                // uses the image layout; other text gets the text layout.
                if (message.getBooleanAttribute("is_video_call", false)
                        || message.getBooleanAttribute("is_voice_call", false)
                        || message.getBooleanAttribute("is_money_msg", false))
                    setContentView(R.layout.em_context_menu_for_location);
                else if (message.getBooleanAttribute("em_is_big_expression", false))
                    setContentView(R.layout.em_context_menu_for_image);
                else
                    setContentView(R.layout.em_context_menu_for_text);
                break;
            case LOCATION:
                setContentView(R.layout.em_context_menu_for_location);
                break;
            case IMAGE:
                setContentView(R.layout.em_context_menu_for_image);
                break;
            case VOICE:
                setContentView(R.layout.em_context_menu_for_voice);
                break;
            case VIDEO:
                setContentView(R.layout.em_context_menu_for_video);
                break;
            case FILE:
                setContentView(R.layout.em_context_menu_for_location);
                break;
            default:
                break;
        }
        // Forwarding is hidden in chat rooms and for money messages; the null check covers layouts
        // that have no forward view.
        if (isChatRoom || message.getBooleanAttribute("is_money_msg", false)) {
            View forward = findViewById(R.id.forward);
            if (forward != null)
                forward.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void copy(View view) {
        setResult(1);
        finish();
    }

    public void delete(View view) {
        setResult(2);
        finish();
    }

    public void forward(View view) {
        setResult(3);
        finish();
    }
}
