package playerevent;

/** The player got a data source: its url, whether it goes through the proxy, and its protocol. */
public class SetDataSourceEvent extends PlayerEvent {
    public String url;
    public boolean useProxy;
    public String urlProtocol;
}
