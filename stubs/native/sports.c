/*
 * Stand-in for the protected native bodies of SportsResponseMapper and unnamed.SportsChannelMatcher
 * and for the protector's hidden static initialisers (npdcc0.hidden.Hidden0). Each body hands on
 * to a static method of stubs.SportsMapping or stubs.ChannelMatching (stubs/java), which does the
 * work; the JVM binds the bodies by their JNI names once npdcc0.DtcLoader has loaded libzyon.
 */
#include <jni.h>
#include <stddef.h>

#define MAPPING "stubs/SportsMapping"
#define MATCHER "stubs/ChannelMatching"
#define S "Ljava/lang/String;"
#define L "Ljava/util/List;"
#define INT "Ljava/lang/Integer;"
#define STREAM "Lcom/fenriren/zyon/models/LiveStream;"
#define RESPONSE "Lcom/fenriren/zyon/sports/model/SportsApiResponse;"
#define MATCH "Lcom/fenriren/zyon/sports/model/RemoteMatch;"
#define STATUS "Lcom/fenriren/zyon/sports/service/SportsResponseMapper$MatchStatus;"
#define PAYLOAD "Lcom/fenriren/zyon/sports/service/SportsResponseMapper$MappedPayload;"
#define PROF "Lunnamed/SportsChannelMatcher$SearchProfile;"
#define CHAN "Lunnamed/SportsChannelMatcher$IndexedChannel;"
#define CAND "Lunnamed/SportsChannelMatcher$MatchCandidate;"
#define QUAL "Lunnamed/SportsChannelMatcher$Quality;"
#define PC "(" PROF CHAN ")" CAND

/* The static method that does the work; NULL leaves the lookup's exception pending. */
static jmethodID find(JNIEnv *env, jclass *cls, const char *name, const char *method, const char *sig) {
    *cls = (*env)->FindClass(env, name);
    return *cls ? (*env)->GetStaticMethodID(env, *cls, method, sig) : NULL;
}

#define HAND(kind, zero, owner, method, sig, ...) \
    jclass c; \
    jmethodID m = find(env, &c, owner, method, sig); \
    return m ? (*env)->CallStatic##kind##Method(env, c, m, ##__VA_ARGS__) : zero

#define SRM(ret, name) JNIEXPORT ret JNICALL Java_com_fenriren_zyon_sports_service_SportsResponseMapper_##name
#define SCM(ret, name) JNIEXPORT ret JNICALL Java_unnamed_SportsChannelMatcher_##name
#define ARGS JNIEnv *env, jobject self

/* ---- SportsResponseMapper ---- */

SRM(jobject, map)(ARGS, jobject response) { HAND(Object, NULL, MAPPING, "map", "(" RESPONSE ")" PAYLOAD, response); }
SRM(jobject, mapChannels)(ARGS, jobject match, jint id) { HAND(Object, NULL, MAPPING, "mapChannels", "(" MATCH "I)" L, match, id); }
SRM(jstring, mapDescription)(ARGS, jobject match, jobject status) { HAND(Object, NULL, MAPPING, "mapDescription", "(" MATCH STATUS ")" S, match, status); }
SRM(jstring, formatStart)(ARGS, jstring a, jstring b) { HAND(Object, NULL, MAPPING, "formatStart", "(" S S ")" S, a, b); }
SRM(jint, stableId)(ARGS, jobjectArray parts) { HAND(Int, 0, MAPPING, "stableId", "([" S ")I", parts); }

/* ---- SportsChannelMatcher: text ---- */

