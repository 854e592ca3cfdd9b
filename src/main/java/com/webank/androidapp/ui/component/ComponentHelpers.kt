/*
 * Standalone top-level helpers that share no state, each returning the result of its own calls.
 * They cover string joining with StringBuffer or StringBuilder, hash combining as (hashCode +
 * initial) * multiplier, copying ASN.1 octet contents, and Compose lookups that take the Composer
 * or ComposerImpl as an argument. In the composer helpers, calls on the composer run before and/or
 * after the inner lookup. The looked-up value is captured before the trailing call and returned
 * unchanged.
 */
package com.webank.androidapp.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSizeKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.HiltViewModelKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import net.bytebuddy.description.method.MethodDescription
import net.bytebuddy.description.type.TypeDescription
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.util.Arrays

/**
 * Small shared helpers for string building, hashing and Compose calls that take the composer explicitly.
 */
fun appendFour(buffer: StringBuffer, a: String, b: String, c: String, d: String) {
    // Appends in argument order to the caller's buffer and returns nothing, so the caller reads
    // the joined text from that buffer afterwards.
    buffer.append(a)
    buffer.append(b)
    buffer.append(c)
    buffer.append(d)
}

fun checkBooleanFlag(
    flag: Flags.BooleanFlagField,
    packedFlags: Int,
    expectedValue: String,
): Boolean = flag.e(packedFlags)

/**
 * Converts the element at index with ASN1OctetString.getInstance and returns a clone of its
 * octets, so writing to the result leaves the sequence's own bytes untouched.
 */
fun getOctetStringCopy(sequence: ASN1Sequence, index: Int): ByteArray =
    Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)

fun joinStrings(first: String, second: String): String =
    StringBuffer().append(first).append(second).toString()

/**
 * Adds initial before multiplying, with Int overflow wrapping: for hash 5, initial 3 and
 * multiplier 31 the result is (5 + 3) * 31 = 248. The two helpers below use the same formula.
 */
fun combineMethodHash(description: MethodDescription, initial: Int, multiplier: Int): Int =
    (description.hashCode() + initial) * multiplier

fun combineGenericTypeHash(type: TypeDescription.Generic, initial: Int, multiplier: Int): Int =
    (type.hashCode() + initial) * multiplier

fun combineTypeHash(type: TypeDescription, initial: Int, multiplier: Int): Int =
    (type.hashCode() + initial) * multiplier

fun getThemeColor(theme: BFBTheme, composer: Composer): Long = BFBTheme.c(composer).d()

fun getThemeColorFromImpl(theme: BFBTheme, impl: ComposerImpl): Long = BFBTheme.c(impl).w()

fun createThemeBorderStroke(impl: ComposerImpl, width: Float): BorderStroke =
    BorderStrokeKt.a(BFBTheme.c(impl).t(), width)

fun applyLayoutPadding(layout: Layout, impl: ComposerImpl, modifier: Modifier): Modifier =
    PaddingKt.f(modifier, Layout.a(impl))

fun buildAnnotatedString(
    builder: AnnotatedString.Builder,
    index: Int,
    impl: ComposerImpl,
    flag: Boolean,
): AnnotatedString {
    // The string is taken from the builder before impl.Y runs, so the value returned is the one
    // built before that composer call.
    builder.f(index)
    val string = builder.i()
    impl.Y(flag)
    return string
}

fun hiltViewModel(
    modelClass: Class<ViewModel>,
    owner: ViewModelStoreOwner,
    factory: HiltViewModelFactory,
    composer: Composer,
): ViewModel {
    // ViewModelKt.c obtains the model first. Both K calls run only after it returns, so a lookup
    // that throws skips them.
    val model = ViewModelKt.c(modelClass, owner, factory, composer)
    composer.K()
    composer.K()
    return model
}

/**
 * Same sequence as hiltViewModel, with the back stack entry serving as the ViewModelStoreOwner.
 */
fun hiltViewModelFromEntry(
    modelClass: Class<ViewModel>,
    entry: NavBackStackEntry,
    factory: HiltViewModelFactory,
    composer: Composer,
): ViewModel {
    val model = ViewModelKt.c(modelClass, entry, factory, composer)
    composer.K()
    composer.K()
    return model
}

