/*
 * Derives raw key bytes from a password with PBKDF2, and digests a string's UTF-8 bytes with
 * SHA-256, passing the digest to o.g for the returned string. Neither method throws when an
 * algorithm is unavailable. Each falls back to an empty array, or to what o.g makes from one, so
 * callers must expect a zero-length key.
 */
package app.crypto;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.slf4j.helpers.o;

public abstract class CryptoUtils
{
    /**
     * These are the names sha256Hex checks its algorithm against. That method fixes the name to
     * SHA-256, so only the first entry is ever matched there.
     */
    public static final String[] HASH_ALGORITHMS = {"SHA-256", "SHA-384", "SHA-512"};

    public static byte[] deriveKey(char[] password, byte[] salt, int targetKeySizeInBits, boolean secureGenerator) {
        // The iteration count is fixed at 10000 and the length is in bits, so a target of 256
        // yields a 32-byte array from getEncoded.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, 10000, targetKeySizeInBits);
        SecretKeyFactory secretKeyFactory;
        try
        {
            // The flag picks HMAC-SHA256 or HMAC-SHA1 as the PBKDF2 function. The same password
            // and salt give different keys under each, so derivation and later checks must pass
            // the same flag.
            if (secureGenerator) {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            SecretKey secretKey = secretKeyFactory.generateSecret(pbeKeySpec);
            return secretKey.getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException exception) {
            exception.getMessage();
            // A missing algorithm or a rejected spec yields an empty array instead of an
            // exception.
            return new byte[0];
        }
    }

    public static String sha256Hex(String input)
    {
        byte[] inputBytes;

        // Null or empty input returns an empty string before any bytes are read.
        if (TextUtils.isEmpty(input)) return "";
        String algorithm = "SHA-256";
        if (TextUtils.isEmpty(algorithm)) return "";

        for (int i = 0; i < HASH_ALGORITHMS.length; i++)
        {
            if (HASH_ALGORITHMS[i].equals(algorithm))
            {

                try
                {
                    inputBytes = input.getBytes("UTF-8");
                }
                    catch (UnsupportedEncodingException exception)
                {
                    inputBytes = new byte[0];
                }

                byte[] outputBytes;

                if ((inputBytes == null) || TextUtils.isEmpty(algorithm)) {
                    outputBytes = new byte[0];
                } else {
                    outputBytes = new byte[0];

                    for (int i1 = 0; i1 < HASH_ALGORITHMS.length; i1++)
                    {
                        if (HASH_ALGORITHMS[i1].equals(algorithm))
                        {
                            try
                            {
                                MessageDigest md = MessageDigest.getInstance(algorithm);

                                md.update(inputBytes);

                                outputBytes = md.digest();
                            }
                                catch (NoSuchAlgorithmException exception)
                            {
                                outputBytes = new byte[0];
                            }

                            break;
                        }
                    }
                }

                String result = o.g(outputBytes);

                return result;
            }
        }

        return "";
    }


}
