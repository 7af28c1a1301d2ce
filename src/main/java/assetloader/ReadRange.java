package assetloader;

/** The byte range the player asks the asset loader to read; an end of 0 or less means "to the end". */
public final class ReadRange {
    public long start;
    public long end;
}
