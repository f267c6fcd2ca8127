package unnamed;

/**
 * A factory that creates TypeAdapters based on the {@link AdapterAnnotation} annotation.
 * 
 * <p>This factory allows for creating custom TypeAdapters by annotating a type
 * with {@code @AdapterAnnotation(MyAdapterClass.class)}.
 */
public final class AnnotatedAdapterFactory implements AdapterFactory {
    
    public final ConstructorConstructor constructorConstructor;
    
    public AnnotatedAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * A null result tells the caller that this factory does not handle the type.
     */
    @Override
    public <T> Adapter<T> create(Mapper mapper, TypeRef<T> typeRef) {
        // Search for annotation on the type
        AdapterAnnotation annotation = typeRef.getRawType().getAnnotation(AdapterAnnotation.class);
        
        // If no annotation was found, return null to indicate that this factory
        // cannot handle this type
        if (annotation == null) {
            return null;
        }
        
        // Unchecked cast; the adapter was created for this same typeRef.
        return (Adapter<T>) createAdapter(constructorConstructor, mapper, typeRef, annotation);
    }
    
    /**
     * Creates a TypeAdapter based on the information present in the {@link AdapterAnnotation} annotation.
     * 
     * @param constructorConstructor Constructor bundle used to create object instances
     * @param mapper GSON instance
     * @param typeRef Type for which the adapter will be created
     * @param annotation Annotation containing information about the custom adapter
     * @return A TypeAdapter for the specified type, or null if it cannot be created
     */
    public Adapter<?> createAdapter(
        ConstructorConstructor constructorConstructor,
        Mapper mapper,
        TypeRef<?> typeRef,
        AdapterAnnotation annotation
    ) {
        // Get the adapter class specified in the annotation
        Class<?> adapterClass = annotation.value();
        
        // Construct an instance of the specified class using ConstructorConstructor
        ObjectConstructor<?> constructor = constructorConstructor.get(TypeRef.get(adapterClass));
        // The adapter class is constructed on every call for an annotated type, so it must be a
        // class that ConstructorConstructor can build.
        Object adapterInstance = constructor.construct();
        
        // Determine if the adapter should be null-safe
        boolean isNullSafe = annotation.nullSafe();
        
        // The order of the checks matters: an object that is both an Adapter and a factory is used
        // as an Adapter.
        Adapter<?> adapter;
        
        // Check the type of instance created and adjust the adapter creation accordingly
        if (adapterInstance instanceof Adapter) {
            // If it's already a TypeAdapter, use directly
            adapter = (Adapter<?>) adapterInstance;
        } else if (adapterInstance instanceof AdapterFactory) {
            // If it's a TypeAdapterFactory, delegate creation to it
            adapter = ((AdapterFactory) adapterInstance).create(mapper, typeRef);
        } else {
            // Check if it's a serializer or deserializer
            boolean isSerializerInstance = adapterInstance instanceof Serializer;
            // A class may implement both interfaces, and it then handles both directions.
            boolean isDeserializerInstance = adapterInstance instanceof Deserializer;
            
            if (isSerializerInstance || isDeserializerInstance) {
                // Create an adapter using the custom serializer/deserializer
                Serializer<?> serializerPart = isSerializerInstance ? 
                    (Serializer<?>) adapterInstance : null;
                    
                // A half that the instance does not implement is passed to TreeAdapter as null.
                Deserializer<?> deserializerPart = isDeserializerInstance ? 
                    (Deserializer<?>) adapterInstance : null;
                    
                // Create a TreeAdapter with the configured components
                Adapter<?> treeAdapter = new TreeAdapter(
                    serializerPart,
                    deserializerPart,
                    mapper,
                    typeRef,
                    null,
                    isNullSafe
                );
                
                // Since the TreeAdapter already handles null-safe internally,
                // we set isNullSafe to false to avoid applying the wrapper again
                isNullSafe = false;
                adapter = treeAdapter;
            } else {
                // Unsupported type
                throw new IllegalArgumentException(
                    "Invalid attempt to bind an instance of " +
                    adapterInstance.getClass().getName() + 
                    " as a @JsonAdapter for " + 
                    typeRef.toString() + 
                    ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, " +
                    "JsonSerializer or JsonDeserializer."
                );
            }
        }
        
        // If necessary, apply null-safe wrapper
        if (adapter != null && isNullSafe) {
            // Only direct adapters and factory results reach this wrapper, because the TreeAdapter
            // path cleared the flag.
            return new NullSafeAdapter<>(adapter);
        }
        
        // A factory that declines the type returns null, and that null is passed on without a
        // wrapper.
        return adapter;
    }
}
