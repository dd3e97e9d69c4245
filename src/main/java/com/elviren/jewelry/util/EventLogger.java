/*
 * Offers an event-logging call whose body is empty, so calls such as those in ImageLoader and
 * TextUtil record nothing.
 */
package com.elviren.jewelry.util;

public class EventLogger {
    // does nothing
    public static void logEvent(String eventId, String label) {
    }
}
