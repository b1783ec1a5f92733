/*
 * Encrypts card data with a hybrid scheme. Each call makes a fresh AES-256 key and encrypts the
 * payload with AES/CBC/PKCS5Padding. It then encrypts that key and the cipher's IV separately with
 * the caller's RSA public key, using PKCS#1 v1.5 padding. The two public generate methods differ
 * only in their input (a map serialised to JSON, or a ready string) and in the names of the three
 * Base64 fields they return. getEncryptedTrackData performs no encryption; it only length-prefixes
 * two track strings.
 */
package com.valvonix.sdk.internal.utils;

import android.util.Base64;

import com.valvonix.sdk.core.ExtensionsKt;

import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class EncryptionUtil {
    public static final EncryptionUtil INSTANCE = new EncryptionUtil();
    /**
     * Size in bits of the per-call AES key.
     */
    private static final int AES_KEY_SIZE = 256;
    private static final int TRACK_LENGTH_PADDING = 3;

    /**
     * Labels the three byte arrays in the map returned by aesEncryptData.
     */
    public enum CipherPart {
        CIPHER_KEY,
        CIPHER_IV,
        ENCRYPTED_DATA
    }

    private EncryptionUtil() {
    }

    private final Map<CipherPart, byte[]> aesEncryptData(byte[] bArr) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidParameterSpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        HashMap hashMap = new HashMap();
        // A new key is made on every call, so no two payloads share a key.
        Key secretKey = getSecretKey();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the provider generates a random
        // one, which is why the IV is read back from getParameters afterwards.
        cipher.init(1, secretKey);
        AlgorithmParameters parameters = cipher.getParameters();
        hashMap.put(CipherPart.CIPHER_KEY, secretKey.getEncoded());
        CipherPart cipherPart = CipherPart.CIPHER_IV;
        byte[] iv = parameters.getParameterSpec(IvParameterSpec.class).getIV();
        Intrinsics.checkNotNullExpressionValue(iv, "params.getParameterSpec(\u2026meterSpec::class.java).iv");
        hashMap.put(cipherPart, iv);
        // PKCS5 padding rounds the input up to the next 16-byte block and always adds at least one
        // byte: 20 bytes become 32, and 32 become 48.
        hashMap.put(CipherPart.ENCRYPTED_DATA, cipher.doFinal(bArr));
        return hashMap;
    }

    private final SecretKey getSecretKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(AES_KEY_SIZE);
        SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(secretKeyGenerateKey, "keyGenerator.generateKey()");
        return secretKeyGenerateKey;
    }

    private final byte[] parsePublicKey(String str) {
        // Strip the PEM header and footer lines and join the remaining lines
        if (StringsKt.contains(str, "\n", false)) {
            // Traced on "-----BEGIN-----\nAAA\nBBB\n-----END-----\n". This cut runs from the first
            // to the last newline and gives "\nAAA\nBBB\n-----END-----". The next cut drops the
            // footer to give "\nAAA\nBBB", and removing the newlines leaves "AAABBB".
            str = str.substring(StringsKt.indexOf(str, "\n", 0, false), str.lastIndexOf("\n"));
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String strSubstring = str.substring(0, str.lastIndexOf("\n"));
            Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Pattern patternCompile = Pattern.compile("\n");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern)");
            String strReplaceAll = patternCompile.matcher(strSubstring).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(strReplaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            str = strReplaceAll;
        }
        // Input without any newline is taken as bare Base64 and decoded whole. Flag 0 is
        // Base64.DEFAULT.
        byte[] bytes = Base64.decode(str, 0);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(publicKey, Base64.DEFAULT)");
        return bytes;
    }

    private final byte[] rsaEncryptData(Key key, byte[] bArr) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // PKCS#1 v1.5 padding limits the plaintext to the modulus size minus 11 bytes, which is
        // 245 bytes for a 2048-bit key. The 32-byte AES key and the 16-byte IV fit within that,
        // which is why only they go through RSA.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(1, key);
        byte[] bArrDoFinal = cipher.doFinal(bArr);
        Intrinsics.checkNotNullExpressionValue(bArrDoFinal, "rsaCipher.doFinal(data)");
        return bArrDoFinal;
    }

    public final Map<String, String> generateEncryptedCardDataV1(String publicKey, Map<String, String> cardData)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        // The map is turned into one JSON object string, and that string's UTF-8 bytes are what
        // gets encrypted.
        String string = new JSONObject(cardData).toString();
        Intrinsics.checkNotNullExpressionValue(string, "JSONObject(cardData).toString()");
        Charset charsetForName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charsetForName, "forName(charsetName)");
        byte[] bytes = string.getBytes(charsetForName);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        Map<CipherPart, byte[]> mapAesEncryptData = aesEncryptData(bytes);
        byte[] bArrParsePublicKey = parsePublicKey(publicKey);
        String encryptedCardData = Base64.encodeToString(mapAesEncryptData.get(CipherPart.ENCRYPTED_DATA), 0);
        // The public key is rebuilt from the same bytes for each RSA call, and the key and IV
        // become two separate RSA blocks. Base64 flag 0 (DEFAULT) wraps long output into lines, so
        // these strings can contain newlines.
        String cipherKey = Base64.encodeToString(rsaEncryptData(INSTANCE.getKeyFromBytes$byod_release(bArrParsePublicKey, "RSA"), mapAesEncryptData.get(CipherPart.CIPHER_KEY)), 0);
        String cipherIv = Base64.encodeToString(rsaEncryptData(INSTANCE.getKeyFromBytes$byod_release(bArrParsePublicKey, "RSA"), mapAesEncryptData.get(CipherPart.CIPHER_IV)), 0);
        HashMap map = new HashMap();
        Intrinsics.checkNotNullExpressionValue(encryptedCardData, "encryptedCardData");
        // These are the V1 field names. V2 returns the same three values under data, aesKey and
        // aesIv.
        map.put("encrypted_card", encryptedCardData);
        Intrinsics.checkNotNullExpressionValue(cipherKey, "cipherKey");
        map.put("cipher_key", cipherKey);
        Intrinsics.checkNotNullExpressionValue(cipherIv, "cipherIv");
        map.put("cipher_iv", cipherIv);
        return map;
    }

    public final Map<String, String> generateEncryptedCardDataV2(String publicKey, String data)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(data, "data");
        Charset charsetForName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charsetForName, "forName(charsetName)");
        // The string is encrypted as its UTF-8 bytes with no JSON wrapping.
        byte[] bytes = data.getBytes(charsetForName);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        Map<CipherPart, byte[]> mapAesEncryptData = aesEncryptData(bytes);
        byte[] bArrParsePublicKey = parsePublicKey(publicKey);
        String encryptedCardData = Base64.encodeToString(mapAesEncryptData.get(CipherPart.ENCRYPTED_DATA), 0);
        String cipherKey = Base64.encodeToString(rsaEncryptData(INSTANCE.getKeyFromBytes$byod_release(bArrParsePublicKey, "RSA"), mapAesEncryptData.get(CipherPart.CIPHER_KEY)), 0);
        String cipherIv = Base64.encodeToString(rsaEncryptData(INSTANCE.getKeyFromBytes$byod_release(bArrParsePublicKey, "RSA"), mapAesEncryptData.get(CipherPart.CIPHER_IV)), 0);
        HashMap map = new HashMap();
        Intrinsics.checkNotNullExpressionValue(encryptedCardData, "encryptedCardData");
        map.put("data", encryptedCardData);
        Intrinsics.checkNotNullExpressionValue(cipherKey, "cipherKey");
        map.put("aesKey", cipherKey);
        Intrinsics.checkNotNullExpressionValue(cipherIv, "cipherIv");
        map.put("aesIv", cipherIv);
        return map;
    }

    public final String getEncryptedTrackData(String track1, String track2) {
        // A null track is treated as empty, so its length prefix is built from hex 0 and the track
        // adds no characters.
        if (track1 == null) {
            track1 = "";
        }
        if (track2 == null) {
            track2 = "";
        }
        // Each track is prefixed with its length in hex, passed to leftPad with width 3 and '0'. A
        // 76-character track1 gives 4c, then 04c, so the output is 04c + track1 + track2's prefix
        // + track2. Lengths count UTF-16 chars, not bytes.
        String string = Integer.toHexString(track1.length());
        Intrinsics.checkNotNullExpressionValue(string, "toHexString(fixedTrack1.length)");
        String strLeftPad = ExtensionsKt.leftPad(string, 3, '0');
        String string2 = Integer.toHexString(track2.length());
        Intrinsics.checkNotNullExpressionValue(string2, "toHexString(fixedTrack2.length)");
        return strLeftPad + track1 + ExtensionsKt.leftPad(string2, 3, '0') + track2;
    }

    public final Key getKeyFromBytes$byod_release(byte[] key, String algorithm) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        // Expects DER SubjectPublicKeyInfo bytes, which is the body of a PEM public key as
        // parsePublicKey returns it. Bytes in another key encoding make generatePublic throw
        // InvalidKeySpecException.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        PublicKey publicKeyGeneratePublic = keyFactory.generatePublic(x509EncodedKeySpec);
        Intrinsics.checkNotNullExpressionValue(publicKeyGeneratePublic, "getInstance(algorithm).generatePublic(rsaKeySpec)");
        return publicKeyGeneratePublic;
    }
}
