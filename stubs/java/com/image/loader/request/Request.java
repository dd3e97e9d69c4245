// Stand-in for the image loader's (Glide-like) Request: a load request a Target keeps; used only as a type.
package com.image.loader.request;

public interface Request {
}
