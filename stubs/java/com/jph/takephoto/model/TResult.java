// Stand-in for TakePhoto's TResult (not served as a jar): the images a pick returned.
package com.jph.takephoto.model;

import java.util.List;

public class TResult {
    private final List<TImage> images;

    private TResult(List<TImage> images) {
        this.images = images;
    }

    public static TResult of(List<TImage> images) {
        return new TResult(images);
    }

    public List<TImage> getImages() {
        return images;
    }
}
