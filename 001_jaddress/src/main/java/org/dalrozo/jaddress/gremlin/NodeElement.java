/*
 * Holds the property values for one graph vertex: label, element kind, value, level and the names
 * of the leading and trailing separators. One constructor builds these from a zip and the other
 * from an AddressElement. toString renders them all in one line.
 */
package org.dalrozo.jaddress.gremlin;

import java.util.List;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.SeparatorKind;

public class NodeElement{
	String label;
	String element;
	String value;
	Integer level;
	String lead;
	String tail;
	
	/**
	 * Zip node. Label and value are both the hyphenated zip, and the level is fixed at -1 instead
	 * of coming from a 階層要素.
	 */
	public NodeElement(郵便番号 zip) {
		this.label = zip.hyphonated;
		this.value = zip.hyphonated;
		this.element = "zip";
		this.level = -1;
		this.lead = SeparatorKind.terminator.name();
		this.tail = SeparatorKind.whiteSpace.name();
	}
	
	/**
	 * Labels are joined with underscores, so ["大阪府", "大阪市中央区"] gives the label "大阪府_大阪市中央区". The
	 * element, level and separators come from the AddressElement's 階層要素 and separator kinds.
	 */
	public NodeElement(List<String> labels , AddressElement addressElement) {

		this.label = labels.stream().collect(Collectors.joining("_"));
		this.value = addressElement.asString();
		this.element = addressElement.階層要素().name();
		this.level = addressElement.階層要素().level;
		this.lead = addressElement.separatorKindOfLeading().name();
		this.tail = addressElement.separatorKindOfTailing().name();
	}
	
	/**
	 * Renders as "label:{value:..., element:..., level:..., lead:..., tail:...,}", keeping the
	 * trailing comma inside the braces.
	 */
	@Override
	public String toString() {
		return String.format(
				"%s:{value:%s, element:%s, level:%d, lead:%s, tail:%s,}",
				label, value, element, level, lead, tail);
	}
}