SCM(jstring, D)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "normalize", "(" S ")" S, t); }
SCM(jstring, O)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "stripQuality", "(" S ")" S, t); }
SCM(jstring, M)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "compact", "(" S ")" S, t); }
SCM(jstring, N)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "baseCompact", "(" S ")" S, t); }
SCM(jobject, n)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "words", "(" S ")" L, t); }
SCM(jobject, q)(ARGS, jstring t) { HAND(Object, NULL, MATCHER, "tokens", "(" S ")Ljava/util/Set;", t); }
SCM(jobject, o)(ARGS, jstring t, jstring other) { HAND(Object, NULL, MATCHER, "number", "(" S S ")" INT, t, other); }
SCM(jobject, p)(ARGS, jstring a, jstring b, jstring c3) { HAND(Object, NULL, MATCHER, "quality", "(" S S S ")" QUAL, a, b, c3); }
SCM(jstring, H)(ARGS, jstring base, jstring compact, jobject number) { HAND(Object, NULL, MATCHER, "canonical", "(" S S INT ")" S, base, compact, number); }
SCM(jobject, b)(ARGS) { HAND(Object, NULL, MATCHER, "aliases", "()Ljava/util/Map;"); }
JNIEXPORT void JNICALL Java_unnamed_SportsChannelMatcher_c(JNIEnv *env, jclass self, jobject map, jstring key, jobjectArray values) {
    jclass c;
    jmethodID m = find(env, &c, MATCHER, "alias", "(Ljava/util/Map;" S "[" S ")V");
    if (m) (*env)->CallStaticVoidMethod(env, c, m, map, key, values);
}

/* ---- similarity ---- */

SCM(jint, A)(ARGS, jstring a, jstring b) { HAND(Int, 0, MATCHER, "distance", "(" S S ")I", a, b); }
SCM(jdouble, B)(ARGS, jstring a, jstring b) { HAND(Double, 0, MATCHER, "similarity", "(" S S ")D", a, b); }
SCM(jdouble, C)(ARGS, jstring a, jstring b) { HAND(Double, 0, MATCHER, "tokenOverlap", "(" S S ")D", a, b); }
SCM(jdouble, x)(ARGS, jstring a, jstring b) { HAND(Double, 0, MATCHER, "bigrams", "(" S S ")D", a, b); }
SCM(jdouble, J)(ARGS, jstring a, jstring b) { HAND(Double, 0, MATCHER, "fuzzy", "(" S S ")D", a, b); }
SCM(jint, z)(ARGS, jstring a, jstring b) { HAND(Int, 0, MATCHER, "commonPrefix", "(" S S ")I", a, b); }
SCM(jboolean, w)(ARGS, jstring a, jstring b) { HAND(Boolean, 0, MATCHER, "contains", "(" S S ")Z", a, b); }
SCM(jboolean, v)(ARGS, jobject a, jobject b) { HAND(Boolean, 0, MATCHER, "numbersAgree", "(" INT INT ")Z", a, b); }

/* ---- quality ---- */

SCM(jint, F)(ARGS, jobject a, jobject b) { HAND(Int, 0, MATCHER, "compareQuality", "(" QUAL QUAL ")I", a, b); }
SCM(jint, G)(ARGS, jobject a, jobject b) { HAND(Int, 0, MATCHER, "qualityGap", "(" QUAL QUAL ")I", a, b); }
SCM(jint, k)(ARGS, jobject a, jobject b) { HAND(Int, 0, MATCHER, "qualityBonus", "(" QUAL QUAL ")I", a, b); }
SCM(jint, K)(ARGS, jobject stream) { HAND(Int, 0, MATCHER, "streamRank", "(" STREAM ")I", stream); }

/* ---- profiles ---- */

SCM(jobject, e)(ARGS, jstring name) { HAND(Object, NULL, MATCHER, "profile", "(" S ")" PROF, name); }
SCM(jobject, f)(ARGS, jobject names) { HAND(Object, NULL, MATCHER, "profiles", "(" L ")" L, names); }
SCM(jobject, d)(ARGS, jobject stream, jstring name) { HAND(Object, NULL, MATCHER, "index", "(" STREAM S ")" CHAN, stream, name); }
SCM(jobject, E)(ARGS, jobject list, jobject q) { HAND(Object, NULL, MATCHER, "pick", "(" L QUAL ")" CHAN, list, q); }

