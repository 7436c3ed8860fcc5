/*
 * Checks that every static int field in R's nested classes holds a unique value, and that each
 * class uses its own shared upper 16 bits.
 */
package com.pritavo.books10262;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndShareTheirTypePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Reads the first field statically, so each nested class needs at least one static int
            // field. For example, 0x7f030001 gives 0x7f03, whose high byte 0x7f passes.
            int top = fields[0].getInt(null) >>> 16;
            assertEquals(0x7f, top >>> 8);
            assertTrue(type.getSimpleName(), types.add(top));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), top, id >>> 16);
                // A single set for all classes catches duplicates across classes too.
                assertTrue(field.getName(), ids.add(id));
            }
        }
        // Eight distinct prefixes means eight nested classes.
        assertEquals(8, types.size());
    }
}
