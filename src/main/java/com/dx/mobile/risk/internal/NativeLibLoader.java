package com.dx.mobile.risk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import strings.StringTable;

/**
 * Loads a native library. When the installed copy is missing or fails, the library is extracted
 * from the APK or its splits into the app data directory.
 */
public class NativeLibLoader {

    private static final String encodedStrings = "bGli~JXMhL2xpYi9hcm02NC12OGEvbGliJXMuc28=~LnNv~RFhSaXNr~ZmFpbCB0byBleHRyYWN0IG00~YXJtZWFiaQ==~Y29udGV4dCBpcyBudWxs~bGliJXMuc28=~eDg2XzY0~ZmFpbCBsb2FkIA==~YXJtZWFiaS12N2E=~L3Byb2Mvc2VsZi9leGU=~Xw==~bTI=~bTQ=~VVRGLTg=~dG1wX3Jpc2s=~IS8=~Lw==~JXNISEhIJTA4eCUwOHglMDh4~cg==~Z2V0IG1hY2hpbmUgYWJpIGVycm9yLCB0cnkgYXJt~Y29kZV9jYWNoZS9saWJfcmlza18lc18lcy9saWIlc18lMDh4LnNv~eDg2~bGliL2FybTY0LXY4YS9saWIlcy5zbw==~bGliTmFtZSBpcyBub3QgdmFsaWRhdGUg~SDE3NTMxNzkxNDQ1OTcxNDUxNzE2OTIyODY1MTgwNTQ4~bGliLyVzL2xpYiVzLnNv~YXJtNjQtdjhh~";

    /**
     * Extracts from the single given file, using a different entry pattern and prefix than
     * resolveLibFile.
     */
    public static File findExtractedLib(Context context, File file, String libName, String abi) throws IOException {
        String dataDir = context.getApplicationInfo().dataDir;
        List<File> files = Arrays.asList(file);
        String format = String.format(StringTable.lookup(368, encodedStrings).toString(), libName);
        return extractLibFromZip(files, format, new File(dataDir), StringTable.lookup(202, encodedStrings).toString(), abi, libName);
    }

    /**
     * The base APK is searched before every split, so it wins when several hold the entry.
     */
    public static File resolveLibFile(Context context, String libName, String abi) throws IOException {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String dataDir = applicationInfo.dataDir;
        List<File> apkFiles = new ArrayList<>();
        apkFiles.add(new File(applicationInfo.sourceDir));
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null) {
            for (String splitSourceDir : splitSourceDirs) {
                apkFiles.add(new File(splitSourceDir));
            }
        }

