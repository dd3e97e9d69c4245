/*
 * Chat row that draws a goods card from string and int attributes of the message, not from its
 * body. It inflates its layout, finds its views, then fills in the image, name, type, wanted
 * count, offer count and end date. A tap on the bubble opens GoodsDetailActivity with the card's
 * id.
 */
package com.elviren.jewelry.business.chat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.util.DateFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

/**
 * Goods card: the goods card sent by ChatFragment.sendFindDetailMessage; a tap opens the goods.
 */
public class FindDetailChatRow extends EaseChatRow {
    private SimpleDraweeView imageView;
    private TextView nameText, typeText, numberText, offerText, timeText;

    public FindDetailChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_find_detail, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.image);
        nameText = findViewById(R.id.name);
        typeText = findViewById(R.id.type);
        numberText = findViewById(R.id.number);
        offerText = findViewById(R.id.offer);
        timeText = findViewById(R.id.time);
    }

    @Override
    protected void onSetUpView() {
        // Received cards sit at the start edge and sent cards at the end edge.
        setGravity(message.direct() == EMMessage.Direct.RECEIVE ? Gravity.START : Gravity.END);
        // Missing attributes fall back to empty text, or to 0 for the offer count, so a partial
        // card still draws.
        ViewBindings.loadImage(imageView, message.getStringAttribute("find_image", ""));
        nameText.setText(message.getStringAttribute("find_name", ""));
        typeText.setText(message.getStringAttribute("find_type", ""));
        numberText.setText(context.getString(R.string.chat_find_number, message.getStringAttribute("want_number", "")));
        offerText.setText(context.getString(R.string.chat_find_offer, message.getIntAttribute("offer_number", 0)));
        // last_time is carried as a string and parsed to int. A missing attribute gives "0", and a
        // non-numeric one throws NumberFormatException.
        timeText.setText(context.getString(R.string.chat_find_end,
                DateFormatter.formatDate(Integer.parseInt(message.getStringAttribute("last_time", "0")))));
    }

    @Override
    protected void onBubbleClick() {
        // An absent find_id opens the detail screen with an empty id.
        context.startActivity(new Intent(context, GoodsDetailActivity.class)
                .putExtra("id", message.getStringAttribute("find_id", "")));
    }
}
