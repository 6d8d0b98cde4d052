/*
 * Defines the normalization operations and hands out two shared instances: the rule-based
 * VariantNormalizerImpl and NoEffect, which returns its input unchanged.
 */
package org.dalrozo.jaddress.normalizer;

public interface VariantNormalizer {

	public String normalize(String value);
	public String normalizeForAddressAsString(CharSequence charSequence);
	public NormalizeResult normalizeForAddress(CharSequence charSequence);
	public String normalizeKuromoji(String value);
	
	public static VariantNormalizer get (){
		return SINGLETON;
	}
	
	public static VariantNormalizer getNoEffect (){
		return SINGLETON_NO_EFFECT;
	}
	/**
	 * Pass-through variant; normalizeForAddress returns a result whose source and normalized are
	 * both the input text and whose numeral list is empty.
	 */
	public static class NoEffect implements VariantNormalizer {
		
		@Override
		public String normalize(String value) {
			
			return value;
		}

		@Override
		public String normalizeForAddressAsString(CharSequence charSequence) {
			return charSequence == null ?  null:charSequence.toString();
		}

		@Override
		public NormalizeResult normalizeForAddress(CharSequence charSequence) {
			String value = charSequence == null ?  null:charSequence.toString();
			
			NormalizeResult normalizeResult = new NormalizeResult();
			normalizeResult.source = value;
			normalizeResult.normalized = value;
			
			return normalizeResult;
		}

		@Override
		public String normalizeKuromoji(String value) {
			return value;
		}
	}
	
	/**
	 * Interface fields are implicitly static and final, so every caller of get() shares this one
	 * instance.
	 */
	VariantNormalizer SINGLETON = new VariantNormalizerImpl();
	VariantNormalizer SINGLETON_NO_EFFECT = new VariantNormalizer.NoEffect();
		
}