        String format = String.format(StringTable.lookup(479, encodedStrings).toString(), abi, libName);
        return extractLibFromZip(apkFiles, format, new File(dataDir), StringTable.lookup(197, encodedStrings).toString(), abi, libName);
    }

    /**
     * Returns a copy from the first APK holding entryName. The file name embeds a hash of the
     * entry's time, CRC and size, so a changed entry gets a new file and an unchanged one is
     * reused without copying.
     */
    public static File extractLibFromZip(List<File> apkPaths, String entryName, File extractDir, String prefix, String abi, String libName) throws IOException {
        for (File apkPath : apkPaths) {
            ZipFile zipFile = new ZipFile(apkPath);
            try {
                ZipEntry entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    continue;
                }

                Object[] args = new Object[4];
                String encoded = encodedStrings;
                args[0] = StringTable.lookup(434, encoded).toString();
                args[1] = entry.getTime();
                args[2] = entry.getCrc();
                args[3] = entry.getSize();
                String formattedEntry = String.format(StringTable.lookup(239, encoded).toString(), args);
                // MurmurHash2 of the entry's metadata; stays 666 when the charset is unsupported
                int hash = 666;
                try {
                    byte[] bytes = formattedEntry.getBytes(StringTable.lookup(207, encoded).toString());
                    int length = bytes.length;
                    int h = 0x9747b28c ^ length;
                    int blocks = length / 4;
                    for (int i = 0; i < blocks; i++) {
                        int offset = i * 4;
                        int k = ((bytes[offset] & 0xff) + ((bytes[offset + 1] & 0xff) << 8)
                                + ((bytes[offset + 2] & 0xff) << 16) + ((bytes[offset + 3] & 0xff) << 24))
                                * 1540483477;
                        h = h * 1540483477 ^ (k >>> 24 ^ k) * 1540483477;
                    }
                    // The cases fall through to mix every tail byte. For example, length 11 gives
                    // 2 full blocks and bytes 8 to 10 in the tail.
                    switch (length % 4) {
                        case 3:
                            h ^= (bytes[(length & ~3) + 2] & 0xff) << 16;
                            // fall through
                        case 2:
                            h ^= (bytes[(length & ~3) + 1] & 0xff) << 8;
                            // fall through
                        case 1:
                            h = ((bytes[length & ~3] & 0xff) ^ h) * 1540483477;
                            break;
                        default:
                            break;
                    }
                    int mixed = (h >>> 13 ^ h) * 1540483477;
                    hash = mixed ^ mixed >>> 15;
                } catch (UnsupportedEncodingException e) {
                }

                File targetFile = new File(extractDir, String.format(StringTable.lookup(310, encodedStrings).toString(), prefix, abi, libName, Integer.valueOf(hash)));
                // An existing file with that name is returned without checking its contents.
                if (targetFile.exists()) {
                    return targetFile;
                }
                File parentFile = targetFile.getParentFile();
                parentFile.mkdirs();
                // The copy is written to a temp file and then renamed, so a partial copy never
                // carries the final name.
                File tempFile = File.createTempFile(StringTable.lookup(216, encodedStrings).toString(), StringTable.lookup(42, encodedStrings).toString(), parentFile);
                InputStream is = zipFile.getInputStream(entry);
                try {
                    FileOutputStream os = new FileOutputStream(tempFile);
                    try {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = is.read(buffer);
                            // read returns -1 at the end of the stream; a 0 also ends the loop.
                            if (read <= 0) {
                                break;
                            }
                            os.write(buffer, 0, read);
                        }
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }
                tempFile.renameTo(targetFile);
                try {
                    // Cleanup failures are ignored because the new copy is already in place.
                    deleteStaleLibs(parentFile, libName, targetFile.getName());
                } catch (Exception ex) {
                    // do nothing
                }
                return targetFile;
            } finally {
                zipFile.close();
            }
        }
        return null;
    }

    public static String readElfAbi() throws IOException {
        File elfFile = new File(StringTable.lookup(171, encodedStrings).toString());
        RandomAccessFile randomAccessFile = new RandomAccessFile(elfFile, StringTable.lookup(264, encodedStrings).toString());

        // low byte of the ELF header's e_machine field
        randomAccessFile.seek(18);
        int elfMachine = randomAccessFile.read();
        randomAccessFile.close();

        int abiStringIndex;
        // ELF machine codes 3 (x86), 40 (ARM), 62 (x86-64) and 183 (AArch64) map to ABI names; any
        // other value yields null.
        switch (elfMachine) {
            case 3:
                abiStringIndex = 363;
                break;
            case 40:
                abiStringIndex = 154;
                break;
            case 62:
                abiStringIndex = 128;
                break;
            case 183:
                abiStringIndex = 500;
                break;
            default:
                return null;
        }
        return StringTable.lookup(abiStringIndex, encodedStrings).toString();
    }

    /**
     * Tries the nativeLibraryDir copy first, then the class loader's resolved path, then
     * System.loadLibrary, then extraction.
     */
    public static void loadNativeLibrary(Context context, String libName) throws LinkageError {
        if (context == null) {
            throw new UnsatisfiedLinkError(StringTable.lookup(94, encodedStrings).toString());
        }

        // Names containing the checked substring are rejected before any path is built from them.
        if (libName.contains(StringTable.lookup(234, encodedStrings).toString())) {
            throw new UnsatisfiedLinkError(StringTable.lookup(401, encodedStrings).toString() + libName);
        }

        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        Object[] fmtArgs = new Object[]{libName};
        String fileName = String.format(StringTable.lookup(115, encodedStrings).toString(), fmtArgs);
        File libFile = new File(nativeLibraryDir, fileName);

        if (!libFile.exists()) {
            try {
                String resolvedLibraryPath = ((BaseDexClassLoader) NativeLibLoader.class.getClassLoader()).findLibrary(libName);
                // A resolved path containing the table string is ignored, and the nativeLibraryDir
                // file is kept.
                if (resolvedLibraryPath != null && !resolvedLibraryPath.contains(StringTable.lookup(229, encodedStrings).toString())) {
                    libFile = new File(resolvedLibraryPath);
                }
            } catch (Exception e) {
            }
        }

        boolean exists = libFile.exists();
        LinkageError sysLoadError = null;
        if (exists) {
            int magic = 0;
            try (FileInputStream fis = new FileInputStream(libFile)) {
                byte[] buffer = new byte[4];
                // A short read leaves the remaining bytes zero, and a read failure leaves magic at
                // 0, so the system loader is still tried.
                fis.read(buffer);
                magic = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
            } catch (Throwable th) {
                // Ignore
            }
            // a file that starts with a zip local header is not handed to the system loader
            if (magic != 0x04034b50) {
                try {
                    System.loadLibrary(libName);
                    return;
                } catch (LinkageError e) {
                    sysLoadError = e;
                }
            }
        }

        // Per-ABI extraction runs only when no library file was found. A file that exists but
        // failed to load is retried through loadFromExtracted instead.
        if (!exists) {
            List<String> abiCandidates = new ArrayList<>();
            String elfAbi = null;
            try {
                elfAbi = readElfAbi();
            } catch (Exception e) {
                // Ignore
            }

            // When the machine type can't be read, a fixed ABI from the table is assumed.
            if (elfAbi == null) {
                StringTable.lookup(47, encodedStrings);
                StringTable.lookup(269, encodedStrings);
                elfAbi = StringTable.lookup(154, encodedStrings).toString();
            }

            // The process's own ELF ABI goes first, ahead of the device's other supported ABIs;
            // addAbiCandidate drops duplicates.
            addAbiCandidate(abiCandidates, elfAbi);
            for (String abi : getSupportedAbis()) {
                addAbiCandidate(abiCandidates, abi);
            }
            for (String abi : abiCandidates) {
                try {
                    File extractedFile = resolveLibFile(context, libName, abi);
                    if (extractedFile != null && extractedFile.exists()) {
                        try {
                            loadFromExtracted(context, libName, extractedFile, abi);
                            return;
                        } catch (LinkageError e) {
                            // Ignore
                        }
                    }
                } catch (Exception ex) {
                    StringTable.lookup(47, encodedStrings);
                    StringTable.lookup(137, encodedStrings);
                }
            }
        } else {
            try {
                loadFromExtracted(context, libName, libFile, null);
                return;
            } catch (LinkageError e) {
                // Ignore
            }
        }
        // Reached only when every attempt failed; sysLoadError holds the System.loadLibrary
        // failure, if there was one.
        throw sysLoadError;
    }


    /**
     * A LinkageError on the first load triggers re-extraction from libFile. Only a LinkageError
     * from that second load propagates.
     */
    public static void loadFromExtracted(Context context, String libName, File libFile, String abi) throws LinkageError {
        String absolutePath = libFile.getAbsolutePath();
        Object[] objArr = new Object[2];
        objArr[0] = absolutePath;
        objArr[1] = libName;
        String format = String.format(StringTable.lookup(5, encodedStrings).toString(), objArr);
        try {
            System.load(format);
        } catch (LinkageError e) {
            try {
                File extractedFile = findExtractedLib(context, libFile, libName, abi);
                if (extractedFile != null) {
                    System.load(extractedFile.getAbsolutePath());
                }
            } catch (Exception ex) {
                StringTable.lookup(47, encodedStrings);
                StringTable.lookup(56, encodedStrings);
            } catch (LinkageError e2) {
                throw e2;
            }
        }
    }


    /**
     * Deletes regular files that share the prefix and suffix built from libName, except
     * keepFileName. Directories and other libraries are left alone.
     */
    public static void deleteStaleLibs(File dir, String libName, String keepFileName) throws IOException {
        String prefix = StringTable.lookup(0, encodedStrings).toString() + libName + StringTable.lookup(192, encodedStrings).toString();
        File[] files = dir.listFiles();

        // listFiles returns null when dir is unreadable or not a directory.
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }

            String fileName = file.getName();

            if (fileName.equals(keepFileName)) {
                continue;
            }

            boolean endsWithSuffix = fileName.endsWith(StringTable.lookup(42, encodedStrings).toString());
            if (!endsWithSuffix) {
                continue;
            }

            boolean startsWithPrefix = fileName.startsWith(prefix);
            if (startsWithPrefix) {
                file.delete();
            }
        }
    }


    /**
     * Keeps insertion order without duplicates. Adding one particular table ABI appends its paired
     * ABI right after it, and that paired ABI is normalized to the first.
     */
    public static void addAbiCandidate(List<String> abiCandidates, String abi) {
        String normalizedAbi = abi;
        if (normalizedAbi.equals(StringTable.lookup(81, encodedStrings).toString())) {
            normalizedAbi = StringTable.lookup(154, encodedStrings).toString();
        }
        if (!abiCandidates.contains(normalizedAbi)) {
            abiCandidates.add(normalizedAbi);
            if (normalizedAbi.equals(StringTable.lookup(154, encodedStrings).toString())) {
                abiCandidates.add(StringTable.lookup(81, encodedStrings).toString());
            }
        }
    }

    /**
     * Falls back to CPU_ABI and CPU_ABI2 when SUPPORTED_ABIS is empty; CPU_ABI2 is included only
     * when non-empty.
     */
    public static String[] getSupportedAbis() {
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        String secondaryAbi = Build.CPU_ABI2;
        if (!TextUtils.isEmpty(secondaryAbi)) {
            return new String[]{Build.CPU_ABI, secondaryAbi};
        }
        return new String[]{Build.CPU_ABI};
    }
}
