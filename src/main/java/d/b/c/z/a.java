package d.b.c.z;

import d.b.c.y.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type at runtime. The no-argument constructor must run from a subclass that
 * names its type argument, because erasure keeps it only in the generic superclass.
 */
public class a<T> {
    public final int c;
    public final Type b;
    public final Class<? super T> a_4;

    public a() {
        this.b = d(getClass());
        this.a_4 = (Class<? super T>) b_2.k(this.b);
        // The hash is computed once here and hashCode returns it, so b must not change after
        // construction.
        this.c = this.b.hashCode();
    }

    public a(Type type) {
        d.b.c.y.a.b(type);
        this.b = b_2.b(type);
        this.a_4 = (Class<? super T>) b_2.k(this.b);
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
            // Thrown when the subclass declares no type argument, for example a raw subclass of a.
            throw new RuntimeException("Missing type parameter.");
        } else {
            return b_2.b(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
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
        // Equality goes only by the stored Type, never by the raw Class in a_4.
        return o instanceof a && b_2.f(this.b, ((a) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return b_2.u(this.b);
    }
}
