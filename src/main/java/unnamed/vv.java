/*
 * Field descriptor: its name a and its properties b (annotations keyed by annotation type).
 */
package unnamed;

import java.util.Map;

public final class vv {
    public final String a;
    public final Map b;

    public vv(String a, Map b) {
        this.a = a;
        this.b = b;
    }
}
