package playerevent;

/** The player got its converted data source. */
public class ConvertedSourceEvent extends PlayerEvent {
}
