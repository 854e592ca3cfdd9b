/*
 * Declares frame capture from a ViewLight root at a given time. The capture and flush methods run
 * on a worker thread, and stop runs on the main thread.
 */
package com.solraren.android.sdk;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.solraren.android.common.sessionreplay.ViewLight;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewSnapshotter {
	
	@WorkerThread
	@NotNull
	List<TimedItem> captureFrames(@NotNull final ViewLight root, long time);
	
	@WorkerThread
	void flush();
	
	@MainThread
	void stop();
}
