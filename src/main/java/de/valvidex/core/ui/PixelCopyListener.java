/*
 * Receives the result of an Android PixelCopy request and hands the filled bitmap to the frame
 * handler given when it was built.
 */
package de.valvidex.core.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import de.valvidex.core.capture.ImageFrameConverter;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener
{

	/**
	 * Declared as CaptureCallback, but the constructor only accepts a BitmapFrameHandler, so the
	 * cast in onPixelCopyFinished always holds.
	 */
	public final ImageFrameConverter.CaptureCallback target;
	public final Bitmap bitmap;

	public PixelCopyListener(final ImageFrameConverter.BitmapFrameHandler target, final Bitmap bitmap)
	{
		this.target = target;
		this.bitmap = bitmap;
	}

	@Override
	public final void onPixelCopyFinished(final int result)
	{
		// Only hand over the bitmap when the copy succeeded
		if (result == PixelCopy.SUCCESS)
		{
			((ImageFrameConverter.BitmapFrameHandler) this.target).handleBitmap(this.bitmap);
		}
	}
}
