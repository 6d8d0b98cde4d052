/*
 * Holds a numbered, sized label and gives its parent label by dropping the last underscore
 * segment.
 */
package org.dalrozo.jaddress.gremlin;

public class Values {
	Integer no;
	String label;
	Integer size;

	public Values(Integer no, String label, Integer size) {
		super();
		this.no = no;
		this.label = label;
		this.size = size;
	}

	public String getParentLabel() {

		String[] sp = label.split("_");

		int len = sp[sp.length -1].length() + 1;

		return label.substring(0, label.length() - len);
	}

}
