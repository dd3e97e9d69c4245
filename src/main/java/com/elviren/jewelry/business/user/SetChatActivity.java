/*
 * Mirrors three chat preferences onto three switches. Each switch starts from its stored value,
 * with on as the default, and every toggle writes the new value back at once.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.SetChatBinding;
import com.elviren.jewelry.util.PrefsUtil;

/**
 * Chat notification settings: sound (switch 1), vibration (switch 2) and new message
 * notifications (switch 3), each kept in the preferences; all are on until turned off.
 */
public class SetChatActivity extends BaseActivity {

    SetChatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_chat);
        setSupportActionBar(binding.toolbar);
        // The cast needs both the default and any stored value to be booleans, which the handlers
        // below keep by storing isChecked.
        binding.switch1.setChecked((boolean) PrefsUtil.getValue(context, "chat_sound", true));
        binding.switch2.setChecked((boolean) PrefsUtil.getValue(context, "chat_vibrate", true));
        binding.switch3.setChecked((boolean) PrefsUtil.getValue(context, "chat_notify", true));
        // Listeners are attached after the initial setChecked calls, so restoring the stored state
        // writes nothing back.
        binding.switch1.setOnCheckedChangeListener(SetChatFirstSwitchListener.create(this));
        binding.switch2.setOnCheckedChangeListener(SetChatSecondSwitchListener.create(this));
        binding.switch3.setOnCheckedChangeListener(SetChatThirdSwitchListener.create(this));
    }

    static void onFirstSwitchChanged(SetChatActivity activity, CompoundButton button, boolean isChecked) {
        // Stored under the key onCreate reads, so the switch reopens in this state.
        PrefsUtil.putValue(activity, "chat_sound", isChecked);
    }

    static void onSecondSwitchChanged(SetChatActivity activity, CompoundButton button, boolean isChecked) {
        PrefsUtil.putValue(activity, "chat_vibrate", isChecked);
    }

    static void onThirdSwitchChanged(SetChatActivity activity, CompoundButton button, boolean isChecked) {
        PrefsUtil.putValue(activity, "chat_notify", isChecked);
    }
}