/* ---- strategies: (profile, channel) to a candidate or null ---- */

SCM(jobject, I)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byCanonical", PC, p, ch); }
SCM(jobject, P)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byCompact", PC, p, ch); }
SCM(jobject, a)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byBase", PC, p, ch); }
SCM(jobject, y)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byAlias", PC, p, ch); }
SCM(jobject, u)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byTokens", PC, p, ch); }
SCM(jobject, g)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "bySubset", PC, p, ch); }
SCM(jobject, h)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byPrefix", PC, p, ch); }
SCM(jobject, i)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byContains", PC, p, ch); }
SCM(jobject, j)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byEditDistance", PC, p, ch); }
SCM(jobject, l)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byBigrams", PC, p, ch); }
SCM(jobject, m)(ARGS, jobject p, jobject ch) { HAND(Object, NULL, MATCHER, "byTokenOverlap", PC, p, ch); }
SCM(jobject, t)(ARGS, jobject p, jobject ch, jdouble threshold, jint score) {
    HAND(Object, NULL, MATCHER, "byFuzzy", "(" PROF CHAN "DI)" CAND, p, ch, threshold, score);
}

/* ---- choice ---- */

SCM(jboolean, L)(ARGS, jobject cand, jobject ch, jobject other, jobject other_ch, jobject profiles) {
    HAND(Boolean, 0, MATCHER, "beats", "(" CAND CHAN CAND CHAN L ")Z", cand, ch, other, other_ch, profiles);
}
SCM(jobject, r)(ARGS, jobject names, jobject streams) { HAND(Object, NULL, MATCHER, "bestMatch", "(" L L ")" STREAM, names, streams); }
SCM(jobject, s)(ARGS, jobject names, jobject streams) { HAND(Object, NULL, MATCHER, "strictMatch", "(" L L ")" STREAM, names, streams); }

/* ---- npdcc0.hidden.Hidden0: the hidden static initialisers ---- */

/* Sets the static field from the same field of another class (final fields included). */
static void copy_static(JNIEnv *env, jclass from, jclass to, const char *name, const char *sig) {
    jfieldID src = (*env)->GetStaticFieldID(env, from, name, sig), dst = src ? (*env)->GetStaticFieldID(env, to, name, sig) : NULL;
    if (dst) (*env)->SetStaticObjectField(env, to, dst, (*env)->GetStaticObjectField(env, from, src));
}

/* INSTANCE = a new instance, made with the class's private no-argument constructor. */
static void set_instance(JNIEnv *env, jclass cls, const char *sig) {
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jfieldID field = init ? (*env)->GetStaticFieldID(env, cls, "INSTANCE", sig) : NULL;
    jobject instance = field ? (*env)->NewObject(env, cls, init) : NULL;
    if (instance) (*env)->SetStaticObjectField(env, cls, field, instance);
}

/* SportsResponseMapper. */
JNIEXPORT void JNICALL Java_npdcc0_hidden_Hidden0_special_1clinit_10_100(JNIEnv *env, jclass self, jclass cls) {
    set_instance(env, cls, "Lcom/fenriren/zyon/sports/service/SportsResponseMapper;");
}

/* SportsChannelMatcher: INSTANCE and the word tables (the patterns are left null: only the
 * original bodies read them). */
JNIEXPORT void JNICALL Java_npdcc0_hidden_Hidden0_special_1clinit_12_100(JNIEnv *env, jclass self, jclass cls) {
    jclass tables;
    set_instance(env, cls, "Lunnamed/SportsChannelMatcher;");
    if ((*env)->ExceptionCheck(env) || !(tables = (*env)->FindClass(env, MATCHER))) return;
    copy_static(env, tables, cls, "STOP_WORDS", "Ljava/util/Set;");
    copy_static(env, tables, cls, "ALIASES", "Ljava/util/Map;");
    copy_static(env, tables, cls, "KNOWN_TOKENS", "Ljava/util/Set;");
}
