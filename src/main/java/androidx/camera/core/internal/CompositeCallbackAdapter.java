/*
 * Bundles many small, unrelated callbacks into one class. Each implemented interface method is a
 * separate callback, and the int kind set at construction selects the branch inside the methods
 * that switch on it. Methods without a switch behave the same for every kind. The only state is
 * kind, so an instance holds no data between calls; a kind that a method's switch does not list
 * falls to that method's default branch.
 */
package androidx.camera.core.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.SurfaceTexture;
import android.text.Editable;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import coil.EventListener;

import com.solraren.android.common.sessionreplay.ViewLight;
import com.solraren.android.common.utils.recycler.CreateInstance;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.AbstractIqBuilder;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.PresenceBuilder;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.packet.id.StanzaIdSource;
import org.jivesoftware.smack.util.Function;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.caps.EntityCapsManager;
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.junit.jupiter.engine.support.JupiterThrowableCollectorFactory;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class CompositeCallbackAdapter implements Preview.SurfaceProvider, DoubleFunction, EventListener.Factory, CreateInstance, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Continuation, Transformer, SuccessContinuation, Predicate, Function, StanzaIdSource, ThrowableCollector.Factory {
    /**
     * Selects the branch in test, apply(Object), then(Object), then(Task), getNewStanzaId, invoke
     * and extract.
     */
    public final int kind;

    public CompositeCallbackAdapter(int on) {
        this.kind = on;
    }

    @Override // org.jivesoftware.smack.util.Predicate
    public final boolean test(Object obj) {
        // Kinds 17 and 23 check a Message via ChatManager and ChatMarkersManager, and kind 22
        // checks a Presence via EntityCapsManager. Any other kind treats the argument as a Message
        // for DeliveryReceiptManager. An argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 17:
                return ChatManager.b((Message) obj);
            case 22:
                return EntityCapsManager.b((Presence) obj);
            case 23:
                return ChatMarkersManager.b((Message) obj);
            default:
                return DeliveryReceiptManager.a((Message) obj);
        }
    }

    @Override // org.junit.platform.engine.support.hierarchical.ThrowableCollector.Factory
    public final ThrowableCollector create_3() {
        return JupiterThrowableCollectorFactory.createThrowableCollector();
    }

    @Override // com.solraren.android.common.utils.recycler.CreateInstance
    public final Object create_2() {
        // Builds a fresh ViewLight on every call, whatever the kind.
        return new ViewLight();
    }

    @Override // coil.EventListener.Factory
    public final EventListener create() {
        // Returns the shared EventListener.NONE instance for every request instead of creating a
        // listener.
        return EventListener.NONE;
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Kind 14 encodes a messaging event to protobuf bytes, kind 18 builds from a string
        // through AbstractIqBuilder, and any other kind converts an ExtensionElement through
        // StanzaBuilder.
        switch (this.kind) {
            case 14:
                MessagingClientEventExtension input = (MessagingClientEventExtension) obj;
                // These getClass calls act as null checks: a null input or a null encoder throws
                // NullPointerException before any encoding starts.
                input.getClass();
                ProtobufEncoder encoder = ProtoEncoderDoNotUse.a;
                encoder.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    encoder.a(out, input);
                } catch (IOException e) {
                    // writing to an in-memory stream does not fail
                }
                // toByteArray returns a new copy of the buffer, so the returned array is
                // independent of the stream.
                return out.toByteArray();
            case 18:
                String magicString = (String) obj;
                return AbstractIqBuilder.b(magicString);
            default:
                ExtensionElement extensionElement = (ExtensionElement) obj;
                return StanzaBuilder.a(extensionElement);
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        CornerSize clampedCornerSize;
        int i = MaskableFrameLayout.d;
        // Only absolute corner sizes are rewrapped as ClampedCornerSize; every other CornerSize is
        // returned as it is.
        if (cornerSize instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) cornerSize;
            clampedCornerSize = new ClampedCornerSize(absoluteCornerSize.a);
        } else {
            clampedCornerSize = cornerSize;
        }
        return clampedCornerSize;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        int[][] stateSets = TextInputLayout.n1;
        // A null Editable counts as 0 instead of throwing. Otherwise the result is the
        // CharSequence length, so "abc" gives 3.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Kind 15 expects a ConfigContainer and any other kind expects a FetchResponse. Both
        // return the result of Tasks.e(null), and an input of the wrong type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 15:
                ConfigContainer input2 = (ConfigContainer) obj;
                return Tasks.e(null);
            default:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.e(null);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Returns a fixed boxed int without examining the task: 403 for kind 12 and -1 for any
        // other kind.
        switch (this.kind) {
            case 12: {
                Object value = FcmBroadcastProcessor.c;
                return 403;
            }
            default: {
                Object value = FcmBroadcastProcessor.c;
                return -1;
            }
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest request) {
        // The texture is created with name 0 and then detached from the GL context, and the buffer
        // is sized to the width and height read from request.b.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // Passes a kind-0 SurfaceRequestResultConsumer, run on the executor from
        // CameraXExecutors.a(), which releases both the Surface and its SurfaceTexture once the
        // request reports a result.
        request.provideSurface(surface, CameraXExecutors.a(), new SurfaceRequestResultConsumer(surface, surfaceTexture, 0));
    }

    @Override // org.jivesoftware.smack.packet.id.StanzaIdSource
    public final String getNewStanzaId() {
        // Kind 19 takes the next ID from MessageBuilder, and any other kind takes it from
        // PresenceBuilder.
        switch (this.kind) {
            case 19:
                return MessageBuilder.b();
            default:
                return PresenceBuilder.b();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kinds 1 and 2 are inverse piecewise curves, and any other kind is the identity.
        switch (this.kind) {
            case 1:
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                // The curve is applied to the magnitude and the sign is restored with copySign, so
                // -0.5 gives exactly the negative of the result for 0.5.
                double abs = d < 0.0d ? -d : d;
                // Below the threshold the curve is linear and divides by the slope. Above it, the
                // code takes the 1/2.4 power and undoes the offset and scale. The threshold equals
                // 0.04045 times the slope, which is the point where case 2 switches branches, so
                // the two cases invert each other on both pieces.
                if (abs >= 0.0031308049535603718d) {
                    return Math.copySign((Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d, d);
                } else {
                    return Math.copySign(abs / 0.07739938080495357d, d);
                }
            case 2:
                ColorSpaces colorSpaces2 = ColorSpaces.INSTANCE;
                double abs2 = d < 0.0d ? -d : d;
                // Above 0.04045 the input is scaled, offset and raised to the power 2.4, so 0.5
                // gives (0.47393 + 0.05213)^2.4, about 0.214. Below it the input is multiplied by
                // the slope, so 0.02 gives about 0.00155.
                if (abs2 >= 0.04045d) {
                    return Math.copySign(Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d), d);
                } else {
                    return Math.copySign(0.07739938080495357d * abs2, d);
                }
            default:
                Rgb.Companion companion = Rgb.Companion;
                // Any other kind returns the input unchanged, for example 0.3 stays 0.3.
                return d;
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo;
        String string;
        String valueOf;
        String safeInstallerName;
        // Kinds 8 and 9 report the app's target and minimum SDK as decimal strings, kind 10
        // classifies the device form factor, and any other kind reports the installer package.
        // Each kind falls back to the empty string.
        int i = this.kind;
        String str = "";
        switch (i) {
            case 8:
                applicationInfo = context.getApplicationInfo();
                // A null ApplicationInfo yields the empty string rather than a
                // NullPointerException.
                if (applicationInfo != null) {
                    valueOf = String.valueOf(applicationInfo.targetSdkVersion);
                    return valueOf;
                }
                return str;
            case 9:
                applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    valueOf = String.valueOf(applicationInfo.minSdkVersion);
                    return valueOf;
                }
                return str;
            case 10:
                // Features are checked in the order television, watch, automotive, embedded, and
                // the first one present wins. A device reporting both television and watch is
                // tagged "tv", and a device with none of them gets the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    string = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    string = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    string = "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    string = "embedded";
                } else {
                    string = str;
                }
                return string;
            default:
                // A null installer name maps to the empty string. A non-null name is passed
                // through FirebaseCommonRegistrar.a before it is returned.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    safeInstallerName = FirebaseCommonRegistrar.a(installerPackageName);
                } else {
                    safeInstallerName = str;
                }
                return safeInstallerName;
        }
    }
}
