/*
 * Checks by reflection that every constant in each nested class of R has 0x7f as its top byte,
 * that one nested class's constants share a second byte no other class uses, and that no id
 * repeats.
 */
package com.lorbelix.geography24757;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // The second-highest byte, e.g. 0x7f040001 gives 0x04; the unsigned shift below
                // gives 0x7f.
                int fieldType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes this class's type byte; put returns a previous owner if
                // another class already claimed it.
                if (type == null) {
                    type = fieldType;
                    String other = typeOwners.put(type, kind.getSimpleName());
                    assertEquals(name + " shares its type byte", null, other);
                }
                assertEquals(name + " type byte", (int) type, fieldType);
                // seen spans all classes, so a duplicate anywhere fails.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
    }
}
