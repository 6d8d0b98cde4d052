package org.dalrozo.jaddress.parser;

/**
 * Joins the zip-based and JyuusyoJP data access and the resolver contexts into the one type that
 * parameters carry.
 */
public interface DataAccessContext 
extends 
ZipBasedAddressDataAccessContext
,JyuusyoJPDataAccessContext
,ResolverContext{
}
