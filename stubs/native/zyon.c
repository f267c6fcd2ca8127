/*
 * Stand-in for the app's missing native library libzyon (loaded by unnamed.NativeLoader): the
 * configuration slots, URL builders and checks behind HorizonRegistry, OrbitTokenGate,
 * SignalTelemetryGuard, BeaconOverlay, DeltaStreamMux, AuthService, MovieDetailsService,
 * ContentServiceEnhanced, PlayerApiClient and PlayerManager. The sports bodies are in sports.c.
 *
 * Slots come from the settings file named by the system property zyon.native.settings, a
 * java.util.Properties file (UTF-8) with lines slot.<N>=<value>; a slot it does not name reads "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define STR "Ljava/lang/String;"

/* A Java string as a malloc'd UTF-8 copy; null reads "". */
static char *cstr(JNIEnv *env, jstring s) {
    const char *u = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    char *r = strdup(u ? u : "");
    if (u) (*env)->ReleaseStringUTFChars(env, s, u);
    return r;
}

/* Clears a pending exception; true when there was one. */
static int failed(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionClear(env);
    return 1;
}

/* The settings' value of one slot, read afresh on every call (the stand-in servers rewrite it).
 * A missing or unreadable file names no slot. */
static char *slot_value(JNIEnv *env, int slot) {
    char key[24], *r;
    jclass sys, props_c, reader_c;
    jobject path, props, reader = NULL, value;
    if ((*env)->PushLocalFrame(env, 16) != 0) return strdup("");
    sys = (*env)->FindClass(env, "java/lang/System");
    props_c = (*env)->FindClass(env, "java/util/Properties");
    reader_c = (*env)->FindClass(env, "java/io/FileReader");
    path = (*env)->CallStaticObjectMethod(env, sys, (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(" STR ")" STR), (*env)->NewStringUTF(env, "zyon.native.settings"));
    if (failed(env)) path = NULL;
    props = (*env)->NewObject(env, props_c, (*env)->GetMethodID(env, props_c, "<init>", "()V"));
    if (path) {
        jclass cs = (*env)->FindClass(env, "java/nio/charset/StandardCharsets");
        jobject utf8 = (*env)->GetStaticObjectField(env, cs, (*env)->GetStaticFieldID(env, cs, "UTF_8", "Ljava/nio/charset/Charset;"));
        reader = (*env)->NewObject(env, reader_c, (*env)->GetMethodID(env, reader_c, "<init>",
                "(" STR "Ljava/nio/charset/Charset;)V"), path, utf8);
        if (failed(env)) reader = NULL;
    }
    if (reader) {
        (*env)->CallVoidMethod(env, props, (*env)->GetMethodID(env, props_c, "load", "(Ljava/io/Reader;)V"), reader);
        failed(env);
        (*env)->CallVoidMethod(env, reader, (*env)->GetMethodID(env, reader_c, "close", "()V"));
        failed(env);
    }
    snprintf(key, sizeof key, "slot.%d", slot);
    value = (*env)->CallObjectMethod(env, props, (*env)->GetMethodID(env, props_c, "getProperty", "(" STR STR ")" STR),
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
    if (failed(env)) value = NULL;
    r = cstr(env, value);
    (*env)->PopLocalFrame(env, NULL);
    return r;
}

/* A growing C string. */
typedef struct { char *p; size_t n; } sb;

static void put(sb *b, const char *s) {
    size_t k = strlen(s);
    b->p = realloc(b->p, b->n + k + 1);
    memcpy(b->p + b->n, s, k + 1);
    b->n += k;
}

/* Appends s percent-encoded, keeping only the unreserved characters. */
static void put_enc(sb *b, const char *s) {
    char e[4];
    for (; *s; s++) {
        unsigned char c = (unsigned char) *s;
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || strchr("-._~", c)) {
            e[0] = c;
            e[1] = 0;
        } else {
            snprintf(e, sizeof e, "%%%02X", c);
        }
        put(b, e);
    }
}

/* Appends a base URL so that it ends with '/'. */
static void put_base(sb *b, const char *base) {
    put(b, base);
    if (!b->n || b->p[b->n - 1] != '/') put(b, "/");
}

static jstring done(JNIEnv *env, sb *b) {
    jstring r = (*env)->NewStringUTF(env, b->p ? b->p : "");
    free(b->p);
    return r;
}

/* True when both are the same non-empty URL, a trailing '/' aside. */
static int same_base(const char *a, const char *b) {
    size_t la = strlen(a), lb = strlen(b);
    while (la && a[la - 1] == '/') la--;
    while (lb && b[lb - 1] == '/') lb--;
    return la && la == lb && !strncmp(a, b, la);
}

/* True when the Java string equals the panel base that slot 0 names. */
static int is_panel(JNIEnv *env, jstring url) {
    char *u = cstr(env, url), *panel = slot_value(env, 0);
    int ok = same_base(u, panel);
    free(u);
    free(panel);
    return ok;
}

static void refuse(JNIEnv *env, jstring what) {
    char *w = cstr(env, what), msg[300];
    snprintf(msg, sizeof msg, "Operação não autorizada para este painel: %.200s", w);
    free(w);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/SecurityException"), msg);
}

/* <base>player_api.php?username=<u>&password=<p>, then the extra text (already encoded). */
static jstring api_url(JNIEnv *env, jstring base, jstring user, jstring pass, const char *extra, jstring extra_value) {
    sb b = {0};
    char *s = cstr(env, base), *u = cstr(env, user), *p = cstr(env, pass), *x = cstr(env, extra_value);
    put_base(&b, s);
    put(&b, "player_api.php?username=");
    put_enc(&b, u);
    put(&b, "&password=");
    put_enc(&b, p);
    if (extra) {
        put(&b, extra);
        put_enc(&b, x);
    }
    free(s); free(u); free(p); free(x);
    return done(env, &b);
}

/* <base><type>/<user>/<pass>/<id>.<ext>; an empty type takes the builder's own. */
static jstring stream_url(JNIEnv *env, jstring base, jstring type, const char *fallback_type, jstring user,
                          jstring pass, jstring id, jstring ext) {
    sb b = {0};
    char *s = cstr(env, base), *t = cstr(env, type), *u = cstr(env, user), *p = cstr(env, pass);
    char *i = cstr(env, id), *e = cstr(env, ext);
    put_base(&b, s);
    put(&b, *t ? t : fallback_type);
    put(&b, "/");
    put_enc(&b, u);
    put(&b, "/");
    put_enc(&b, p);
    put(&b, "/");
    put_enc(&b, i);
    if (*e) {
        put(&b, ".");
        put(&b, *e == '.' ? e + 1 : e);
    }
    free(s); free(t); free(u); free(p); free(i); free(e);
    return done(env, &b);
}

/* Length of the http:// or https:// prefix, 0 for none. */
static size_t http_prefix(const char *v) {
    return !strncasecmp(v, "http://", 7) ? 7 : !strncasecmp(v, "https://", 8) ? 8 : 0;
}

/*
 * The endpoint of a slot (a path there is relative to the panel base of slot 0) with the user and
 * password as query parameters; "" when the slot is unset. A panel URL in the user's place (as
 * PanelAssetCache passes each candidate panel) is the base instead, and the next argument the user.
 */
static jstring endpoint_url(JNIEnv *env, int slot, jstring user, jstring pass) {
    sb b = {0};
    char *path = slot_value(env, slot), *first = cstr(env, user), *second = pass ? cstr(env, pass) : NULL;
    int panel_given = http_prefix(first) > 0;
    char *base = panel_given ? strdup(first) : slot_value(env, 0);
    const char *name = panel_given ? second : first, *password = panel_given ? NULL : second;
    if (*path && (strstr(path, "://") || *base)) {
        if (!strstr(path, "://")) put_base(&b, base);
        put(&b, path + (*path == '/' && !strstr(path, "://")));
        if (name) {
            put(&b, strchr(b.p, '?') ? "&username=" : "?username=");
            put_enc(&b, name);
        }
        if (password) {
            put(&b, "&password=");
            put_enc(&b, password);
        }
    }
    free(path); free(first); free(second); free(base);
    return done(env, &b);
}

/* ---- HorizonRegistry ---- */

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_HorizonRegistry_nativeReadValue(
        JNIEnv *env, jobject self, jobject ctx, jint slot) {
    char *v = slot_value(env, slot);
    jstring r = (*env)->NewStringUTF(env, v);
    free(v);
    return r;
}

JNIEXPORT jboolean JNICALL Java_com_fenriren_zyon_navigation_HorizonRegistry_nativeIsValidBaseUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring value, jint kind) {
    char *v = cstr(env, value);
    size_t skip = http_prefix(v);
    jboolean ok = skip && v[skip] && v[skip] != '/' && !strpbrk(v, " \t\r\n");
    free(v);
    return ok;
}

/* ---- OrbitTokenGate, SignalTelemetryGuard: only the panel base that slot 0 names passes ---- */

JNIEXPORT void JNICALL Java_com_fenriren_zyon_navigation_OrbitTokenGate_nativeAuthorizeOperation(
        JNIEnv *env, jobject self, jobject ctx, jstring base, jstring signature, jint slot) {
    if (!is_panel(env, base)) refuse(env, signature);
}

JNIEXPORT jint JNICALL Java_com_fenriren_zyon_navigation_SignalTelemetryGuard_nativeVerifyActivity(
        JNIEnv *env, jobject self, jobject activity, jstring label, jobjectArray urls) {
    jsize i, n = urls ? (*env)->GetArrayLength(env, urls) : 0;
    for (i = 0; i < n; i++) {
        jstring u = (*env)->GetObjectArrayElement(env, urls, i);
        int ok = is_panel(env, u);
        (*env)->DeleteLocalRef(env, u);
        if (ok) return i;
    }
    return -1;
}

/* ---- BeaconOverlay: slots 3 add, 1 index, 2 mhso, 6 qr manual, 7 qr (see endpoint_url) ---- */

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeBuildAddUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring user, jstring pass) {
    return endpoint_url(env, 3, user, pass);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeBuildIndexUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring user, jstring pass) {
    return endpoint_url(env, 1, user, pass);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeBuildMhsoUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring user) {
    return endpoint_url(env, 2, user, NULL);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeBuildQrManualUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring user) {
    return endpoint_url(env, 6, user, NULL);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeBuildQrUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring user, jstring pass) {
    return endpoint_url(env, 7, user, pass);
}

