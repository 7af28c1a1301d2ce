package com.dx.mobile.risk.internal;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 over the chunks it is given, in order; the 16-byte digest matches the 32-hex-digit hashes of
 * ApkVerifier's records.
 */
public final class ChunkHasher {

    private final MessageDigest digest;

    public ChunkHasher() {
        try {
            this.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(ByteBuffer chunk) {
        digest.update(chunk);
    }

    public byte[] digest() {
        return digest.digest();
    }
}
