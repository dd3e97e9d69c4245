// Stand-in for the Hyphenate chat SDK (not served as a jar): push settings. No push service is rebuilt, so the
// nickname shown in pushes is only checked, as the SDK does, and taken.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    public boolean updatePushNickname(String nickname) throws HyphenateException {
        return !TextUtils.isEmpty(nickname);
    }
}
