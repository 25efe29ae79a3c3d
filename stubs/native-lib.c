/*
 * Stand-in for the app's native library "native-lib", whose source is not in the project: it
 * answers Top_more_app's stringFrommap() (the request key) and stringFromurl() (the endpoint) from
 * the JVM's system properties more_apps.key and more_apps.url, so the screen can be pointed at the
 * stand-in server of stubs/more_apps_server.py on this machine. Built for the host JVM by
 * scripts/prepare.sh.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL Java_com_galdara_gujaratistatus_Top_1more_1app_stringFrommap(JNIEnv *env, jobject self) {
    return property(env, "more_apps.key", "local-key");
}

JNIEXPORT jstring JNICALL Java_com_galdara_gujaratistatus_Top_1more_1app_stringFromurl(JNIEnv *env, jobject self) {
    return property(env, "more_apps.url", "http://localhost:8080/");
}
