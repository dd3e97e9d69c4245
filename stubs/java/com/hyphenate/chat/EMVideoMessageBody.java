// Stand-in for the Hyphenate chat SDK (not served as a jar): body of a video message; its row shows the thumbnail.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localThumb;

    /**
     * The SDK's constructor also takes the video file, duration and size.
     */
    public EMVideoMessageBody(String thumbPath) {
        this.localThumb = thumbPath;
    }

    public String getLocalThumb() {
        return localThumb;
    }
}
