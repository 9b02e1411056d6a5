/*
 * An empty base class whose only role is to make subclasses Serializable.
 */
package app.model;

import java.io.Serializable;

public class SerializableModel implements Serializable {
}