JNIEXPORT void JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeEnsureIntegrity(
        JNIEnv *env, jobject self, jobject ctx, jstring origin) {
    if (!is_panel(env, origin)) refuse(env, origin);
}

JNIEXPORT void JNICALL Java_com_fenriren_zyon_navigation_BeaconOverlay_nativeValidateActivity(
        JNIEnv *env, jobject self, jobject activity, jstring origin, jstring payload) {
    if (!is_panel(env, origin)) refuse(env, origin);
}

/* ---- DeltaStreamMux: the base is the account's server that the caller gives ---- */

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_DeltaStreamMux_nativeBuildLiveStreamUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring base, jstring user, jstring pass, jstring id,
        jstring type, jstring format) {
    return stream_url(env, base, type, "live", user, pass, id, format);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_DeltaStreamMux_nativeBuildSeriesStreamUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring base, jstring user, jstring pass, jstring id,
        jstring type, jstring format) {
    return stream_url(env, base, type, "series", user, pass, id, format);
}

/* The VOD signature puts the stream fields first; its "host" argument is the password. */
JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_navigation_DeltaStreamMux_nativeBuildVodStreamUrl(
        JNIEnv *env, jobject self, jobject ctx, jstring base, jstring id, jstring type, jstring format,
        jstring user, jstring host) {
    return stream_url(env, base, type, "movie", user, host, id, format);
}

