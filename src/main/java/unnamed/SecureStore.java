package unnamed;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braviza.everycord.EveryCordApp;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Strings kept in SharedPreferences, encrypted with an AES-256/GCM key from the Android keystore.
 */
public final class SecureStore {
    public final Object target;

    /**
     * Mode 0 is Context.MODE_PRIVATE. The secure string accessors need an instance built here,
     * because they cast target to SharedPreferences.
     */
    public SecureStore(EveryCordApp app, String name) {
        this.target = app.getSharedPreferences(name, 0);
    }

    /**
     * Changing this alias makes getSecretKey generate a fresh key, so every value encrypted under
     * the old alias stops decrypting and getString returns null for it.
     */
    private static final String KEY_ALIAS = "everycord.secure";

    /**
     * getString assumes every stored blob starts with exactly this many IV bytes, while
     * putString prepends whatever cipher.getIV() returns. The two must agree, or every read
     * fails and returns null.
     */
    private static final int GCM_IV_LENGTH = 12;

    // AES-256/GCM key kept in the Android keystore, created on first use.
    @NonNull
    public static javax.crypto.SecretKey getSecretKey()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            CertificateException {

        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);

        // An entry that is missing, or that is not a secret key, is treated the same way: a new
        // key is generated under the same alias. Values encrypted with any earlier key can then no
        // longer be decrypted.
        java.security.KeyStore.Entry maybeEntry = ks.getEntry(KEY_ALIAS, null);

        KeyStore.SecretKeyEntry entry = null;
        if (maybeEntry instanceof KeyStore.SecretKeyEntry) {
            entry = (KeyStore.SecretKeyEntry) maybeEntry;
        }

        if (entry != null) {
            return entry.getSecretKey();
        }

        KeyGenerator keyGen = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
        );

        // The padding and block mode must match the "AES/GCM/NoPadding" transformation used by
        // both accessors, or cipher.init fails. Keystore keys require randomized encryption by
        // default, so callers cannot supply their own IV when encrypting.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();

        keyGen.init(spec);
        SecretKey secretKey = keyGen.generateKey();
        return secretKey;
    }

    /**
     * Returns null when the key is absent and also when decoding or decryption throws, so callers
     * cannot tell the two apart. The cast to SharedPreferences sits outside the try, so a target
     * of another type still throws.
     */
    @Nullable
    public String getString(@NonNull String key) {
        SharedPreferences prefs = (SharedPreferences) this.target;

        String encoded = prefs.getString(key, null);
        if (encoded == null) return null;

        Object result;

        try {
            // Stored value is Base64(iv || ciphertext).
            byte[] combined = Base64.decode(encoded, Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // The IV is read from the first GCM_IV_LENGTH bytes. A blob shorter than that throws
            // and yields null.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(),
                    new GCMParameterSpec(128, combined, 0, GCM_IV_LENGTH));

            // The ciphertext ends with the 16-byte tag, and doFinal checks it. A 5-byte UTF-8
            // value is stored as 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters. A wrong
            // key or altered data fails the tag check and ends in the catch.
            byte[] plain = cipher.doFinal(
                    combined,
                    GCM_IV_LENGTH,
                    combined.length - GCM_IV_LENGTH
            );

            result = new String(plain, TextCharsets.UTF_8);
        } catch (Throwable t) {
            result = new Failure(t);
        }

        if (result instanceof Failure) {
            result = null;
        }

        return (String) result;
    }

    /**
     * A null value removes the key instead of storing anything. apply() writes asynchronously. Any
     * failure, including the checked keystore exceptions, is rethrown undeclared through
     * sneakyThrow.
     */
    public void putString(String key, String value) {
        try {
            java.lang.Object prefs = target;

            if (value == null) {
                ((android.content.SharedPreferences) prefs).edit().remove(key).apply();
                return;
            }

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the keystore picks a random one. It can only be read back after
            // init, which is why getIV() follows.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());

            byte[] iv = cipher.getIV();

            byte[] plain = value.getBytes(TextCharsets.UTF_8);

            byte[] encrypted = cipher.doFinal(plain);

            // Stored as Base64(iv || ciphertext).
            byte[] combined = ByteArrayUtils.concat(iv, encrypted);

            // NO_WRAP keeps the text free of line breaks and matches the flag used when decoding.
            String encoded = android.util.Base64.encodeToString(
                    combined,
                    android.util.Base64.NO_WRAP
            );

            ((android.content.SharedPreferences) prefs)
                    .edit()
                    .putString(key, encoded)
                    .apply();

        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged and
        // nothing is ever returned. The return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }

    /** A destination's stream key (DispatchTask kind 1 keeps it here), under "key.<id>". */
    public void putKey(String id, String key) {
        putString("key.".concat(id), key);
    }

    public String getKey(String id) {
        return getString("key.".concat(id));
    }
}
