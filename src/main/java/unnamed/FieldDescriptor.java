/*
 * Field descriptor: its name a and its properties b (annotations keyed by annotation type).
 */
package unnamed;

import java.util.Map;

public final class FieldDescriptor {
    public final String a;
    public final Map b;

    public FieldDescriptor(String a, Map b) {
        this.a = a;
        this.b = b;
    }
}
