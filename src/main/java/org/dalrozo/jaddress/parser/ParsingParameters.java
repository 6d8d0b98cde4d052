/*
 * Bundles the id, the address elements, the zip code and the data access context given to parsing;
 * it fills the four holder interfaces from final fields set once.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.IDHolder;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.util.collection.ID;

public class ParsingParameters implements 
IDHolder,
AddressElementListHolder,
ZipHolder,
DataAccessContextHolder
{
	final ID id;
	
	final List<AddressElement> addresses;
	
	final 郵便番号 zip;
	
	final DataAccessContext dataAccessContext;

	public ParsingParameters(ID id, List<AddressElement> addresses, 郵便番号 zip,
			DataAccessContext dataAccessContext) {
		this.id = id;
		// The list is stored as passed, so later changes the caller makes to it are visible
		// through addresses().
		this.addresses = addresses;
		this.zip = zip;
		this.dataAccessContext = dataAccessContext;
	}

	@Override
	public ID id() {
		return id;
	}

	@Override
	public DataAccessContext dataAccessContext() {
		return dataAccessContext;
	}

	@Override
	public 郵便番号 zip() {
		return zip;
	}
	
	@Override
	public List<AddressElement> addresses() {
		return addresses;
	}
}
