/*
 * Collects a text and posts it through ApiClient, as a new comment on the goods or as a reply to a
 * comment, chosen by whether a comment id was passed. onCreate reads the extras and wires the send
 * button. It registers SendMsgLayoutListener on the root and posts ShowKeyboardTask, which calls
 * showKeyboard later on the main thread. A successful post sets RESULT_OK and closes the screen;
 * handleLayoutChange closes it without a result.
 */
package com.ralvetix.business.find.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.SendMsgBinding;
import com.elviren.jewelry.util.AppUtils;

/**
 * Writes a comment on a goods ("goods_id") or a reply to a comment ("comment_id", "nick_name").
 * RESULT_OK tells the goods detail to reload its comments.
 */
public class SendMsgActivity extends BaseActivity {
    private SendMsgBinding binding;
    private String goodsId;
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_msg);
        goodsId = getIntent().getStringExtra("goods_id");
        commentId = getIntent().getStringExtra("comment_id");
        // A null comment id means a new comment on goodsId; otherwise the hint names the author
        // being answered, and send() calls replyComment instead of postComment.
        if (commentId != null) {
            binding.msgEt.setHint(getString(R.string.find_reply_hint, getIntent().getStringExtra("nick_name")));
        }
        binding.sendBt.setOnClickListener(view -> send());
        binding.getRoot().addOnLayoutChangeListener(SendMsgLayoutListener.create(this));
        binding.msgEt.post(ShowKeyboardTask.create(this));
    }

    // focuses the input and opens the keyboard once the screen is laid out
    static void showKeyboard(SendMsgActivity activity) {
        activity.binding.msgEt.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(activity.binding.msgEt, 0);
    }

    // the keyboard went down (the screen grew back by its height): the input is given up
    static void handleLayoutChange(SendMsgActivity activity, View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // An oldBottom of 0 is the first layout and is ignored. Example: if dpToPx(150) is 450 px
        // and the root bottom goes from 1000 to 1600, the 600 px growth exceeds it and the screen
        // finishes; a 300 px change does not.
        if (oldBottom != 0 && bottom - oldBottom > AppUtils.dpToPx(150)) {
            activity.finish();
        }
    }

    private void send() {
        // Trimmed first, so input of only spaces counts as empty, shows the toast and sends no
        // request.
        String content = binding.msgEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtils.showToastRes(R.string.find_msg_empty);
            return;
        }
        showProgress();
        // Only onNext is overridden here, so an error gets just ErrorObserver's own handling and
        // sets no result.
        addDisposable((commentId == null ? ApiClient.getInstance().postComment(content, goodsId)
                : ApiClient.getInstance().replyComment(content, commentId))
                .subscribeWith(new ErrorObserver<ApiResponse<Object>>(context) {
                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }
}
