/*
 * Holds a Java generic Type together with its raw class and a cached hash. It is built either from
 * an explicit Type or, through the no-arg constructor, from the type argument of a subclass. Both
 * constructors canonicalize the Type, so equals compares canonical Types and toString renders them
 * through Gson's internal helpers.
 */
package d.b.c.z;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    public final int c;
    public final Type b;
    public final Class<? super T> a_4;

    /**
     * Works only from a subclass that fixes T: new a<List<String>>(){} yields the Type
     * List<String> and the raw class List.
     */
    public a() {
        this.b = d(getClass());
        this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b);
        // The hash is computed once; it stays valid because the Type field is final.
        this.c = this.b.hashCode();
    }

    public a(Type type) {
        $Gson$Preconditions.checkNotNull(type);
        // Canonicalizing makes equal types from different sources compare equal.
        this.b = $Gson$Types.canonicalize(type);
        this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public static <T> a<T> a(Class<T> clazz) {
        return new a<T>(clazz);
    }

    public static a<?> b(Type type) {
        return new a(type);
    }

    public static Type d(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            // Reached when the no-arg constructor runs on a itself, whose superclass is Object, or
            // on a subclass that extends a without a type argument.
            throw new RuntimeException("Missing type parameter.");
        } else {
            return $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }
    }

    public final Class<? super T> c() {
        return this.a_4;
    }

    public final Type e() {
        return this.b;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof a && $Gson$Types.equals(this.b, ((a) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.b);
    }
}
