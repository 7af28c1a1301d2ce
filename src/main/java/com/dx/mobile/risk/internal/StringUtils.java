/*
 * Two join overloads place the delimiter only between tokens, so a single token is returned as is
 * and no tokens give an empty string. toHexString hashes bytes with ChunkHasher and formats each
 * digest byte with a pattern read from the encoded key table. isNullOrEmpty treats null and zero
 * length alike.
 */
package com.dx.mobile.risk.internal;

import java.nio.ByteBuffer;
import java.util.Iterator;

import static decoder.StringDecoder.decode;

public class StringUtils {
    private static final String lookupKeys;

    static {
        lookupKeys = "JTAyeA==~~";
    }

    /**
     * 连接字符串
     */
    public static String join(CharSequence delimiter, Iterable<? extends CharSequence> tokens) {

        StringBuilder sb = new StringBuilder();
        // Checking hasNext again after each append keeps a trailing delimiter off, so ["a","b"]
        // with "," gives "a,b"; a failure midway returns whatever was built so far.
        Iterator<? extends CharSequence> it = tokens.iterator();
        try {
            while (it.hasNext()) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(delimiter);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 连接字符串
     */
    public static String join(CharSequence delimiter, CharSequence... tokens) {
        StringBuilder sb = new StringBuilder();
        try {
            // The last index gets no delimiter after it; an empty array skips the loop and returns
            // "".
            for (int i = 0; i < tokens.length; i++) {
                if (i == tokens.length - 1) {
                    sb.append(tokens[i]);
                } else {
                    sb.append(tokens[i]);
                    sb.append(delimiter);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The bytes are hashed in a single update call, and the digest, not the input, is what gets
     * formatted.
     */
    public static String toHexString(byte[] bytes) {
        try {
            ChunkHasher chunkHasher = new ChunkHasher();
            chunkHasher.update(ByteBuffer.wrap(bytes));
            byte[] digestBytes = chunkHasher.digest();

            // A null or empty digest, like any exception below, returns the fallback entry 9 from
            // the table.
            if (digestBytes == null || digestBytes.length < 1) return decode(9, lookupKeys).toString();
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Masking with 0xff turns a signed byte such as -1 into 255 before formatting, so
                // negative bytes never reach the pattern as negative ints.
                sb.append(String.format(decode(0, lookupKeys).toString(), (int) b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return decode(9, lookupKeys).toString();
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
