/*
 * Deletes the storage manager's file store location when a session reports a change, then writes a
 * public log line saying storage was wiped.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

import java.io.File;

public final class StorageWipeTask implements Session.Callback, Session.Observer {
    public final int variant;
    public final StorageManager storageManager;

    @Override
    public final void onChanged() {
        switch (variant) {
            case 0: {
                // The path is read from the file store when the change happens, not captured at
                // construction, so whatever location the store holds at that moment is the one
                // removed.
                FileStore fileStore = storageManager.fileStore;
                fileStore.fileStorageUtil.deleteFileOrFolder(new File(fileStore.path));
                Logger.logPublic("Wiped storage.");
                return;
            }
            default: {
                FileStore fileStore = storageManager.fileStore;
                fileStore.fileStorageUtil.deleteFileOrFolder(new File(fileStore.path));
                Logger.logPublic("Wiped storage.");
                return;
            }
        }
    }

    /**
     * variant is read only by the switch in onChanged, where all values behave identically.
     */
    public StorageWipeTask(StorageManager storageManager, int variant) {
        this.variant = variant;
        this.storageManager = storageManager;
    }
}
