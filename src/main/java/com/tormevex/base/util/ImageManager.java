package com.tormevex.base.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tormevex.base.http.SuperDataMan;

/**
 * Shows the server's images through Universal Image Loader; relative addresses are taken from the
 * content server.
 */
public class ImageManager {

    private static ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(SuperDataMan.context));
        }
        return loader;
    }

    private static DisplayImageOptions rounded(int radius) {
        return new DisplayImageOptions.Builder().cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    public static void bindImage(ImageView view, String url) {
        loader().displayImage(SuperDataMan.url(url), view);
    }

    public static void bindCircleImage(ImageView view, String url, int radius) {
        loader().displayImage(SuperDataMan.url(url), view, rounded(radius));
    }

    /** The image is cropped to fill the view, its corners rounded by half of size times scale. */
    public static void bindCircleImageCenterCrop(ImageView view, String url, int size, float scale) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loader().displayImage(SuperDataMan.url(url), view, rounded((int) (size * scale / 2)));
    }
}
