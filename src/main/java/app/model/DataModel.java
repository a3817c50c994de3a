/*
 * Declares an empty class marked Serializable, with no fields or methods of its own.
 */
package app.model;

import java.io.Serializable;

public class DataModel implements Serializable {
}
