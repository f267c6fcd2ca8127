/*
 * Serializer that picks its real serializer at encode or decode time. It asks the current
 * encoder's or decoder's SerializersModule for a contextual serializer registered for the class
 * and its type-argument serializers, then falls back to the serializer passed at construction, and
 * otherwise fails. Its descriptor is a contextual descriptor with no elements. It carries the
 * fallback's annotations and is tied to the class, so format code can see which class it stands
 * for.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.ExperimentalSerializationApi;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.modules.SerializersModule;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ExperimentalSerializationApi
public final class ContextualSerializer<T> implements KSerializer<T> {

    @NotNull
    public final SerialDescriptor descriptor;

    @Nullable
    public final KSerializer<T> fallbackSerializer;

    @NotNull
    public final KClass<T> serializableClass;

    /**
     * Type-argument serializers passed to the module lookup; the list is empty for the
     * one-argument constructor.
     */
    @NotNull
    public final List<KSerializer<?>> typeSerializers;

    public ContextualSerializer(@NotNull KClass<T> serializableClass) {
        // With no fallback and no type arguments, serialization fails unless the module registers
        // a contextual serializer for the class.
        this(serializableClass, null, PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY);
    }

    public ContextualSerializer(@NotNull KClass<T> serializableClass, @Nullable KSerializer<T> fallbackSerializer, @NotNull KSerializer<?>[] typeArgumentsSerializers) {
        this.serializableClass = serializableClass;
        this.fallbackSerializer = fallbackSerializer;
        // Arrays.asList wraps the array instead of copying it, so the list is fixed in size and
        // backed by the caller's array.
        this.typeSerializers = Arrays.asList(typeArgumentsSerializers);
        // Copies the fallback serializer's annotations onto the contextual descriptor
        final class DescriptorAnnotations extends Lambda implements Function1 {
            public DescriptorAnnotations() {
                super(1);
            }

            public final void invoke(@NotNull ClassSerialDescriptorBuilder buildSerialDescriptor) {
                KSerializer<T> fallback = ContextualSerializer.this.fallbackSerializer;
                SerialDescriptor fallbackDescriptor;
                List<Annotation> annotations;
                // A missing fallback or fallback descriptor leaves annotations null, which becomes
                // an empty list below.
                if (fallback != null && (fallbackDescriptor = fallback.getDescriptor()) != null) {
                    annotations = fallbackDescriptor.getAnnotations();
                } else {
                    annotations = null;
                }
                buildSerialDescriptor.setAnnotations(annotations == null ? (List) EmptyList.INSTANCE : annotations);
            }

            /**
             * Generic entry point required by Function1; it forwards to the typed invoke and
             * returns Unit.
             */
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object builder) {
                invoke((ClassSerialDescriptorBuilder) builder);
                return Unit.INSTANCE;
            }
        }
        // withContext attaches serializableClass to a descriptor built under this fixed name, with
        // kind CONTEXTUAL and no element descriptors.
        this.descriptor = ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new DescriptorAnnotations()), serializableClass);
    }

    public static final KSerializer access$getFallbackSerializer$p(ContextualSerializer contextualSerializer) {
        return contextualSerializer.fallbackSerializer;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public T deserialize(@NotNull Decoder decoder) {
        // The lookup runs on each call because each decoder may carry a different module.
        return (T) decoder.decodeSerializableValue(findSerializer(decoder.getSerializersModule()));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull T value) {
        encoder.encodeSerializableValue(findSerializer(encoder.getSerializersModule()), value);
    }

    /**
     * The module's contextual lookup is tried first and the fallback second, so a registered
     * contextual serializer wins even when both exist.
     */
    public final KSerializer<T> findSerializer(SerializersModule serializersModule) {
        KSerializer<T> contextual = serializersModule.getContextual(this.serializableClass, this.typeSerializers);
        if (contextual == null && (contextual = this.fallbackSerializer) == null) {
            // serializerNotRegistered throws, so the throw null after it only ends this branch and
            // is never reached.
            Platform_commonKt.serializerNotRegistered(this.serializableClass);
            throw null;
        }
        return contextual;
    }
}
