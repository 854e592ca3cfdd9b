/*
 * Image listener for ImageLoader: b takes a VolleyError and a takes an ImageContainer with a
 * boolean flag, and both bodies end by throwing NullPointerException.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader.ImageListener {
    NetworkImageView$1() {
    }

    @Override
    public final void b(VolleyError volleyError) {
        throw null;
    }

    public final void a(ImageLoader.ImageContainer imageContainer, boolean z) {
        imageContainer.getClass();
        throw null;
    }
}
