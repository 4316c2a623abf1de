/*
 * Wraps a Tink AEAD primitive in a lazily created singleton that turns UTF-8 strings into Base64
 * ciphertext and back. The constructor registers the AEAD config and asks KeyStoreHelper to make
 * sure a keystore key exists. AndroidKeysetManager then loads or creates a keyset stored in shared
 * preferences, named from resolved strings plus the package name, under a master key whose URI
 * ends in that key's alias. encrypt and decrypt share the one primitive and treat null or empty
 * associated data as none, so both calls need the same associated data for decryption to succeed.
 */
package app.crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import strings.StringResolver;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CryptoHelper {
    private static final String aadPrefix = StringResolver.resolve(new byte[] {}, "");
    private static final String aadSuffix = StringResolver.resolve(new byte[] {}, "");
    private final Aead aead;
    private static CryptoHelper instance;

    private final String packageName;

    /**
     * Get singleton
     */
    public synchronized static CryptoHelper getInstance(Context context) throws GeneralSecurityException, IOException {
        // The check runs inside the synchronized method, so concurrent first calls build only one
        // instance; later calls ignore the context passed in.
        if (instance == null) {
            instance = new CryptoHelper(context);
        }
        return instance;
    }

    /**
     * Constructor
     */
    private CryptoHelper(Context context) throws GeneralSecurityException, IOException {
        // Registration comes before the keyset manager is built, because obtaining the AEAD
        // primitive depends on the AEAD key types being registered.
        AeadConfig.register();
        packageName = context.getPackageName();
        final String keyAlias = KeyStoreHelper.ensureKey(KeyStoreHelper.aesKeySpec);
        CryptoSchemes.KeyScheme keyScheme = CryptoSchemes.KeyScheme.DEFAULT;

        aead = new AndroidKeysetManager.Builder()
                .withKeyTemplate(CryptoSchemes.ValueScheme.DEFAULT.getKeyTemplate())
                .withSharedPref(
                        context,
                        StringResolver.resolve(new byte[] {}, "") + context.getPackageName(),
                        StringResolver.resolve(new byte[] {}, "") + context.getPackageName())
                .withMasterKeyUri(StringResolver.resolve(new byte[] {}, "") + keyAlias)
                .build()
                .getKeysetHandle()
                .getPrimitive(Aead.class);
    }

    /**
     * Encrypt given string
     */
    public String encrypt(String cleartext, String associatedData) throws GeneralSecurityException {
        byte[] ciphertext = aead.encrypt(
                cleartext.getBytes(StandardCharsets.UTF_8),
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(ciphertext);
    }

    /**
     * Decrypt given string
     */
    public String decrypt(String ciphertext, String associatedData) throws GeneralSecurityException {
        // Input must be the Base64 produced by encrypt; a changed ciphertext or different
        // associated data makes aead.decrypt throw GeneralSecurityException.
        byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);
        byte[] cleartextBytes = aead.decrypt(
                ciphertextBytes,
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8));
        ByteBuffer cleartext = ByteBuffer.wrap(cleartextBytes);
        return StandardCharsets.UTF_8.decode(cleartext).toString();
    }
}
