/*
 * Supplies an ID; of wraps a given ID in an anonymous holder that returns that same reference.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.util.collection.ID;

public interface IDHolder {

	public ID id();

	static IDHolder of(ID id) {
		return new IDHolder() {

			@Override
			public ID id() {
				return id;
			}
		};
	}
}
