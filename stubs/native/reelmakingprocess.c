/*
 * Stand-in for the native library "reelmakingprocess" (the JNI methods of DashboardManager).
 * The real library hides the content server's address; this one hides nothing and decodes
 * nothing: each method returns the base URL of the content server from a setting, whatever it
 * is passed. The setting is the Java system property "content.server.url", else the environment
 * variable CONTENT_SERVER_URL, else the stand-in server on this machine, http://127.0.0.1:8765/.
 */
#include <jni.h>
#include <stdlib.h>

static jstring base_url(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "content.server.url");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
    if (value != NULL) return value;
    const char *url = getenv("CONTENT_SERVER_URL");
    return (*env)->NewStringUTF(env, url != NULL ? url : "http://127.0.0.1:8765/");
}

#define BASE_METHOD(name) \
    JNIEXPORT jstring JNICALL Java_com_valnolio_videoeditor_DashboardManager_##name( \
            JNIEnv *env, jclass cls, jstring ignored) { return base_url(env); }

BASE_METHOD(buildreel)
BASE_METHOD(buildthemeJNI)
BASE_METHOD(buildanimationJNI)
BASE_METHOD(buildmusic)
BASE_METHOD(enterbuildnumber)