/* ---- services ---- */

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_services_AuthService_nativeBuildAuthUrl(
        JNIEnv *env, jobject self, jstring server, jstring user, jstring pass) {
    return api_url(env, server, user, pass, NULL, NULL);
}

JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_services_MovieDetailsService_nativeBuildVodInfoUrl(
        JNIEnv *env, jobject self, jstring server, jstring user, jstring pass, jstring vod_id) {
    return api_url(env, server, user, pass, "&action=get_vod_info&vod_id=", vod_id);
}

/* The oldest of the non-zero timestamps; 0 when all are 0. */
JNIEXPORT jlong JNICALL Java_com_fenriren_zyon_services_ContentServiceEnhanced_nativeSelectOldestTimestamp(
        JNIEnv *env, jobject self, jlong live, jlong vod, jlong series) {
    jlong ts[3] = {live, vod, series}, r = 0;
    int i;
    for (i = 0; i < 3; i++)
        if (ts[i] && (!r || ts[i] < r)) r = ts[i];
    return r;
}

/* ---- PlayerApiClient ---- */

static jobjectArray strings(JNIEnv *env, const char **v, int n) {
    jobjectArray r = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    int i;
    for (i = 0; r && i < n; i++) (*env)->SetObjectArrayElement(env, r, i, (*env)->NewStringUTF(env, v[i]));
    return r;
}

