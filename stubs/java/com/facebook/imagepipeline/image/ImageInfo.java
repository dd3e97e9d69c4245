// Stand-in for Fresco's ImageInfo (not served as a jar): what a controller listener is told about a shown image.
package com.facebook.imagepipeline.image;

/**
 * Has no getters here.
 */
public interface ImageInfo {
}
