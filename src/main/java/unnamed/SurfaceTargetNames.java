/* Names of surface targets: join joins the names of the bits set, with "|". */
package unnamed;

import java.util.ArrayList;

public final class SurfaceTargetNames {
    public static String join(int targets) {
        ArrayList<String> names = new ArrayList<>();
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        return String.join("|", names);
    }
}
