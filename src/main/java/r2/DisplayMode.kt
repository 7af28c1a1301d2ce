package r2

/**
 * How the top snackbar is drawn (app/snackbar): AUTO takes the Material layout when the theme sets
 * snackbarStyle, CLASSIC a bar that covers the status and action bars.
 */
enum class DisplayMode { AUTO, CLASSIC }
