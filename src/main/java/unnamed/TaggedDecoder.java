/*
 * Decodes values addressed by tags kept on tagStack, and each typed decode method forwards to an
 * overridable decodeXxxTag hook. Element methods get the tag from the abstract getTag, while the
 * plain decodeXxx methods pop the top of the stack. A tag must therefore be pushed first, as
 * beginStructureTag and decodeWithTag do. The base hooks call decodeUntypedTag, which throws
 * SerializationException, so a subclass overrides the hooks for the types it supports.
 * hasPendingTag lets decodeWithTag and popTag agree that a pushed tag is removed once.
 */
package unnamed;

import java.util.ArrayList;

@SealedSerializationApi
@SourceDebugExtension("SMAP\nTagged.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Tagged.kt\nkotlinx/serialization/internal/TaggedDecoder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,335:1\n1#2:336\n*E\n")
public abstract class TaggedDecoder<Tag> implements Decoder, CompositeDecoder {

    // Tag存储当前操作的元素Tag。多级嵌套的逻辑本质就是在这个List上压栈 / 弹栈
    @NotNull
    public final ArrayList<Tag> tagStack = new ArrayList<>();

    // hasPendingTag为真时，表示当前Tag已被popTag弹出；
    // hasPendingTag为假时，表示当前Tag尚未被弹出
    public boolean hasPendingTag;

    @Override
    public final int decodeEnum(@NotNull SerialDescriptor descriptor) {
        return decodeEnumTag(popTag(), descriptor);
    }

    @Override
    public boolean decodeNotNullMark() {
        // Peeks without popping. This is false when the stack is empty or the top tag is null;
        // otherwise decodeNotNullMarkTag decides.
        Tag tag = lastTagOrNull();
        return tag != null && decodeNotNullMarkTag(tag);
    }

    @Override
    public final boolean decodeBooleanElement(@NotNull SerialDescriptor descriptor, int index) {
        // Element variants never touch the stack; the tag comes straight from getTag for this
        // descriptor and index.
        return decodeBooleanTag(getTag(descriptor, index));
    }

    @Override
    public final byte decodeByte() {
        return decodeByteTag(popTag());
    }