fun createHiltViewModelFactory(
    composer: Composer,
    key: Int,
    entry: NavBackStackEntry,
    factoryComposer: Composer,
    nextKey: Int,
): HiltViewModelFactory {
    // w(key) and w(nextKey) bracket the factory lookup, and that lookup runs on factoryComposer
    // rather than on composer.
    composer.w(key)
    val factory = HiltViewModelKt.a(entry, factoryComposer)
    composer.w(nextKey)
    return factory
}

fun getStringResource(composer: Composer, key: Int, resId: Int, resourceComposer: Composer): String {
    // w(key) before the resource lookup and K after it. The text is resolved through
    // resourceComposer.
    composer.w(key)
    val text = StringResources_androidKt.b(resId, resourceComposer)
    composer.K()
    return text
}

/**
 * Same bracketing as getStringResource, but it ends with impl.Y(flag) instead of K.
 */
fun getStringResourceAt(
    impl: ComposerImpl,
    key: Int,
    resId: Int,
    resourceImpl: ComposerImpl,
    flag: Boolean,
): String {
    impl.w(key)
    val text = StringResources_androidKt.b(resId, resourceImpl)
    impl.Y(flag)
    return text
}

/**
 * Appends the exception's toString (class name, then ": message" when a message exists). It
 * returns the builder's whole content, including any text it held before.
 */
fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.toString())
    return builder.toString()
}

/**
 * The exception's toString follows the cause text directly, e.g. "read failed: " then
 * "java.io.IOException: eof".
 */
fun concatIOException(cause: String, exception: IOException): String =
    StringBuilder(cause).append(exception).toString()

fun concatTwoStrings(a: String, b: String): String = StringBuffer(a).append(b).toString()

fun concatFiveStrings(
    a: String,
    b: String,
    c: String,
    d: String,
    e: String,
): String = StringBuffer(a).append(b).append(c).append(d).append(e).toString()

fun appendMethodDescription(prefix: String, description: MethodDescription): String =
    StringBuilder(prefix).append(description).toString()

fun appendTypeDescription(prefix: String, description: TypeDescription): String =
    StringBuilder(prefix).append(description).toString()

/**
 * The buffer is mutated as well as read back, so it keeps a and b for any later appends.
 */
fun appendTwoAndGet(buffer: StringBuffer, a: String, b: String): String {
    buffer.append(a)
    buffer.append(b)
    return buffer.toString()
}

fun appendClassName(reflection: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
    builder.append(reflection.b(clazz))
    return builder.toString()
}

/**
 * The Int tag number is appended as decimal digits, e.g. tag 3 adds "3".
 */
fun appendTagNumber(tagged: ASN1TaggedObject, builder: StringBuilder): String {
    builder.append(tagged.getTagNo())
    return builder.toString()
}

/**
 * Returns the buffer itself rather than a String, so callers can keep appending.
 */
fun newAppendedStringBuffer(prefix: String, suffix: String): StringBuffer =
    StringBuffer().append(prefix).append(suffix)

/**
 * If callable.a throws, that exception propagates instead. The returned exception has no message
 * and is not thrown here.
 */
fun unsupportedArity(callable: FunctionImpl, arity: Int): UnsupportedOperationException {
    callable.a(arity)
    return UnsupportedOperationException()
}

fun putAndCreateList(
    key: Int,
    map: HashMap<Int, ArrayList<String>>,
    list: ArrayList<String>,
    capacity: Int,
    element: String,
): ArrayList<String> {
    // Replaces any earlier list stored under key. This happens before the new list is made, so a
    // negative capacity throws from the ArrayList constructor after the map has already changed.
    map.put(key, list)
    // The new list holds only element and is separate from the list just stored.
    val newList = ArrayList<String>(capacity)
    newList.add(element)
    return newList
}

fun addSpacerWithInsets(
    insets: WindowInsets.Companion,
    composer: Composer,
    fill: Modifier.Companion,
    spacerComposer: Composer,
    changed: Int,
) {
    // The insets are resolved through composer and passed with fill to WindowInsetsSizeKt.a. The
    // resulting modifier goes to SpacerKt.a along with spacerComposer and changed.
    SpacerKt.a(WindowInsetsSizeKt.a(fill, WindowInsets_androidKt.a(insets, composer)), spacerComposer, changed)
}
