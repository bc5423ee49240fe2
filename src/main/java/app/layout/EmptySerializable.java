/*
 * A marker type with no fields, for places that need some Serializable value.
 */
package app.layout;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {
}
