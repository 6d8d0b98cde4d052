/*
 * Tracks on/off flags per ID in a map the implementer supplies, which the default methods write
 * directly, so it must be mutable.
 */
package org.dalrozo.jaddress;

import java.util.Map;
import java.util.Set;

import org.dalrozo.util.collection.ID;

public interface PoisonPillEnabler {
	
	Map<ID , Boolean> enabledByID();
	
	default void enable(ID id) {
		enabledByID().put(id, true);
	}
	default void dsiable(ID id) {
		enabledByID().put(id, false);
	}
	default boolean isEnable(ID id) {
		Boolean enabled = enabledByID().get(id);
		
		// An ID that was never set reads as disabled.
		return enabled == null ? false : enabled;
	}

	default Set<ID> keyset (){
		return enabledByID().keySet();
	}
}
