/*
 * JNI side of the managed-runtime stand-in (Runtime.java): one function for each native method
 * that the peers declare, each handing its peer, name and arguments to Runtime.dispatch, and
 * the binding that Runtime.register calls to attach them to a peer class.
 */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call (JNIEnv *env, jobject peer, const char *name, int count, jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, peer, (*env)->NewStringUTF (env, name), array);
}

static jobject box (JNIEnv *env, jint value)
{
	jclass integer = (*env)->FindClass (env, "java/lang/Integer");
	jmethodID valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	return (*env)->CallStaticObjectMethod (env, integer, valueOf, value);
}

static void n_onOffsetChanged (JNIEnv *env, jobject peer, jobject appBar, jint offset)
{
	jobject args[] = { appBar, box (env, offset) };
	call (env, peer, "n_onOffsetChanged", 2, args);
}

static jobject n_resize (JNIEnv *env, jobject peer, jint width, jint height)
{
	jobject args[] = { box (env, width), box (env, height) };
	return call (env, peer, "n_resize", 2, args);
}

static void n_onResume (JNIEnv *env, jobject peer)
{
	call (env, peer, "n_onResume", 0, NULL);
}

static void n_onInvalidCredentials (JNIEnv *env, jobject peer, jstring method, jobject json)
{
	jobject args[] = { method, json };
	call (env, peer, "n_onInvalidCredentials", 2, args);
}

static void n_onUserDeactivated (JNIEnv *env, jobject peer, jstring name)
{
	jobject args[] = { name };
	call (env, peer, "n_onUserDeactivated", 1, args);
}

static const JNINativeMethod natives[] = {
	{ "n_onOffsetChanged", NULL, (void *) n_onOffsetChanged },
	{ "n_resize", NULL, (void *) n_resize },
	{ "n_onResume", NULL, (void *) n_onResume },
	{ "n_onInvalidCredentials", NULL, (void *) n_onInvalidCredentials },
	{ "n_onUserDeactivated", NULL, (void *) n_onUserDeactivated },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	for (size_t i = 0; i < sizeof natives / sizeof natives [0]; i++) {
		if (strcmp (natives [i].name, n) == 0) {
			JNINativeMethod method = { natives [i].name, (char *) s, natives [i].fnPtr };
			(*env)->RegisterNatives (env, target, &method, 1);
		}
	}
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
