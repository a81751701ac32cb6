/*
 * Object encoders picked by kind. Kind 0 is the fallback, raising rt for a type with no encoder;
 * kind 1 writes a tu1 (field 1 its payload), 2 a payload rq0 (field 1 its details V), 3 a kz1
 * (fields 1 and 2 its flags).
 */
package unnamed;

import java.io.IOException;

public final class v70 implements pf0 {
    public final int kind;

    public v70(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        k91 out = (k91) context;
        switch (this.kind) {
            case 1:
                out.a(1, ((tu1) value).a);
                return;
            case 2:
                out.a(1, ((rq0) value).V);
                return;
            case 3:
                out.a(1, ((kz1) value).a).a(2, ((kz1) value).b);
                return;
            default:
                throw new rt("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
