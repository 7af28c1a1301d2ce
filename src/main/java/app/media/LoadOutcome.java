/*
 * Two shared LoadResult instances, one marking a canceled load and one a failed load.
 */
package app.media;

public final class LoadOutcome extends LoadResult {
    public static final LoadOutcome CANCELED = new LoadOutcome();
    public static final LoadOutcome FAILED = new LoadOutcome();
}