/* The URL itself is the one endpoint; a blank URL gives none (the caller then uses it as is). */
JNIEXPORT jobjectArray JNICALL Java_com_fenriren_zyon_network_PlayerApiClient_nativeResolveEndpoints(
        JNIEnv *env, jobject self, jstring url, jboolean prefer_player_api) {
    char *u = cstr(env, url);
    const char *one[1] = {u};
    jobjectArray r = strings(env, one, *u ? 1 : 0);
    free(u);
    return r;
}

JNIEXPORT jobjectArray JNICALL Java_com_fenriren_zyon_network_PlayerApiClient_nativeUserAgents(
        JNIEnv *env, jobject self) {
    const char *agents[2] = {"smart-tv", "okhttp/4.12.0"};
    return strings(env, agents, 2);
}

/* ---- PlayerManager ---- */

static int ends_with(const char *s, const char *tail) {
    size_t ls = strlen(s), lt = strlen(tail);
    return ls >= lt && !strcasecmp(s + ls - lt, tail);
}

/* Movie and series files (their paths or a file extension) play as VOD; live streams do not. */
JNIEXPORT jboolean JNICALL Java_com_fenriren_zyon_player_PlayerManager_nativeIsVodUrl(
        JNIEnv *env, jobject self, jstring url) {
    char *u = cstr(env, url), *q = strchr(u, '?');
    jboolean vod;
    if (q) *q = 0;
    vod = strstr(u, "/movie/") || strstr(u, "/series/") || ends_with(u, ".mp4") || ends_with(u, ".mkv")
            || ends_with(u, ".avi") || ends_with(u, ".mov");
    free(u);
    return vod;
}

/* With HLS preferred (from the third retry on), a live .ts URL is asked for as .m3u8. */
JNIEXPORT jstring JNICALL Java_com_fenriren_zyon_player_PlayerManager_nativeSelectStreamUrl(
        JNIEnv *env, jobject self, jstring url, jint attempt, jboolean prefer_hls) {
    sb b = {0};
    char *u = cstr(env, url);
    if (prefer_hls && strstr(u, "/live/") && ends_with(u, ".ts")) {
        u[strlen(u) - 3] = 0;
        put(&b, u);
        put(&b, ".m3u8");
    } else {
        put(&b, u);
    }
    free(u);
    return done(env, &b);
}
