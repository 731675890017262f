/*
 * Creates an anonymous subclass of a with List<String>, then asserts that e() is that
 * parameterized type, c() is List.class and toString() gives the full name.
 */
package d.b.c.z;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class TypeTokenTest {

    @Test
    public void subclassGivesItsGenericTypeAndRawClass() {
        // The trailing {} makes an anonymous subclass, whose generic superclass keeps List<String>
        // at runtime despite erasure.
        a<List<String>> token = new a<List<String>>() {};
        ParameterizedType type = (ParameterizedType) token.e();
        assertEquals(List.class, type.getRawType());
        assertEquals(String.class, type.getActualTypeArguments()[0]);
        assertEquals(List.class, token.c());
        assertEquals("java.util.List<java.lang.String>", token.toString());
    }
}
