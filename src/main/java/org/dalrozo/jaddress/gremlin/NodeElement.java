/*
 * Holds the label and properties of one graph vertex built from a zip code or from an address
 * element. GremlinUtil matches and creates vertices from these fields.
 */
package org.dalrozo.jaddress.gremlin;

import java.util.List;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.SeparatorKind;

public class NodeElement {
	public String label;
	public String element;
	public String value;
	public Integer level;
	public String lead;
	public String tail;

	/**
	 * A zip node has the zip as both label and value, element zip and level -1.
	 */
	public NodeElement(郵便番号 zip) {
		super();
		this.label = zip.hyphonated;
		this.value = zip.hyphonated;
		this.element = "zip";
		this.level = -1;
		this.lead = SeparatorKind.terminator.name();
		this.tail = SeparatorKind.whiteSpace.name();
	}

	/**
	 * The label joins the given prefix with underscores, e.g. Z and 東京都 give Z_東京都.
	 */
	public NodeElement(List<String> labels, AddressElement addressElement) {
		super();
		this.label = labels.stream().collect(Collectors.joining("_")) ;
		this.value = addressElement.asString();
		this.element = addressElement.階層要素().name();
		this.level = addressElement.階層要素().level;
		this.lead = addressElement.separatorKindOfLeading().name();
		this.tail = addressElement.separatorKindOfTailing().name();
	}

	@Override
	public String toString() {
		return String.format("%s:{value:%s, element:%s, level:%d, lead:%s, tail:%s,}"
				,label
				,value
				,element
				,level
				,lead
				,tail);
	}
}
