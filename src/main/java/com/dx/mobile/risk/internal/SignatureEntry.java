package com.dx.mobile.risk.internal;

/**
 * One known file: the CRC of its entry and the hex digest of the entry's content.
 */
public final class SignatureEntry {

    public final int crc;

    public final String hash;

    public SignatureEntry(int crc, String hash) {
        this.crc = crc;
        this.hash = hash;
    }
}
