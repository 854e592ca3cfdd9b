/*
 * Turns a finished screen capture into a screen graph. On success it takes the screenshot and
 * walks the view hierarchy breadth-first to build ViewNodes, recording WebViews and views with
 * registered listeners in the shared external collector. When none are found, the graph goes
 * straight to the processor. Otherwise it is parked as the collector's pending graph, and either
 * the first registered view's listener is asked for its graph, or every WebView is asked to
 * serialize itself through JavaScript, with a merger keyed by WebView hash code. Errors are logged
 * and reported as a failed capture state for this screen.
 */
package com.solraren.android.sdk

import android.util.Pair
import android.util.SparseArray
import android.view.ViewGroup
import android.webkit.WebView
import java.util.ArrayList
import java.util.LinkedList

internal class ViewGraphCaptureCallback(
    private val captureContext: SnapshotSettings,
    private val rootView: ViewGroup,
    private val screenId: String,
    private val screenName: String,
    private val screenGraphCallbackListener: ScreenshotProcessor
) : ScreenCapturer.ResultCallback {

    /**
     * Logs the message and emits a Failed state tagged ScreenshotError for this screen; no graph
     * is built.
     */
    override fun onError(errorMessage: String) {
        captureContext.logger.error(errorMessage)
        captureContext.stateConsumer.accept(
            ScreenshotProcessor.CaptureState.Failed(
                ScreenshotProcessor.CaptureState.FailureReason.ScreenshotError,
                screenName
            )
        )
    }

    override fun onResult(imageRenderer: ScreenCapturer.ImageRenderer) {
        // States are emitted in order: ScreenshotTaken, then ViewGraphCapturing once the
        // screenshot has been obtained.
        captureContext.stateConsumer.accept(ScreenshotProcessor.CaptureState.ScreenshotTaken)
        val screenshot = imageRenderer.getScreenshot(rootView)
        captureContext.stateConsumer.accept(ScreenshotProcessor.CaptureState.ViewGraphCapturing)
        // Every node created during this walk shares the mask flag taken from the renderer.
        val nodeContext = ViewCaptureContext(rootView, imageRenderer.isMasked())
        val viewFilter = captureContext.viewFilter
        val screenGraph = ScreenGraph()
        val rootNode = ViewNodeFactory.create(rootView, imageRenderer, nodeContext)
        val collector = captureContext.externalViewGraphCollector

        // Breadth-first walk of the view hierarchy, skipping views rejected by the filter
        val queue = LinkedList<Pair<ViewGroup, ViewNode>>()
        // Each queue entry pairs a ViewGroup with the node that will receive its children, so
        // nodes are linked without recursion.
        queue.add(Pair(rootView, rootNode))
        while (queue.isNotEmpty()) {
            val pair = queue.remove()
            val parentNode = pair.second
            val viewGroup = pair.first
            val childCount = viewGroup.childCount
            val children: List<ViewNode> = if (childCount <= 0) {
                ArrayList()
            } else {
                val childNodes = ArrayList<ViewNode>()
                for (index in 0 until childCount) {
                    val child = viewGroup.getChildAt(index)
                    // An excluded child is dropped together with its whole subtree, because it is
                    // never queued.
                    if (!viewFilter.excludePredicate.test(child)) {
                        val childNode = ViewNodeFactory.create(child, imageRenderer, nodeContext)
                        childNodes.add(childNode)
                        if (child is ViewGroup) {
                            queue.add(Pair(child, childNode))
                        }
                        // A WebView is recorded without a listener; any other view counts only
                        // when a listener is registered for it.
                        if (child is WebView) {
                            collector.webViewsFound[child] = ExternalViewGraphCollector.FoundView(childNode, null)
                        } else {
                            val listener = ExternalViewGraphCollector.registeredListeners[child]
                            if (listener != null) {
                                collector.registeredViewsFound[child] =
                                    ExternalViewGraphCollector.FoundView(childNode, listener)
                            }
                        }
                    }
                }
                childNodes
            }
            // Children stay unset for leaf groups and for groups whose children were all excluded.
            if (children.isNotEmpty()) {
                parentNode.children = children
            }
        }

        screenGraph.children = arrayListOf(rootNode)
        screenGraph.screenId = screenId
        screenGraph.screenName = screenName

        // With no external views found, the graph is delivered synchronously here.
        if (collector.webViewsFound.isEmpty() && collector.registeredViewsFound.isEmpty()) {
            screenGraphCallbackListener.onScreenGraphCaptured(screenGraph, screenshot, imageRenderer.isMasked())
        } else {
            collector.pendingScreenGraph = ExternalViewGraphCollector.PendingScreenGraph(
                screenGraph,
                screenshot,
                imageRenderer,
                screenGraphCallbackListener
            )
            val registeredViewsFound = collector.registeredViewsFound
            if (registeredViewsFound.isNotEmpty()) {
                // Only the first registered view is asked for its graph at this point; the other
                // entries stay in the map.
                val viewFound = registeredViewsFound.entries.first()
                val listener = ExternalViewGraphCollector.registeredListeners[viewFound.key]
                collector.pathDescriptor.generateAnalyticsPath(viewFound.key)
                listener?.requestViewGraph()
            } else {
                val webViewsFound = collector.webViewsFound
                if (webViewsFound.isNotEmpty()) {
                    val webViews = ArrayList<WebView>(webViewsFound.size)
                    for (entry in webViewsFound.entries) {
                        webViews.add(entry.key as WebView)
                    }
                    // Nodes are keyed by WebView hashCode, the same id passed to each
                    // serialization callback, so every result can be merged into the matching
                    // node.
                    val nodesByWebView = SparseArray<ViewNode>()
                    for (entry in webViewsFound.entries) {
                        nodesByWebView.put(entry.key.hashCode(), entry.value.node)
                    }
                    val merger = WebViewGraphMerger(nodesByWebView, collector)
                    for (webView in webViews) {
                        webView.evaluateJavascript(
                            "JSON.parse(cs_wvt.push(['serializeWebView']));",
                            WebViewSerializer.SerializationCallback(webView.hashCode(), merger)
                        )
                    }
                } else {
                    val pending = collector.pendingScreenGraph
                    if (pending != null) {
                        pending.listener?.onScreenGraphCaptured(
                            pending.graph,
                            pending.screenshot,
                            pending.imageRenderer.isMasked()
                        )
                    }
                }
            }
        }
    }
}
