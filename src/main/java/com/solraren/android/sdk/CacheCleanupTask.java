/*
 * Deletes the cache directory in the background when the session state's first entry has type 1.
 * notifyListeners reads the state as a List of KeyedValue. On a match it clears the time source's
 * pendingCleanup and submits the deletion to that source's executor.
 */
package com.solraren.android.sdk;

import java.io.File;
import java.util.List;

public final class CacheCleanupTask implements Disposable {
    public final TimeSource timeSource;
    public final SessionStateHolder sessionState;

    public CacheCleanupTask(TimeSource timeSource, SessionStateHolder sessionState) {
        this.timeSource = timeSource;
        this.sessionState = sessionState;
    }

    @Override
    public final void notifyListeners() {
        TimeSource executor = this.timeSource;

        Object sessionSet = this.sessionState.get();

        // Cleanup runs only when the list is non-empty, its first entry and that entry's value are
        // non-null, and its entry's type is 1.
        boolean shouldProcessCleanup = !((List) sessionSet).isEmpty() && ((List) sessionSet).get(0) != null && ((KeyedValue) ((List) sessionSet).get(0)).entry != null && ((KeyedValue) ((List) sessionSet).get(0)).entry.type == 1;

        if (shouldProcessCleanup) {
            // pendingCleanup is cleared on the calling thread before submit, so it is already null
            // while the deletion is still queued.
            executor.pendingCleanup = null;
            executor.executor.submit(new Runnable() {
                @Override
                public final void run() {
                    executor.cacheDirectory.fileStorageUtil.deleteFileOrFolder(new File(executor.cacheDirectory.path));
                }
            });
        }
    }
}
