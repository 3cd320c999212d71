/*
 * Jackson module that teaches a mapper about BeniOptional and about two cooldown interfaces. A
 * type modifier first turns every BeniOptional<T> into a Jackson reference type. Only because of
 * that does Jackson ask findReferenceDeserializer for it, and that method then hands back a
 * BeniOptionalDeserializer. An abstract type resolver maps the cooldown interfaces to concrete
 * classes, so fields declared with those interfaces can be read.
 */
package ru.telberel.benioapi.jackson;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.module.SimpleAbstractTypeResolver;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;

import java.lang.reflect.Type;

import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.cooldown.SimpleCooldown;
import ru.telberel.benioapi.util.cooldown.StartRememberCooldown;
import ru.telberel.benioapi.util.cooldown.StartRememberCooldownImpl;
import ru.telberel.benioapi.util.optional.BeniOptional;

public class BenioApiAdapterModule extends Module {

    /**
     * Reported version of the module, made from group and artifact coordinates.
     */
    private static final Version VERSION = VersionUtil.parseVersion("1.0.0", "ru.telberel", "benioapi");

    @Override
    public String getModuleName() {
        return "BenioApiModule";
    }

    @Override
    public Version version() {
        return VERSION;
    }

    @Override
    public void setupModule(SetupContext setupContext) {
        setupContext.addDeserializers(new Deserializers.Base() {
            @Override
            public JsonDeserializer<?> findReferenceDeserializer(ReferenceType refType,
                                                                 DeserializationConfig config,
                                                                 BeanDescription beanDesc,
                                                                 TypeDeserializer contentTypeDeserializer,
                                                                 JsonDeserializer<?> contentDeserializer) throws JsonMappingException {
                // Every other reference type gets null here, so Jackson keeps looking among other
                // providers, such as Jdk8Module for Optional.
                if (refType.hasRawClass(BeniOptional.class)) {
                    // No value instantiator is passed; the content deserializers come straight
                    // from Jackson's lookup.
                    return new BeniOptionalDeserializer(refType, null, contentTypeDeserializer, contentDeserializer);
                }

                return null;
            }
        });

        setupContext.addTypeModifier(new TypeModifier() {
            @Override
            public JavaType modifyType(JavaType type, Type jdkType, TypeBindings bindings, TypeFactory typeFactory) {
                // Types that are already references or containers come back unchanged, so a type
                // that was upgraded is not upgraded again.
                if (type.isReferenceType() || type.isContainerType()) {
                    return type;
                }

                final Class<?> raw = type.getRawClass();

                if (raw == BeniOptional.class) {
                    // A raw BeniOptional with no type argument gets an unknown content type, which
                    // Jackson treats as Object.
                    final JavaType refType = type.containedTypeOrUnknown(0);

                    return ReferenceType.upgradeFrom(type, refType);
                }

                return type;
            }
        });

        // A field declared as Cooldown is built as SimpleCooldown, and one declared as
        // StartRememberCooldown as StartRememberCooldownImpl.
        setupContext.addAbstractTypeResolver(new SimpleAbstractTypeResolver()
                .addMapping(Cooldown.class, SimpleCooldown.class)
                .addMapping(StartRememberCooldown.class, StartRememberCooldownImpl.class));
    }
}
