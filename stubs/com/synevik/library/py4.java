/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** OnChartValueSelectedListener: b a value was picked, a nothing is picked. */
public interface py4 {

    void b(vx1 e, dx2 h);

    void a();
}
