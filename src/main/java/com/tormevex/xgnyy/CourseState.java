package com.tormevex.xgnyy;

/**
 * Set when the courses change; XgnyyIndexFragment reloads on its next resume and resets it.
 */
class CourseState {
    static boolean changed;
}
