/*
 * Stand-in for the game's native library (libcocos2dcpp.so), which is not rebuilt. Each native
 * method of FleeingSlime writes one line to android.util.Log under the tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, line));
}

static void logId(JNIEnv *env, const char *name, jint id)
{
	char line[64];
	snprintf(line, sizeof line, "%s %d", name, (int) id);
	logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_valroto_slime_bbx_FleeingSlime_nativePaySuccess(JNIEnv *env, jclass cls, jint id)
{
	logId(env, "nativePaySuccess", id);
}

JNIEXPORT void JNICALL Java_com_valroto_slime_bbx_FleeingSlime_nativePayFail(JNIEnv *env, jclass cls, jint id)
{
	logId(env, "nativePayFail", id);
}

JNIEXPORT void JNICALL Java_com_valroto_slime_bbx_FleeingSlime_resumeTalk(JNIEnv *env, jclass cls)
{
	logLine(env, "resumeTalk");
}
