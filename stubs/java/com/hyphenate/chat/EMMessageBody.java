// Stand-in for the Hyphenate chat SDK (not served as a jar): base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
