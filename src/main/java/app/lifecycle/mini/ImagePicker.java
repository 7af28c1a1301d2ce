package app.lifecycle.mini;

import android.content.Context;

/**
 * The privelio SDK's process-wide holder of the application context, which AXService sets before
 * the SDK is initialised.
 */
public final class ImagePicker
{
	// Methods ========================================================================

	public static ImagePicker getInstance(){return ImagePicker.instance;}

	// Fields =========================================================================

	private static final ImagePicker instance = new ImagePicker();

	public Context context;
}
