/*
 * Static forwarders onto platform APIs with no shared state. l creates a ContentInfo.Builder from
 * a clip and an int, and x, y and z then set flags, a link URI and extras on that builder before
 * the caller builds it. v attaches a render effect to a RenderNode, and w makes a network request
 * also match networks of other UIDs.
 */
package androidx.compose.ui.graphics;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class d {
    public static ContentInfo.Builder l(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void v(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void w(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void x(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void y(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void z(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
