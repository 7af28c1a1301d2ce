package app.media

import elnetia.ElneTiaViewModel

/**
 * Creates a [MediaCompressor2] for the view model's application context.
 */
internal class TranscoderFactory(
    private val viewModel: ElneTiaViewModel
) : () -> MediaCompressor2 {

    /**
     * Each call builds a new compressor from appContext; nothing is cached.
     */
    override fun invoke(): MediaCompressor2 {
        return MediaCompressor2(viewModel.appContext)
    }
}
