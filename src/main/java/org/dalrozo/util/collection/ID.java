package org.dalrozo.util.collection;

import java.io.Serializable;
import java.util.UUID;

/**
 * An identifier compared by its name.
 */
public final class ID implements Serializable {

	private static final long serialVersionUID = 1L;

	final String name;

	ID(String name) {
		this.name = name;
	}

	/**
	 * A new ID with a random (UUID) name.
	 */
	public static ID generate() {
		return new ID(UUID.randomUUID().toString());
	}

	/**
	 * The same object gives an equal ID. An enum constant is named with its declaring class, e.g.
	 * "DeclaringClass.constant", so equally named constants of two enums differ.
	 */
	public static ID of(Object o) {
		if (o instanceof Enum<?> e) {
			return new ID(e.getDeclaringClass().getSimpleName() + "." + e.name());
		}
		return new ID(o.toString());
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ID id && name.equals(id.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
