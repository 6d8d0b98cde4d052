/*
 * Three constants, code, name and kana; their ordinals follow this declaration order.
 */
package org.dalrozo.jaddress.entity.standard;

public enum FieldsCharacteristics {
	code,
	name,
	kana,
;
}
