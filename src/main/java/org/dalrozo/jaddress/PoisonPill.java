/*
 * Runnable that does nothing until enabled, then throws its stored RuntimeException on each run.
 */
package org.dalrozo.jaddress;

public class PoisonPill implements Runnable{
	
	boolean enable = false;
	
	RuntimeException throwable;
	
	public PoisonPill(RuntimeException throwable) {
		this.throwable = throwable;
	}

	@Override
	public void run() {
		if(enable) {
			// With a null throwable, throw raises NullPointerException instead.
			throw this.throwable;
		}
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(RuntimeException throwable) {
		this.throwable = throwable;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
