/*
 * Delegate for CommentItem rows. It binds the comment, then rebuilds the reply area with one text
 * view per reply. Each reply reads as the replier's nickname, the key_97 string, a target nickname
 * and the reply text, and both nicknames are tinted colorAccentDark. The reply area is hidden when
 * there are no replies.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.CommentItem;
import com.elviren.jewelry.databinding.ItemUserMsgBinding;

import java.util.List;

public class FindTagDelegate extends ListItemAdapter<CommentItem, ListItem, BindingViewHolder> {
    public FindTagDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof CommentItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        ItemUserMsgBinding binding = ItemUserMsgBinding.inflate(activity.getLayoutInflater(), parent,
                false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(CommentItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        ItemUserMsgBinding binding = ItemUserMsgBinding.class.cast(holder.getBinding());
        item.setActivity(activity);
        binding.setItem(item);
        // Clearing first matters because holders are recycled; otherwise a reused row would keep
        // the previous comment's replies and add the new ones after them.
        binding.replyLayout.removeAllViews();
        // A null reply list and an empty one both take the hidden branch.
        if (item.replies != null && !item.replies.isEmpty()) {
            binding.replyLayout.setVisibility(View.VISIBLE);
            for (CommentItem reply : item.replies) {
                SpannableString ss;
                // If the replier's userId equals the comment's userId, the target is the item's
                // author; otherwise it is the comment's user. reply.userId must not be null here.
                if (reply.userId.equals(item.userId)) {
                    String title = reply.user.getNickname() + " " + activity.getString(R.string.key_97) + " " + item.author.getNickname() + " " + reply.content;
                    ss = new SpannableString(title);
                    // Example: replier "Ann", key_97 text "re", target "Bo", content "hi" gives
                    // "Ann re Bo hi"; this span covers 0 to 3.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccentDark)), 0, reply.user.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span starts where indexOf first finds the target nickname; in the
                    // example that is 7 to 9.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccentDark)), title.indexOf(item.author.getNickname()), title.indexOf(item.author.getNickname()) + item.author.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    String title = reply.user.getNickname() + " " + activity.getString(R.string.key_97) + " " + item.user.getNickname() + " " + reply.content;
                    ss = new SpannableString(title);
                    // Same layout as the other branch, with the comment user's nickname as the
                    // target.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccentDark)), 0, reply.user.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccentDark)), title.indexOf(item.user.getNickname()), title.indexOf(item.user.getNickname()) + item.user.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                AppCompatTextView textView = new AppCompatTextView(activity);
                // setTextSize(float) reads the value in scaled pixels, so this is 12 sp.
                textView.setTextSize(12);
                textView.setText(ss);
                binding.replyLayout.addView(textView);
            }

        } else {
            binding.replyLayout.setVisibility(View.GONE);

        }
        binding.executePendingBindings();
    }
}
