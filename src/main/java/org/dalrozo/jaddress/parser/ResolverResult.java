package org.dalrozo.jaddress.parser;

/**
 * One finding a step recorded; two results are equal when their kinds are.
 */
public class ResolverResult {

	final ResolverResultKind kind;

	public ResolverResult(ResolverResultKind kind) {
		this.kind = kind;
	}

	public ResolverResultKind kind() {
		return kind;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ResolverResult && ((ResolverResult) obj).kind == kind;
	}

	@Override
	public int hashCode() {
		return kind.hashCode();
	}
}
