package assetloader;

/** A chunk of data to write into a loading request's file at offset (tp/player DispatchHandler mode 4). */
public final class WriteDataMessage {
    public long offset;
    public byte[] data;
}
