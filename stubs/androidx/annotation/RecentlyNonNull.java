/*
 * Stand-in for androidx.annotation.RecentlyNonNull, which no served package holds: a plain
 * marker on the map listener parameters, with no checks behind it.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
