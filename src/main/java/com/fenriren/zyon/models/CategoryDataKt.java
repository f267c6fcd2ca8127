/*
 * Lenient converters from a Gson JsonElement to Double, Integer, Long, String or lists of Integer
 * and String, which return null instead of throwing when the value is absent, JSON null, of an
 * unsupported kind or unparsable. Each scalar converter tries its branches in a fixed order
 * (number, string, sometimes boolean) inside a catch-all. The list helpers apply a scalar
 * converter to each array element, or to a lone primitive, and keep only non-null results.
 * asJoinedString chains the string converters, trying the scalar form first and then a
 * comma-joined list.
 */
package com.fenriren.zyon.models;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nCategoryData.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryData.kt\ncom/fenriren/zyon/models/CategoryDataKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,507:1\n1869#2:508\n1870#2:510\n1869#2,2:511\n1#3:509\n*S KotlinDebug\n*F\n+ 1 CategoryData.kt\ncom/fenriren/zyon/models/CategoryDataKt\n*L\n476#1:508\n476#1:510\n488#1:511,2\n*E\n")
public final class CategoryDataKt {
    static final Double asDoubleFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isNumber())) {
                return Double.valueOf(jsonElement.getAsJsonPrimitive().getAsDouble());
            }
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isString())) {
                String text = jsonElement.getAsJsonPrimitive().getAsString();
                text.getClass();
                return StringsKt.toDoubleOrNull(text);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A string is parsed as a double and then cast to int, which truncates toward zero: "3.9"
     * gives 3 and "-2.5" gives -2. By Java's narrowing rule, doubles outside int range saturate at
     * Integer.MAX_VALUE or MIN_VALUE. Booleans map to 1 and 0.
     */
    static final Integer asIntFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isNumber())) {
                return Integer.valueOf(jsonElement.getAsJsonPrimitive().getAsInt());
            }
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isString())) {
                String text = jsonElement.getAsJsonPrimitive().getAsString();
                text.getClass();
                Double parsed = StringsKt.toDoubleOrNull(text);
                if (parsed != null) {
                    return Integer.valueOf((int) parsed.doubleValue());
                }
                return null;
            }
            if (!jsonElement.isJsonPrimitive() || !jsonElement.getAsJsonPrimitive().isBoolean()) {
                return null;
            }
            return Integer.valueOf(jsonElement.getAsJsonPrimitive().getAsBoolean() ? 1 : 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An array is converted element by element, and elements that give null are silently dropped,
     * so [1, "2", "x", true] gives [1, 2, 1]. A single primitive gives a one-item list. An empty
     * result comes back as null, so callers never receive an empty list.
     */
    static final List<Integer> asIntListFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        ArrayList result = new ArrayList();
        if (jsonElement.isJsonArray()) {
            List<JsonElement> elements = jsonElement.getAsJsonArray().asList();
            int size = elements.size();
            int i = 0;
            while (i < size) {
                Object element = elements.get(i);
                i++;
                Integer value = asIntFlexible((JsonElement) element);
                if (value != null) {
                    result.add(Integer.valueOf(value.intValue()));
                }
            }
        } else if (jsonElement.isJsonPrimitive() || jsonElement.isJsonObject()) {
            Integer value = asIntFlexible(jsonElement);
            if (value != null) {
                result.add(Integer.valueOf(value.intValue()));
            }
        }
        if (result.isEmpty()) {
            return null;
        }
        return result;
    }

    /**
     * A non-blank scalar is returned as is. Otherwise the list form is joined with ", ", so ["a",
     * 2, true] gives "a, 2, true". A blank string still comes back through the one-item list path,
     * so " " gives " ".
     */
    static final String asJoinedString(JsonElement jsonElement) {
        String text = asStringFlexible(jsonElement);
        if (text != null && !StringsKt.isBlank(text)) {
            return text;
        }
        List<String> parts = asStringListFlexible(jsonElement);
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        return TextUtils.join(", ", parts);
    }

    /**
     * A string must be a base-10 integer, so "3.5" gives null here, while asIntFlexible turns it
     * into 3. Booleans map to 1L and 0L.
     */
    static final Long asLongFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isNumber())) {
                return Long.valueOf(jsonElement.getAsJsonPrimitive().getAsLong());
            }
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isString())) {
                String text = jsonElement.getAsJsonPrimitive().getAsString();
                text.getClass();
                return StringsKt.toLongOrNull(text, 10);
            }
            if (!jsonElement.isJsonPrimitive() || !jsonElement.getAsJsonPrimitive().isBoolean()) {
                return null;
            }
            return Long.valueOf(jsonElement.getAsJsonPrimitive().getAsBoolean() ? 1L : 0L);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Booleans become "true" or "false", and numbers use their Number's toString. Arrays and
     * objects give null, which is what sends asJoinedString on to its list path for arrays.
     */
    static final String asStringFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isString())) {
                return jsonElement.getAsJsonPrimitive().getAsString();
            }
            if (jsonElement.isJsonPrimitive() && (jsonElement.getAsJsonPrimitive().isNumber())) {
                return jsonElement.getAsJsonPrimitive().getAsNumber().toString();
            }
            if (!jsonElement.isJsonPrimitive() || !jsonElement.getAsJsonPrimitive().isBoolean()) {
                return null;
            }
            return String.valueOf(jsonElement.getAsJsonPrimitive().getAsBoolean());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This works like asIntListFlexible. Nested arrays or objects inside the array give null and
     * are dropped, and an empty result is returned as null.
     */
    static final List<String> asStringListFlexible(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        ArrayList result = new ArrayList();
        if (jsonElement.isJsonArray()) {
            List<JsonElement> elements = jsonElement.getAsJsonArray().asList();
            int size = elements.size();
            int i = 0;
            while (i < size) {
                Object element = elements.get(i);
                i++;
                String text = asStringFlexible((JsonElement) element);
                if (text != null) {
                    result.add(text);
                }
            }
        } else if (jsonElement.isJsonPrimitive() || jsonElement.isJsonObject()) {
            String text = asStringFlexible(jsonElement);
            if (text != null) {
                result.add(text);
            }
        }
        if (result.isEmpty()) {
            return null;
        }
        return result;
    }
}
