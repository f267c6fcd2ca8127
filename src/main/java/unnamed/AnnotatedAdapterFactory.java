package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * A factory that creates TypeAdapters based on the {@link JsonAdapter} annotation.
 * 
 * <p>This factory allows for creating custom TypeAdapters by annotating a type
 * with {@code @JsonAdapter(MyAdapterClass.class)}.
 */
public final class AnnotatedAdapterFactory implements TypeAdapterFactory {
    
    public final ConstructorConstructor constructorConstructor;
    
    public AnnotatedAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * A null result tells the caller that this factory does not handle the type.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson mapper, TypeToken<T> typeRef) {
        // Search for annotation on the type
        JsonAdapter annotation = typeRef.getRawType().getAnnotation(JsonAdapter.class);
        
        // If no annotation was found, return null to indicate that this factory
        // cannot handle this type
        if (annotation == null) {
            return null;
        }
        
        // Unchecked cast; the adapter was created for this same typeRef.
        return (TypeAdapter<T>) createAdapter(constructorConstructor, mapper, typeRef, annotation);
    }
    
    /**
     * Creates a TypeAdapter based on the information present in the {@link JsonAdapter} annotation.
     * 
     * @param constructorConstructor Constructor bundle used to create object instances
     * @param mapper GSON instance
     * @param typeRef Type for which the adapter will be created
     * @param annotation Annotation containing information about the custom adapter
     * @return A TypeAdapter for the specified type, or null if it cannot be created
     */
    public TypeAdapter<?> createAdapter(
        ConstructorConstructor constructorConstructor,
        Gson mapper,
        TypeToken<?> typeRef,
        JsonAdapter annotation
    ) {
        // Get the adapter class specified in the annotation
        Class<?> adapterClass = annotation.value();
        
        // Construct an instance of the specified class using ConstructorConstructor
        ObjectConstructor<?> constructor = constructorConstructor.get(TypeToken.get(adapterClass));
        // The adapter class is constructed on every call for an annotated type, so it must be a
        // class that ConstructorConstructor can build.
        Object adapterInstance = constructor.construct();
        
        // Determine if the adapter should be null-safe
        boolean isNullSafe = annotation.nullSafe();
        
        // The order of the checks matters: an object that is both an TypeAdapter and a factory is used
        // as an TypeAdapter.
        TypeAdapter<?> adapter;
        
        // Check the type of instance created and adjust the adapter creation accordingly
        if (adapterInstance instanceof TypeAdapter) {
            // If it's already a TypeAdapter, use directly
            adapter = (TypeAdapter<?>) adapterInstance;
        } else if (adapterInstance instanceof TypeAdapterFactory) {
            // If it's a TypeAdapterFactory, delegate creation to it
            adapter = ((TypeAdapterFactory) adapterInstance).create(mapper, typeRef);
        } else {
            // Check if it's a serializer or deserializer
            boolean isSerializerInstance = adapterInstance instanceof JsonSerializer;
            // A class may implement both interfaces, and it then handles both directions.
            boolean isDeserializerInstance = adapterInstance instanceof JsonDeserializer;
            
            if (isSerializerInstance || isDeserializerInstance) {
                // Create an adapter using the custom serializer/deserializer
                JsonSerializer<?> serializerPart = isSerializerInstance ? 
                    (JsonSerializer<?>) adapterInstance : null;
                    
                // A half that the instance does not implement is passed to TreeTypeAdapter as null.
                JsonDeserializer<?> deserializerPart = isDeserializerInstance ? 
                    (JsonDeserializer<?>) adapterInstance : null;
                    
                // Create a TreeTypeAdapter with the configured components
                TypeAdapter<?> treeAdapter = new TreeTypeAdapter(
                    serializerPart,
                    deserializerPart,
                    mapper,
                    typeRef,
                    null,
                    isNullSafe
                );
                
                // Since the TreeTypeAdapter already handles null-safe internally,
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
            // Only direct adapters and factory results reach this wrapper, because the TreeTypeAdapter
            // path cleared the flag.
            return adapter.nullSafe();
        }
        
        // A factory that declines the type returns null, and that null is passed on without a
        // wrapper.
        return adapter;
    }
}
