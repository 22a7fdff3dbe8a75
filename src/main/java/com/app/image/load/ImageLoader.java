package com.app.image.load;

/** Image loading: the callback a load reports to (ResultAdapter passes Glide's answers on to it). */
public final class ImageLoader {
    public interface LoadCallback<T> {
        void onLoaded(T resource);

        void onFailed();
    }
}
