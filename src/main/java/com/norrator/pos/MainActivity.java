/*
 * Activity opened by the order watch notification; it adds nothing to its superclass.
 */
package com.norrator.pos;

import unnamed.FlutterActivity;

public final class MainActivity extends FlutterActivity {
}
