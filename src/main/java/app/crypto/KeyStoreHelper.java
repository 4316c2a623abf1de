/*
 * Makes sure a 256-bit encrypt/decrypt key exists in the keystore provider and returns its alias.
 * ensureKey first checks the spec against fixed expectations. It then loads the keystore and
 * generates the key with KeyGenerator only when the alias is absent, so repeated calls reuse the
 * same key. aesKeySpec is built once, when the class loads, from resolved name, block mode and
 * padding strings, and it is the spec CryptoHelper passes in.
 */
package app.crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import strings.StringResolver;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Helper for KeyStore
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeyStoreHelper {

    /**
     * The same provider name is used to load the keystore and to create the key generator, so the
     * existence check and key generation look at the same store.
     */
    private static String keyStoreProvider = StringResolver.resolve(new byte[] {}, "");
    static final String keyAlgorithm = StringResolver.resolve(new byte[] {}, "");
    static final String keyPurposeTag = StringResolver.resolve(new byte[] {}, "");

    @NonNull
    public static final KeyGenParameterSpec aesKeySpec = buildKeySpec(StringResolver.resolve(new byte[] {}, ""));

    /**
     * Build key specs
     */
    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyName) {
        // Purposes are fixed to encrypt plus decrypt and the size to 256, matching the size and
        // purpose checks in validateSpec.
        return new KeyGenParameterSpec.Builder(
                keyName,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringResolver.resolve(new byte[] {}, ""))
                .setEncryptionPaddings(StringResolver.resolve(new byte[] {}, ""))
                .setKeySize(256)
                .build();
    }

    /**
     * Ensure key
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keySpec)
            throws GeneralSecurityException, IOException {
        // Validation runs before the keystore lookup, so a spec with the wrong size or purposes
        // throws IllegalArgumentException without touching the keystore.
        validateSpec(keySpec);
        if (!keyExists(keySpec.getKeystoreAlias())) {
            generateKey(keySpec);
        }
        return keySpec.getKeystoreAlias();
    }

    /**
     * Validate the given cipher spec
     */
    private static void validateSpec(KeyGenParameterSpec keySpec) {
        // Each branch throws on the first mismatch, with a message built from resolved strings and
        // the offending value; for example, a 128-bit spec fails here with 128 in the message.
        if (keySpec.getKeySize() != 256) {
            throw new IllegalArgumentException(
                    StringResolver.resolve(new byte[] {}, "")
                            + keySpec.getKeySize() + StringResolver.resolve(new byte[] {}, ""));
        } else if (keySpec.getBlockModes().equals(new String[] { StringResolver.resolve(new byte[] {}, "") })) {
            throw new IllegalArgumentException(
                    StringResolver.resolve(new byte[] {}, "")
                            + Arrays.toString(keySpec.getBlockModes()));
        } else if (keySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(
                    StringResolver.resolve(new byte[] {}, "")
                            + keySpec.getPurposes());
        } else if (keySpec.getEncryptionPaddings()
                .equals(new String[] { StringResolver.resolve(new byte[] {}, "") })) {
            throw new IllegalArgumentException(
                    StringResolver.resolve(new byte[] {}, "")
                            + Arrays.toString(keySpec.getEncryptionPaddings()));
        }
    }

    /**
     * Generate a key
     */
    private static void generateKey(@NonNull KeyGenParameterSpec keySpec)
            throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                StringResolver.resolve(new byte[] {}, ""), keyStoreProvider);
        keyGenerator.init(keySpec);
        keyGenerator.generateKey();
    }

    /**
     * Verify if key exist
     */
    private static boolean keyExists(@NonNull String alias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        // The keystore must be loaded before containsAlias is called; passing null gives no stream
        // or password, as used for provider-backed stores.
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }
}
