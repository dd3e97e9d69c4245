// Stand-in for the image loader's (Glide-like) Transition: how a loaded resource is shown; used only as a type.
package com.image.loader.request.transition;

public interface Transition<R> {
}
