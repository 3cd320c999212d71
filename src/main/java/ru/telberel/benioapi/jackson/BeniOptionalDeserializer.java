/*
 * Lets Jackson read a BeniOptional<T> the way it reads reference wrappers such as
 * java.util.Optional. The inherited ReferenceTypeDeserializer parses the content with the resolved
 * content deserializer, and the overrides here only wrap the result in a BeniOptional or unwrap
 * it.
 */
package ru.telberel.benioapi.jackson;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

import ru.telberel.benioapi.util.optional.BeniOptional;

public class BeniOptionalDeserializer extends ReferenceTypeDeserializer<BeniOptional<?>> {

    public BeniOptionalDeserializer(JavaType fullType,
                                    ValueInstantiator inst,
                                    TypeDeserializer typeDeser,
                                    JsonDeserializer<?> deser) {
        super(fullType, inst, typeDeser, deser);
    }

    /**
     * The base class calls this once contextual resolution has chosen the content deserializers.
     * It builds a new instance rather than changing this one, and keeps the same full type and
     * instantiator.
     */
    @Override
    protected ReferenceTypeDeserializer<BeniOptional<?>> withResolved(TypeDeserializer typeDeserializer,
                                                                      JsonDeserializer<?> valueDeserializer) {
        return new BeniOptionalDeserializer(this._fullType, this._valueInstantiator, typeDeserializer, valueDeserializer);
    }

    /**
     * A JSON null becomes an empty BeniOptional rather than a Java null field.
     */
    @Override
    public BeniOptional<?> getNullValue(DeserializationContext deserializationContext) {
        return BeniOptional.empty();
    }

    @Override
    public BeniOptional<?> referenceValue(Object value) {
        return BeniOptional.ofNullable(value);
    }

    /**
     * The existing optional is ignored and a fresh wrapper is built around the new content.
     */
    @Override
    public BeniOptional<?> updateReference(BeniOptional<?> beniOptional, Object value) {
        return BeniOptional.ofNullable(value);
    }

    @Override
    public Object getReferenced(BeniOptional<?> beniOptional) {
        return beniOptional.get();
    }
}
