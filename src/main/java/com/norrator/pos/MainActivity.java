/*
 * Activity opened by the order watch notification; it adds nothing to its superclass.
 */
package com.norrator.pos;

import unnamed.fx;

public final class MainActivity extends fx {
}
