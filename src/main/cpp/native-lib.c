/* native-lib: the JNI methods that com.elviren.jewelry.base.Constant calls.
 * The API base URL and the WeChat app id come from the settings JEWELRY_API_URL and
 * JEWELRY_WECHAT_ID, which the README, the start and the tests point at this machine. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL && *value ? value : fallback);
}

JNIEXPORT jstring JNICALL
Java_com_elviren_jewelry_base_Constant_signFromJNI(JNIEnv *env, jclass cls, jstring signature) {
    if (signature == NULL) {
        return NULL;
    }
    return setting(env, "JEWELRY_API_URL", "http://127.0.0.1:18080/");
}

JNIEXPORT jstring JNICALL
Java_com_elviren_jewelry_base_Constant_getWechatId(JNIEnv *env, jclass cls) {
    return setting(env, "JEWELRY_WECHAT_ID", "wx-local");
}
