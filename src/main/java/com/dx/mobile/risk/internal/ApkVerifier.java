/*
 * Checks whether a zip archive holds a particular entry whose CRC and content digest match one of
 * a fixed list of records. The static block fills knownSignatures once, pairing each CRC with a
 * hex digest text taken from an encoded constant. checkSignature filters the archive by size,
 * finds the entry, and hashes it only for records whose CRC equals the entry's CRC.
 */
package com.dx.mobile.risk.internal;

import decoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkVerifier {
    private static final String ENCODED_ENTRIES = "QTQzNEY1QjU2NzIyN0VCQjZGMzk3MEI1MzNFQTc4RkU=~NzA1MjYwMDY2QTM5NTlGMzMyMUYxRjg4Qzc4OTEyMzE=~NkZDQzBGMDg1RDA3RDlGNjM2REFDMkNBMzgwNDRDNjE=~RTRENTRBQ0YwQzFGNjRDNUExMUI2NjE3NTlERjExOTQ=~RkYzMzhEOUY5OTkxNTgxMTBGNDU3MTg4QTBDRDA1N0I=~N0I2MzZCODg4MENFRTg2MkVDNjhEQjg5MTczNkNGRjE=~NjcyRkU4QTY5MEE2NzI2Mjc0RjZENkFGM0IzRTg0Nzc=~MzhBQTJBREEwQkNBNDgxNTQwNkI2QThGQTc3NDI3Q0I=~OTRDODcxMTJGNkM1MUIzOEVEMzg2MzA5MEE0RDJFODY=~NkYzOTU1MDIxQTU3QTIyOEEzQkJGNUZGNTE2RTVCMEU=~NkM1RTMyNUVBNjdFNTkyODRCNUQwOTE5OUQ4Q0NGRjg=~M0I3MzNGMEJBOTc1NzE4NEE2MTZFNkYxNTY4RDI1MjM=~OUM5MUIyNUIxMzcwM0M0REI1NzRFMTlBQTA4Rjg4NTc=~QzQ4MjcyOTVBN0QzOTY5ODYwNjk0MERBMDgyNDcyNDU=~QzczMEU3RTlENjA2MzJGOTUxQjUzMTQyOTBBRkZFRUE=~QzIxREY1M0ZEMjM1MEQxOURFQTAzOUIxRUZFMjZEQUE=~Y2xhc3Nlcy5kZXg=~";

    /**
     * Filled once by the static block; checkSignature scans it in insertion order and returns on
     * the first record whose CRC and digest both match.
     */
    public static List<SignatureEntry> knownSignatures = new ArrayList<>();

    static {
        knownSignatures.add(new SignatureEntry(290229716, StringDecoder.decode(630, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(736473481, StringDecoder.decode(360, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-2015207750, StringDecoder.decode(0, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(1228936444, StringDecoder.decode(675, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(1541537644, StringDecoder.decode(495, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-696269924, StringDecoder.decode(225, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(205737735, StringDecoder.decode(90, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-2142773449, StringDecoder.decode(45, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-137042922, StringDecoder.decode(540, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(1089514251, StringDecoder.decode(405, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-1894885758, StringDecoder.decode(135, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(1341704396, StringDecoder.decode(450, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-720384037, StringDecoder.decode(315, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-2095266636, StringDecoder.decode(180, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(-1986761981, StringDecoder.decode(270, ENCODED_ENTRIES).toString()));
        knownSignatures.add(new SignatureEntry(736473481, StringDecoder.decode(360, ENCODED_ENTRIES).toString())); // a key duplication with index 1
        knownSignatures.add(new SignatureEntry(993117216, StringDecoder.decode(585, ENCODED_ENTRIES).toString()));
    }

    /**
     * 校验压缩包内条目的 CRC 与摘要是否与已知记录匹配
     *
     * @param sdkJar 待校验的压缩文件
     * @return 校验结果
     */
    public static boolean checkSignature(File sdkJar) throws IOException {
        // The archive must be 10240 to 102400 bytes inclusive; e.g. a 9 KB (9216) or 101 KB
        // (103424) file returns false without being opened.
        if (sdkJar.length() < 10240 || sdkJar.length() > 100 * 1024) {
            return false;
        }

        try (ZipFile file = new ZipFile(sdkJar)) {
            // The entry name comes from the same encoded constant as the records; a missing entry,
            // or one over 5 MB, goes straight to false.
            ZipEntry entry = file.getEntry(StringDecoder.decode(720, ENCODED_ENTRIES).toString());
            if (entry != null && entry.getSize() <= 5 * 1024 * 1024) {
                // getCrc gives an unsigned 32-bit value in a long; the cast keeps the low 32 bits
                // so it compares with the signed int CRCs in the records, e.g. 0xFFFFFFFF becomes
                // -1.
                int crc = (int) entry.getCrc();
                // 每个 CRC 相同的记录都要比对摘要
                for (SignatureEntry signature : knownSignatures) {
                    if (signature.crc != crc) {
                        continue;
                    }

                    byte[] digest;
                    // The stream is opened inside the loop, so the entry is read and hashed again
                    // for each record whose CRC matches.
                    try (InputStream inputStream = file.getInputStream(entry)) {
                        ChunkHasher hasher = new ChunkHasher();
                        int read;
                        byte[] buf = new byte[1024];
                        while ((read = inputStream.read(buf, 0, 1024)) > -1) {
                            // Only the bytes actually read are wrapped, so a short final chunk
                            // does not feed stale buffer contents into the digest.
                            hasher.update(ByteBuffer.wrap(buf, 0, read));
                        }

                        digest = hasher.digest();
                    }

                    // 十六进制字符串转字节
                    String hash = signature.hash;
                    int length = hash.length();
                    // Two hex characters make one byte, high nibble first; e.g. "a1" gives (10 <<
                    // 4) + 1 = 161, stored as byte -95.
                    byte[] data = new byte[length / 2];
                    for (int i = 0; i < length; i += 2) {
                        data[i / 2] = (byte) ((Character.digit(hash.charAt(i), 16) << 4)
                                + Character.digit(hash.charAt(i + 1), 16));
                    }

                    // Arrays.equals needs equal length and content, so a hex text whose length
                    // differs from the digest can never match.
                    if (Arrays.equals(data, digest)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
