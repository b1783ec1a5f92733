/*
 * Builds shared Gson instances from one builder that carries custom adapters for BigDecimal,
 * primitive booleans, Money and Session2. prettyGson and gsonWithoutStatic are the two instances
 * published. Both serialize only fields marked with @Expose, and both write null fields instead of
 * omitting them.
 */
package com.valvonix.swipesimple.util;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


import java.io.IOException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import app.model2.Money;
import app.model2.Session2;

import app.di2.EnumDeserializer;
import app.di2.EnumSerializer;
import app.di2.ValueSerializer;

public final class Gson {
    /**
     * Pretty-printed output, with HTML characters such as < and = written as-is rather than as
     * unicode escapes.
     */
    public static final com.google.gson.Gson prettyGson;
    public static final com.google.gson.Gson gsonWithoutStatic;

    static {
        GsonBuilder bigDecimalSerializerBuilder = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new EnumDeserializer(0))
                .registerTypeAdapter(BigDecimal.class, new ValueSerializer(5))
                // Reads booleans leniently from boolean, number or string tokens
                .registerTypeAdapter(Boolean.TYPE, new TypeAdapter() {
                    @Override
                    public Object read(JsonReader in) throws IOException {
                        Intrinsics.checkNotNullParameter(in, "in");
                        boolean z = true;
                        JsonToken peek = in.peek();
                        if (peek == null) {
                            z = false;
                        } else {
                            switch (peek) {
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, so the strings "yes" or "1" read as false.
                                case STRING:
                                    z = Boolean.parseBoolean(in.nextString());
                                    break;
                                case NUMBER:
                                    // Any non-zero integer reads as true, e.g. 2 gives true and 0
                                    // gives false. A number that does not fit an int, such as 1.5,
                                    // makes nextInt throw.
                                    if (in.nextInt() == 0) {
                                        z = false;
                                    }
                                    break;
                                case BOOLEAN:
                                    z = in.nextBoolean();
                                    break;
                                case NULL:
                                    in.nextNull();
                                    z = false;
                                    break;
                                default:
                                    z = false;
                                    break;
                            }
                        }
                        return Boolean.valueOf(z);
                    }

                    @Override
                    public void write(JsonWriter out, Object value) throws IOException {
                        // A non-null value is written as a JSON boolean; a null value is written
                        // as JSON null.
                        Boolean bool = (Boolean) value;
                        if (bool != null && out != null) {
                            if (out.value(bool.booleanValue()) != null) {
                                return;
                            }
                        }
                        if (out != null) {
                            out.nullValue();
                        }
                    }
                })
                .registerTypeAdapter(Money.class, new EnumDeserializer(5))
                .registerTypeAdapter(Money.class, new EnumSerializer(4))
                .registerTypeAdapter(Session2.class, new SessionInstanceCreator());
        Intrinsics.checkNotNullExpressionValue(bigDecimalSerializerBuilder, "GsonBuilder()\n        .r…, sessionInstanceCreator)");
        com.google.gson.Gson create = bigDecimalSerializerBuilder.excludeFieldsWithoutExposeAnnotation().create();
        Intrinsics.checkNotNullExpressionValue(create, "builder\n        .exclude…ation()\n        .create()");
        com.google.gson.Gson create2 = bigDecimalSerializerBuilder.excludeFieldsWithoutExposeAnnotation().serializeNulls().setPrettyPrinting().disableHtmlEscaping().create();
        Intrinsics.checkNotNullExpressionValue(create2, "builder\n        .exclude…aping()\n        .create()");
        prettyGson = create2;
        com.google.gson.Gson create3 = bigDecimalSerializerBuilder.excludeFieldsWithoutExposeAnnotation().serializeNulls().excludeFieldsWithModifiers(Modifier.STATIC).create();
        Intrinsics.checkNotNullExpressionValue(create3, "builder\n        .exclude…STATIC)\n        .create()");
        gsonWithoutStatic = create3;
    }
}
