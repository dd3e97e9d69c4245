// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): a chat user as the UI shows it.
package com.hyphenate.easeui.domain;

/**
 * EaseUI's EaseUser keeps the username for getUsername; this stub's constructor drops it.
 */
public class EaseUser {
    private String nickname;

    /** username: the chat id the profile provider was asked for; the UI shows only the nickname. */
    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
