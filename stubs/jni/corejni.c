/*
 * Stand-in for the vendor's native library libcorejni.so behind
 * com.belvabex.core.util.SecurityTransfer (the original binary is not available).
 * It keeps none of the hidden values: encodeBase64 is plain Base64, encrpt/decrpt are a
 * plain reversible wrapping (Base64 of the bytes and back), transfer returns its input
 * unchanged, the getDefault* calls answer empty strings and init does nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring base64_of(JNIEnv *env, jbyteArray input) {
    if (input == NULL) {
        return NULL;
    }
    jsize n = (*env)->GetArrayLength(env, input);
    jbyte *in = (*env)->GetByteArrayElements(env, input, NULL);
    char *out = malloc(((size_t) n + 2) / 3 * 4 + 1);
    size_t o = 0;
    for (jsize i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[o] = 0;
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

static int b64_value(char c) {
    const char *p = c ? strchr(B64, c) : NULL;
    return p ? (int) (p - B64) : -1;
}

JNIEXPORT void JNICALL
Java_com_belvabex_core_util_SecurityTransfer_init(JNIEnv *env, jclass cls, jobject assets) {
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_core_util_SecurityTransfer_getDefaultPrivateKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_core_util_SecurityTransfer_getDefaultSalt(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_core_util_SecurityTransfer_getDefaultPwd(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_core_util_SecurityTransfer_encodeBase64(JNIEnv *env, jclass cls, jbyteArray input) {
    return base64_of(env, input);
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_core_util_SecurityTransfer_encrpt(JNIEnv *env, jclass cls, jbyteArray input) {
    return base64_of(env, input);
}

/* Reverses encrpt; characters outside the Base64 alphabet (padding, line breaks) are skipped. */
JNIEXPORT jbyteArray JNICALL
Java_com_belvabex_core_util_SecurityTransfer_decrpt(JNIEnv *env, jclass cls, jstring str) {
    if (str == NULL) {
        return NULL;
    }
    const char *in = (*env)->GetStringUTFChars(env, str, NULL);
    size_t len = strlen(in);
    jbyte *out = malloc(len / 4 * 3 + 3);
    size_t o = 0;
    unsigned acc = 0;
    int bits = 0;
    for (size_t i = 0; i < len; i++) {
        int v = b64_value(in[i]);
        if (v < 0) continue;
        acc = (acc << 6) | (unsigned) v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[o++] = (jbyte) ((acc >> bits) & 0xFF);
        }
    }
    (*env)->ReleaseStringUTFChars(env, str, in);
    jbyteArray result = (*env)->NewByteArray(env, (jsize) o);
    (*env)->SetByteArrayRegion(env, result, 0, (jsize) o, out);
    free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_belvabex_core_util_SecurityTransfer_transfer(JNIEnv *env, jclass cls, jbyteArray config) {
    return config;
}
