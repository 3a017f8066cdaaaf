// Stand-in for com.google.firebase.components.ComponentRegistrar (Firebase components): only the members this app calls.
package com.google.firebase.components;

import java.util.List;

/** Gives the components that one library registers. */
public interface ComponentRegistrar {
    List getComponents();
}
