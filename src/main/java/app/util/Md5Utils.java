/*
 * Computes the MD5 of a file's contents as a lowercase hex string. getFileMd5 opens the file and
 * streams it through updateDigest in chunks of 1024 bytes, and try-with-resources closes the
 * stream.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String getFileMd5(File file) {
        // The empty string is returned both for a null file and when hashing fails.
        String result = "";
        if (file == null) {
            return result;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            try (InputStream input = new FileInputStream(file)) {
                messageDigest = updateDigest(messageDigest, input);
            }
            byte[] bytes = messageDigest.digest();
            // Signum 1 keeps the value positive; %032x keeps the leading zeros, so the hex string
            // is always 32 characters.
            BigInteger bigInteger = new BigInteger(1, bytes);
            result = String.format("%032x", bigInteger);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static MessageDigest updateDigest(MessageDigest digest, InputStream input)
            throws IOException {
        byte[] buffer = new byte[1024];
        // read returns -1 only at end of stream, so a read of 0 bytes keeps the loop going. The
        // caller keeps ownership of the stream and must close it.
        int read = input.read(buffer, 0, 1024);

        while (read > -1) {
            digest.update(buffer, 0, read);

            read = input.read(buffer, 0, 1024);
        }

        // The same digest object is returned after it is updated, not a copy.
        return digest;
    }
}
