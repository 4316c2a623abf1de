package app.crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import strings.StringResolver;
import dv.i_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CryptoHelper {
    private static final String aadPrefix = StringResolver.resolve(new byte[] {}, "");
    private static final String aadSuffix = StringResolver.resolve(new byte[] {}, "");
    private final dl.a_2 aead;
    private static CryptoHelper instance;

    private final String packageName;

    /**
     * Get singleton
     */
    public synchronized static CryptoHelper getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new CryptoHelper(context);
        }
        return instance;
    }

    /**
     * Constructor
     */
    private CryptoHelper(Context context) throws GeneralSecurityException, IOException {
        dn.a_2.register();
        packageName = context.getPackageName();
        final String keyAlias = KeyStoreHelper.ensureKey(KeyStoreHelper.aesKeySpec);
        CryptoSchemes.KeyScheme keyScheme = CryptoSchemes.KeyScheme.DEFAULT;

        aead = dm.c_2.b(new dq.a_2.a_3()
                .e(CryptoSchemes.ValueScheme.DEFAULT.getKeyTemplate())
                .m(
                        context,
                        StringResolver.resolve(new byte[] {}, "") + context.getPackageName(),
                        StringResolver.resolve(new byte[] {}, "") + context.getPackageName())
                .eg(StringResolver.resolve(new byte[] {}, "") + keyAlias)
                .yd()
                .xN());
    }

    /**
     * Encrypt given string
     */
    public String encrypt(String cleartext, String associatedData) throws GeneralSecurityException {
        byte[] ciphertext = aead.encrypt(
                cleartext.getBytes(StandardCharsets.UTF_8),
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8));
        return i_2.encode(ciphertext);
    }

    /**
     * Decrypt given string
     */
    public String decrypt(String ciphertext, String associatedData) throws GeneralSecurityException {
        byte[] ciphertextBytes = i_2.decode(ciphertext, 0);
        byte[] cleartextBytes = aead.decrypt(
                ciphertextBytes,
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8));
        ByteBuffer cleartext = ByteBuffer.wrap(cleartextBytes);
        return StandardCharsets.UTF_8.decode(cleartext).toString();
    }
}
