/*
 * Network callback that only stores a HelperHolder and defines no methods itself.
 */
package app.layout;

import app.network.NetworkCallback;

public final class ModelHolder implements NetworkCallback {
    public final HelperHolder model;

    public ModelHolder(HelperHolder model2) {
        this.model = model2;
    }
}
