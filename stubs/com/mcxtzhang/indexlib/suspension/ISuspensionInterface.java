// Stand-in for the ISuspensionInterface of the mcxtzhang indexlib library (not served), written from the project's
// callers.
package com.mcxtzhang.indexlib.suspension;

/** A row of a list grouped under floating titles. */
public interface ISuspensionInterface {

    /** Whether the row belongs to a titled group at all. */
    boolean isShowSuspension();

    /** The title of the row's group; a new title starts where it changes. */
    String getSuspensionTag();
}
