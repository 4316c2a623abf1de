/*
 * Names the key and value encryption schemes; the value scheme DEFAULT carries Tink's AES-256-GCM
 * key template, which getKeyTemplate hands out to callers.
 */
package app.crypto;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public class CryptoSchemes {
    public enum KeyScheme {
        DEFAULT
    }

    public enum ValueScheme {
        DEFAULT(AesGcmKeyManager.aes256GcmTemplate());

        private final KeyTemplate keyTemplate;

        ValueScheme(KeyTemplate keyTemplate) {
            this.keyTemplate = keyTemplate;
        }

        public KeyTemplate getKeyTemplate() {
            return keyTemplate;
        }
    }
}
