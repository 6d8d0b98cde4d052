/*
 * Pairs a Phrase with the run of StringAndCharacterKinds it matched; Phrase.replace puts one of
 * these in place of that run.
 */
package org.dalrozo.jaddress.parser;

public class PhraseAndStrings {

	final Phrase phrase;
	final StringAndCharacterKinds stringAndCharacterKinds;
	
	public PhraseAndStrings(Phrase phrase, StringAndCharacterKinds stringAndCharacterKinds) {
		super();
		this.phrase = phrase;
		this.stringAndCharacterKinds = stringAndCharacterKinds;
	}
	
	public Phrase phrase() {
		return phrase;
	}
	
	public StringAndCharacterKinds stringAndCharacterKinds() {
		return stringAndCharacterKinds;
	}
	
}
