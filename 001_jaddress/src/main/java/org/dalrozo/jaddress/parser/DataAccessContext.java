package org.dalrozo.jaddress.parser;

/**
 * Joins the zip-based data access and resolver contexts into the one type that parameters carry.
 */
public interface DataAccessContext 
extends 
ZipBasedAddressDataAccessContext
,ResolverContext{
}
