/*
 * Declares a decoder contract in the shape of kotlinx.serialization's Decoder: primitive and
 * string reads, enum and inline reads, opening a composite value with beginStructure, null-mark
 * probing, and whole-value decoding through a qc2 deserializer. The nested DefaultImpls holds
 * static bodies for the two value-decoding methods, so an implementation can forward to them. The
 * nullable variant first consults decodeNotNullMark and then goes back through
 * decodeSerializableValue, which hands this decoder to the deserializer.
 */
package unnamed;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.serialization.ExperimentalSerializationApi;

import unnamed.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Decoder {

    @SourceDebugExtension({"SMAP\nDecoding.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Decoding.kt\nkotlinx/serialization/encoding/Decoder$DefaultImpls\n+ 2 Decoding.kt\nkotlinx/serialization/encoding/DecodingKt\n*L\n1#1,575:1\n270#2,2:576\n*S KotlinDebug\n*F\n+ 1 Decoding.kt\nkotlinx/serialization/encoding/Decoder$DefaultImpls\n*L\n263#1:576,2\n*E\n"})
    public static final class DefaultImpls {
        // Delegates entirely to the deserializer, passing this decoder to its e method and
        // returning that result unchanged.
        public static <T> T decodeSerializableValue(@NotNull Decoder decoder, @NotNull qc2<? extends T> deserializer) {
            return deserializer.e(decoder);
        }

        // Returns null only when the descriptor's b() is false and decodeNotNullMark reports no
        // value; because of short-circuiting, no null mark is read at all when b() is true.
        @ExperimentalSerializationApi
        @Nullable
        public static <T> T decodeNullableSerializableValue(@NotNull Decoder decoder, @NotNull qc2<? extends T> deserializer) {
            // Non-nullable types are always decoded; nullable ones only when a value follows
            if (!deserializer.a().b() && !decoder.decodeNotNullMark()) {
                return null;
            }
            // Calls the instance method rather than the static helper, so an implementation that
            // overrides decodeSerializableValue is the one used.
            return decoder.decodeSerializableValue(deserializer);
        }
    }

    @NotNull
    nh1 beginStructure(@NotNull s59 descriptor);

    /**
     * Answers whether a value follows at the current position; the nullable default in
     * DefaultImpls uses this to choose between null and a full decode.
     */
    @ExperimentalSerializationApi
    boolean decodeNotNullMark();

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(@NotNull s59 enumDescriptor);

    float decodeFloat();

    @NotNull
    Decoder decodeInline(@NotNull s59 descriptor);

    int decodeInt();

    long decodeLong();

    @ExperimentalSerializationApi
    @Nullable
    Void decodeNull();

    short decodeShort();

    @ExperimentalSerializationApi
    @Nullable
    <T> T decodeNullableSerializableValue(@NotNull qc2<? extends T> deserializer);

    @NotNull
    String decodeString();

    <T> T decodeSerializableValue(@NotNull qc2<? extends T> deserializer);

    @NotNull
    w69 getSerializersModule();
}
