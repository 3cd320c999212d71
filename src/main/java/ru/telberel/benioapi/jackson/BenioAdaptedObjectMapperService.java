/*
 * Contract for building, or configuring in place, a Jackson ObjectMapper with this library's
 * Bukkit and BeniOptional adaptations.
 */
package ru.telberel.benioapi.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.function.Supplier;

public interface BenioAdaptedObjectMapperService {

    ObjectMapper createAdaptedObjectMapper();

    ObjectMapper createAdaptedObjectMapper(Supplier<? extends ObjectMapper> objectMapperSupplier);

    void adaptObjectMapper(ObjectMapper objectMapper);

}
