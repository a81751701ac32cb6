/*
 * Consumer picked by kind. Kind 1 releases the preview surface (target) once the camera is done
 * with it.
 */
package unnamed;

import android.view.Surface;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (this.kind) {
            case 1:
                ((Surface) this.target).release();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