    @Override
    public final double decodeDoubleElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeDoubleTag(getTag(descriptor, index));
    }

    @Override
    public final char decodeCharElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeCharTag(getTag(descriptor, index));
    }

    @Override
    public final short decodeShortElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeShortTag(getTag(descriptor, index));
    }

    public final void copyTagsFrom(@NotNull TaggedDecoder<Tag> taggedDecoder) {
        // Appends this decoder's tags on top of the argument's existing ones, leaving this stack
        // unchanged.
        taggedDecoder.tagStack.addAll(this.tagStack);
    }

    public boolean decodeBooleanTag(Tag tag) {
        // decodeUntypedTag always throws in this class. The throw null is reached only if a
        // subclass makes it return, and it then raises a NullPointerException.
        decodeUntypedTag(tag);
        throw null;
    }

    public byte decodeByteTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    public char decodeCharTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    public double decodeDoubleTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    public int decodeEnumTag(Tag tag, @NotNull SerialDescriptor descriptor) {
        decodeUntypedTag(tag);
        throw null;
    }

    public float decodeFloatTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    public int decodeIntTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    public long decodeLongTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    /**
     * Returning true makes decodeNotNullMark report non-null whenever the stack has a non-null top
     * tag.
     */
    public boolean decodeNotNullMarkTag(Tag tag) {
        return true;
    }

    @NonNullReturn
    public Void decodeNullTag(Tag tag) {
        return null;
    }

    public short decodeShortTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    @NotNull
    public String decodeStringTag(Tag tag) {
        decodeUntypedTag(tag);
        throw null;
    }

    @NotNull
    public Object decodeUntypedTag(Tag tag) {
        // The message starts with the runtime Kotlin class of the concrete decoder, so it names
        // the subclass that has no typed override.
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values", 0);
    }

    @NonNullReturn
    public final Tag lastTagOrNull() {
        // Returns null both for an empty stack and for a null tag on top.
        return CollectionsKt.lastOrNull(this.tagStack);
    }

    @Override
    @NotNull
    public SerializersModule getSerializersModule() {
        // With an empty module, no contextual or polymorphic serializers are available unless a
        // subclass overrides this.
        return SerializersModuleBuilders.emptySerializersModule();
    }

    public final Tag popTag() {
        ArrayList<Tag> tags = this.tagStack;
        // Removing at the last index takes the top tag. On an empty stack, getLastIndex gives -1
        // and ArrayList.remove throws IndexOutOfBoundsException.
        Tag tag = tags.remove(ListsKt.getLastIndex(tags));
        this.hasPendingTag = true;
        return tag;
    }

    public final void pushTag(Tag tag) {
        this.tagStack.add(tag);
    }

    /**
     * Example: reading an Int element pushes its tag here, and the block ends in decodeInt, which
     * pops that tag and sets hasPendingTag, so no second pop occurs. If the block pops nothing,
     * for instance because it reads a structure only through element methods, the tag is popped
     * here instead. The flag is then cleared for the next element.
     */
    public final <E> E decodeWithTag(Tag tag, Supplier2<? extends E> block) {
        pushTag(tag);
        E result = block.invoke();
        if (!this.hasPendingTag) {// 如果当前Tag尚未被弹出，就需要弹栈当前Tag
            popTag();// 对应decodeWithTag的入栈
        }
        this.hasPendingTag = false;
        return result;
    }

    @Override
    @NotNull
    public final String decodeStringElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeStringTag(getTag(descriptor, index));
    }

    @Override
    public final int decodeInt() {
        return decodeIntTag(popTag());
    }

    @Override
    @NonNullReturn
    public final Void decodeNull() {
        // Consumes no tag and leaves the stack unchanged.
        return null;
    }

    @Override
    @NotNull
    public Decoder decodeInline(@NotNull SerialDescriptor descriptor) {
        // Pops the current tag, and beginStructureTag pushes it back, so the inline value is read
        // under the same tag by this same decoder.
        return beginStructureTag(popTag(), descriptor);
    }

    @Override
    public final int decodeIntElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeIntTag(getTag(descriptor, index));
    }

    @Override
    @NonNullReturn
    public final <T> T decodeNullableSerializableElement(
            @NotNull SerialDescriptor descriptor,
            int index,
            @NotNull DeserializationStrategy<? extends T> deserializer,
            @NonNullReturn T previousValue) {

        @SourceDebugExtension("SMAP\nTagged.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Tagged.kt\nkotlinx/serialization/internal/TaggedDecoder$decodeNullableSerializableElement$1\n+ 2 Decoding.kt\nkotlinx/serialization/encoding/DecodingKt\n*L\n1#1,335:1\n270#2,2:336\n*S KotlinDebug\n*F\n+ 1 Tagged.kt\nkotlinx/serialization/internal/TaggedDecoder$decodeNullableSerializableElement$1\n*L\n287#1:336,2\n*E\n")
        final class NullableValueSupplier extends Lambda<T> implements Supplier2<T> {
            public NullableValueSupplier() {
                super(0);
            }

            @Override
            @NonNullReturn
            public final T invoke() {
                TaggedDecoder<Tag> outer = TaggedDecoder.this;
                DeserializationStrategy<? extends T> valueDeserializer = deserializer;
                T value = previousValue;
                // 描述符不可为空且没有非空标记时返回null
                if (valueDeserializer.getDescriptor().isNullable() || outer.decodeNotNullMark()) {
                    return outer.decodeNullableSerializableTag(valueDeserializer, value);
                }
                return null;
            }
        }
        // The element's tag stays on the stack while the nested deserializer runs, and
        // decodeWithTag makes sure it is removed afterwards.
        return decodeWithTag(getTag(descriptor, index), new NullableValueSupplier());
    }

    @Override
    public final long decodeLongElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeLongTag(getTag(descriptor, index));
    }

    @Override
    public final long decodeLong() {
        return decodeLongTag(popTag());
    }

    @Override
    public final short decodeShort() {
        return decodeShortTag(popTag());
    }

    @Override
    public final float decodeFloat() {
        return decodeFloatTag(popTag());
    }

    @Override
    public final double decodeDouble() {
        return decodeDoubleTag(popTag());
    }

    @Override
    public int decodeCollectionSize(@NotNull SerialDescriptor descriptor) {
        // Returning -1 reports that the collection size is not known in advance.
        return -1;
    }

    @Override
    public final boolean decodeBoolean() {
        return decodeBooleanTag(popTag());
    }

    @Override
    public final char decodeChar() {
        return decodeCharTag(popTag());
    }

    @Override
    public final float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeFloatTag(getTag(descriptor, index));
    }

    @Override
    @NotNull
    public final Decoder decodeInlineElement(@NotNull SerialDescriptor descriptor, int index) {
        // Pushes the tag for this element's own descriptor and returns this same decoder to read
        // it.
        return beginStructureTag(getTag(descriptor, index), descriptor.getElementDescriptor(index));
    }

    @Override
    public final byte decodeByteElement(@NotNull SerialDescriptor descriptor, int index) {
        return decodeByteTag(getTag(descriptor, index));
    }

    @Override
    public final <T> T decodeSerializableElement(
            @NotNull SerialDescriptor descriptor,
            int index,
            @NotNull DeserializationStrategy<? extends T> deserializer,
            @NonNullReturn T previousValue) {

        final class ValueSupplier extends Lambda<T> implements Supplier2<T> {
            public ValueSupplier() {
                super(0);
            }

            @Override
            public final T invoke() {
                return TaggedDecoder.this.decodeNullableSerializableTag(deserializer, previousValue);
            }
        }
        return decodeWithTag(getTag(descriptor, index), new ValueSupplier());
    }

    @Override
    public <T> T decodeSerializableValue(@NotNull DeserializationStrategy<? extends T> deserializer) {
        return Decoder.DefaultImpls.decodeSerializableValue(this, deserializer);
    }

    /**
     * Pops nothing, matching beginStructure, which pushes nothing.
     */
    @Override
    public void endStructure(@NotNull SerialDescriptor descriptor) {
    }

    @Override
    @NotNull
    public final String decodeString() {
        return decodeStringTag(popTag());
    }

    public abstract Tag getTag(@NotNull SerialDescriptor descriptor, int index);

    @Override
    @NotNull
    public CompositeDecoder beginStructure(@NotNull SerialDescriptor descriptor) {
        // No tag is pushed here; only beginStructureTag and decodeWithTag push.
        return this;
    }

    @Override
    @ExperimentalSerializationApi
    @NonNullReturn
    public <T> T decodeNullableSerializableValue(@NotNull DeserializationStrategy<? extends T> deserializer) {
        return Decoder.DefaultImpls.decodeNullableSerializableValue(this, deserializer);
    }

    @Override
    @ExperimentalSerializationApi
    public boolean decodeSequentially() {
        // Returning false means callers must ask for each element index rather than reading the
        // elements in order.
        return false;
    }

    public <T> T decodeNullableSerializableTag(@NotNull DeserializationStrategy<? extends T> deserializer, @NonNullReturn T previousValue) {
        // previousValue is ignored and the value is always decoded afresh. That path reaches the
        // popping decode methods, which consume the tag pushed by decodeWithTag.
        return decodeSerializableValue(deserializer);
    }

    @NotNull
    public Decoder beginStructureTag(Tag tag, @NotNull SerialDescriptor descriptor) {
        // Stores the tag so that the next popping call, such as decodeInt after decodeInline,
        // reads it.
        pushTag(tag);
        return this;
    }

    // 获取当前正在处理的Tag
    public final Tag peekTagOrNull() {
        // Unlike lastTagOrNull, last throws on an empty stack; it returns null only when the top
        // tag itself is null.
        return CollectionsKt.last(this.tagStack);
    }
}
