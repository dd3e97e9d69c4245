package com.elvivik.drawable;

/**
 * Told the size a {@link Target} has, once it is known; used only as a type.
 */
public interface SizeReadyCallback {
}
