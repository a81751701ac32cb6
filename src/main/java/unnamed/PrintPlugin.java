/*
 * The print channel's target: the activity whose print manager runs the print jobs.
 */
package unnamed;

import android.app.Activity;

public final class PrintPlugin {
    public final Activity activity;

    public PrintPlugin(Activity activity) {
        this.activity = activity;
    }
}
