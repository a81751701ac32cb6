/*
 * The cameras in use, by id, under lock. Shutdown moves them to releasingCameras while each is
 * released; deinitFuture (made once per shutdown) finishes through deinitCompleter when the last
 * one is released.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap<String, CameraUnit> cameras = new LinkedHashMap<>();
    public final HashSet<CameraUnit> releasingCameras = new HashSet<>();
    public FutureResult deinitFuture;
    public FutureCompleter deinitCompleter;
}
