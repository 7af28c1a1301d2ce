package app.media

import elnetia.ElneTiaViewModel

/**
 * Creates a [MediaStoreLoader] for the view model's application context.
 */
internal class MediaUtilsFactory(
    private val viewModel: ElneTiaViewModel
) : () -> MediaStoreLoader {

    /**
     * Each call builds a new loader from appContext; nothing is cached.
     */
    override fun invoke(): MediaStoreLoader {
        return MediaStoreLoader(viewModel.appContext)
    }
}
