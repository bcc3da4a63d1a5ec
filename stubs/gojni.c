// Stand-in for the Go core in libgojni: SDK handles and shield configs in a refcounted table.
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int refs, running; char *ip; jlong port; } obj;

static obj **objs;
static int cap;
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;

static jint add(void) {
    obj *o = malloc(sizeof(obj));
    *o = (obj){1, 0, strdup(""), 0};
    pthread_mutex_lock(&mu);
    int i = 0;
    while (i < cap && objs[i]) {
        i++;
    }
    if (i == cap) {
        objs = realloc(objs, ++cap * sizeof(obj *));
    }
    objs[i] = o;
    pthread_mutex_unlock(&mu);
    return i;
}

static obj *get(JNIEnv *env, jobject self) {
    jint i = (*env)->GetIntField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I"));
    pthread_mutex_lock(&mu);
    obj *o = objs[i];
    pthread_mutex_unlock(&mu);
    return o;
}

JNIEXPORT void Java_go_Seq_incGoRef(JNIEnv *env, jclass c, jint i, jobject p) {
    pthread_mutex_lock(&mu);
    objs[i]->refs++;
    pthread_mutex_unlock(&mu);
}

JNIEXPORT void Java_go_Seq_destroyRef(JNIEnv *env, jclass c, jint i) {
    pthread_mutex_lock(&mu);
    obj *o = objs[i];
    if (--o->refs == 0) {
        free(o->ip);
        free(o);
        objs[i] = NULL;
    }
    pthread_mutex_unlock(&mu);
}

JNIEXPORT void Java_tellatec_Tellatec__1init(JNIEnv *env, jclass c) {
}

JNIEXPORT jobject Java_tellatec_Tellatec_newTellatec(JNIEnv *env, jclass c) {
    jclass k = (*env)->FindClass(env, "tellatec/Tellatec_");
    return (*env)->NewObject(env, k, (*env)->GetMethodID(env, k, "<init>", "(I)V"), add());
}

JNIEXPORT jint Java_tellatec_Tellatec_1__1_1NewTellatec(JNIEnv *env, jclass c) {
    return add();
}

JNIEXPORT jlong Java_tellatec_Tellatec_1_startSDK(JNIEnv *env, jobject self, jstring mode) {
    obj *o = get(env, self);
    jlong r = o->running ? -1 : 0;
    o->running = 1;
    return r;
}

JNIEXPORT void Java_tellatec_Tellatec_1_stopSDK(JNIEnv *env, jobject self) {
    get(env, self)->running = 0;
}

JNIEXPORT jint Java_tellatec_ShieldConfig__1_1New(JNIEnv *env, jclass c) {
    return add();
}

JNIEXPORT jstring Java_tellatec_ShieldConfig_getNodeIP(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, get(env, self)->ip);
}

JNIEXPORT void Java_tellatec_ShieldConfig_setNodeIP(JNIEnv *env, jobject self, jstring s) {
    obj *o = get(env, self);
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
    free(o->ip);
    o->ip = strdup(c);
    if (s) {
        (*env)->ReleaseStringUTFChars(env, s, c);
    }
}

JNIEXPORT jlong Java_tellatec_ShieldConfig_getNodePort(JNIEnv *env, jobject self) {
    return get(env, self)->port;
}

JNIEXPORT void Java_tellatec_ShieldConfig_setNodePort(JNIEnv *env, jobject self, jlong port) {
    get(env, self)->port = port;
}
